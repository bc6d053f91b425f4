// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer, not
// served here): turns the activity with the device (when enabled and not paused) and on request.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;
    private OrientationEventListener orientationEventListener;
    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    private int mIsLand = 0;
    private boolean mClick, mClickLand, mClickPort;
    private boolean mEnable = true;
    private boolean mRotateWithSystem = true;
    private boolean mIsPause = false;
    private boolean mIsOnlyRotateLand = false;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        this.activity = activity;
        this.videoPlayer = gsyVideoPlayer;
        init();
    }

    private void init() {
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                boolean autoRotateOn = Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                if (!autoRotateOn && mRotateWithSystem) return;
                if (mIsPause || rotation < 0) return;
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    if (mClick) {
                        if (mIsLand > 0 && !mClickLand) return;
                        mClickPort = true;
                        mClick = false;
                        mIsLand = 0;
                    } else if (mIsLand > 0 && !mIsOnlyRotateLand) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (videoPlayer.getFullscreenButton() != null) {
                            videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
                        }
                        mIsLand = 0;
                        mClick = false;
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    if (mClick) {
                        if (mIsLand != 1 && !mClickPort) return;
                        mClickLand = true;
                        mClick = false;
                        mIsLand = 1;
                    } else if (mIsLand != 1) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        if (videoPlayer.getFullscreenButton() != null) {
                            videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
                        }
                        mIsLand = 1;
                        mClick = false;
                    }
                } else if (rotation > 30 && rotation < 95) {
                    if (mClick) {
                        if (mIsLand != 2 && !mClickPort) return;
                        mClickLand = true;
                        mClick = false;
                        mIsLand = 2;
                    } else if (mIsLand != 2) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        mIsLand = 2;
                        mClick = false;
                    }
                }
            }
        };
        if (mEnable) orientationEventListener.enable();
    }

    private void setRequestedOrientation(int orientation) {
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            Debuger.printfLog("can't set orientation: " + e);
        }
    }

    /** Turns to landscape, or back to portrait when already turned. */
    public void resolveByClick() {
        mClick = true;
        if (mIsLand == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (videoPlayer.getFullscreenButton() != null) {
                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getShrinkImageRes());
            }
            mIsLand = 1;
            mClickLand = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoPlayer.getFullscreenButton() != null) {
                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
            }
            mIsLand = 0;
            mClickPort = false;
        }
    }

    /** Back to portrait; 500 when it had to turn, else 0. */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mClick = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoPlayer != null && videoPlayer.getFullscreenButton() != null) {
                videoPlayer.getFullscreenButton().setImageResource(videoPlayer.getEnlargeImageRes());
            }
            mIsLand = 0;
            mClickPort = false;
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        if (orientationEventListener != null) orientationEventListener.disable();
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) orientationEventListener.enable();
        else orientationEventListener.disable();
    }

    public int getIsLand() {
        return mIsLand;
    }

    public void setIsLand(int isLand) {
        mIsLand = isLand;
    }

    public boolean isPause() {
        return mIsPause;
    }

    public void setIsPause(boolean isPause) {
        mIsPause = isPause;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public boolean isOnlyRotateLand() {
        return mIsOnlyRotateLand;
    }

    public void setOnlyRotateLand(boolean onlyRotateLand) {
        mIsOnlyRotateLand = onlyRotateLand;
    }
}
