// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
// (GSYVideoPlayer, not served here): fullscreen by a second player of the same class laid over the
// activity's content, which takes over the engine until it is left.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.selrevik.video.awesome.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    public static final int FULLSCREEN_ID = R.id.full_id;

    protected int mEnlargeImageRes = -1;
    protected int mShrinkImageRes = -1;
    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mFullRotated;
    protected int mSystemUiVisibility;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * When unset (-1), this stub gives 0, and setImageResource(0) leaves the button with no image.
     * The library gives its own enlarge drawable instead.
     */
    public int getEnlargeImageRes() {
        return mEnlargeImageRes == -1 ? 0 : mEnlargeImageRes;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
    }

    /**
     * When unset (-1), this stub gives 0, whereas the library gives its own shrink drawable.
     */
    public int getShrinkImageRes() {
        return mShrinkImageRes == -1 ? 0 : mShrinkImageRes;
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
    }

    protected ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        return activity == null ? null : activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    /** Lays a fullscreen copy of this player over the activity and hands it the engine. */
    @SuppressWarnings("unchecked")
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub enters fullscreen at once. It copies mShowFullAnimation, mAutoFullWithSize and
        // mRotateViewAuto to the new player but never reads them. The library animates the change
        // when animation is on, can keep portrait-sized videos vertical, and sets up orientation
        // tracking for the fullscreen player.
        mSystemUiVisibility = CommonUtil.scanForActivity(context) == null ? 0
                : CommonUtil.scanForActivity(context).getWindow().getDecorView().getSystemUiVisibility();
        hideSupportActionBar(context, actionBar, statusBar);
        if (mHideKey) hideNavKey();
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup vp = getViewGroup();
        if (vp == null) return null;
        View old = vp.findViewById(FULLSCREEN_ID);
        if (old != null) vp.removeView(old);
        if (mTextureViewContainer != null && mTextureView != null) mTextureViewContainer.removeView(mTextureView);
        mTextureView = null;
        try {
            Constructor<GSYBaseVideoPlayer> constructor = (Constructor<GSYBaseVideoPlayer>)
                    GSYBaseVideoPlayer.this.getClass().getConstructor(Context.class, Boolean.class);
            GSYBaseVideoPlayer full = constructor.newInstance(getActivityContext(), true);
            full.setId(FULLSCREEN_ID);
            full.setIfCurrentIsFullscreen(true);
            cloneParams(this, full);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            vp.addView(full, lp);
            if (full.mThumbImageView != null) full.resolveThumbImage(full.mThumbImageView);
            full.addTextureView();
            if (full.getFullscreenButton() != null) {
                full.getFullscreenButton().setImageResource(getShrinkImageRes());
                full.getFullscreenButton().setOnClickListener(v -> clearFullscreenLayout());
            }
            if (full.getBackButton() != null) {
                full.getBackButton().setVisibility(VISIBLE);
                full.getBackButton().setOnClickListener(v -> clearFullscreenLayout());
            }
            getGSYVideoManager().setLastListener(this);
            getGSYVideoManager().setListener(full);
            Activity activity = CommonUtil.scanForActivity(context);
            if (mLockLand && activity != null
                    && activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mFullRotated = true;
            }
            full.setStateAndUi(mCurrentState);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
            return full;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a (Context, Boolean) constructor", e);
        }
    }

    /** Removes the fullscreen copy and gives the engine back to this player. */
    protected void clearFullscreenLayout() {
        // This stub restores the normal player at once. The library first turns its fullscreen
        // orientation tracking back to portrait. It then waits the delay that backToProtVideo
        // returns (500 when it had to turn) before restoring, unless animation is off.
        ViewGroup vp = getViewGroup();
        View oldF = vp == null ? null : vp.findViewById(FULLSCREEN_ID);
        GSYVideoPlayer full = oldF instanceof GSYVideoPlayer ? (GSYVideoPlayer) oldF : null;
        if (full != null) full.cancelProgressTimer();
        resolveNormalVideoShow(oldF, vp, full);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && oldF.getParent() != null) ((ViewGroup) oldF.getParent()).removeView(oldF);
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.dismissProgressDialog();
            gsyVideoPlayer.dismissVolumeDialog();
            gsyVideoPlayer.dismissBrightnessDialog();
            cloneParams(gsyVideoPlayer, this);
        }
        mIfCurrentIsFullscreen = false;
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setLastListener(null);
        if (mThumbImageView != null) resolveThumbImage(mThumbImageView);
        setStateAndUi(mCurrentState);
        addTextureView();
        showSupportActionBar(getContext(), mActionBar, mStatusBar);
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (mFullRotated && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mFullRotated = false;
        }
        if (getFullscreenButton() != null) getFullscreenButton().setImageResource(getEnlargeImageRes());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /** Copies what is playing, and how, from one player to the other. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mRotateWithSystem = from.mRotateWithSystem;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mFullRotated = from.mFullRotated;
        to.mActionBar = from.mActionBar;
        to.mStatusBar = from.mStatusBar;
        to.mSystemUiVisibility = from.mSystemUiVisibility;
        to.mSpeed = from.mSpeed;
        to.mSoundTouch = from.mSoundTouch;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mLooping = from.mLooping;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mOverrideExtension = from.mOverrideExtension;
        to.mMapHeadData = from.mMapHeadData;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mHadPrepared = from.mHadPrepared;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mCurrentState = from.mCurrentState;
        to.mBackUpPlayingBufferState = from.mBackUpPlayingBufferState;
        to.mSeekRatio = from.mSeekRatio;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mHideKey = from.mHideKey;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mThumbPlay = from.mThumbPlay;
        to.mShowDragProgressTextOnSeekBar = from.mShowDragProgressTextOnSeekBar;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mLockClickListener = from.mLockClickListener;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.mThumbImageView = from.mThumbImageView;
        if (from.mTitleTextView != null && to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
        }
    }

    /** Landscape enters fullscreen; portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen() && getViewGroup() != null && getViewGroup().findViewById(FULLSCREEN_ID) == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (getViewGroup() != null && getViewGroup().findViewById(FULLSCREEN_ID) != null) {
                clearFullscreenLayout();
            }
            if (orientationUtils != null) orientationUtils.setEnable(true);
        }
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected void hideSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(false);
                bar.hide();
            }
        }
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void showSupportActionBar(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.setShowHideAnimationEnabled(false);
                bar.show();
            }
        }
        if (statusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
    }

    /** Whether fullscreen hides the action bar and the status bar. */
    public void setFullHideBars(boolean actionBar, boolean statusBar) {
        mActionBar = actionBar;
        mStatusBar = statusBar;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }
}
