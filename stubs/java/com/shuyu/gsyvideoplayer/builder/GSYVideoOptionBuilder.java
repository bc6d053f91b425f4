// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
// (GSYVideoPlayer, not served here): collects player settings and applies them with build().
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Map;

public class GSYVideoOptionBuilder {
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mLockLand = false;
    protected boolean mAutoFullWithSize = false;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull = false;
    protected boolean mActionBar = false;
    protected boolean mStatusBar = false;
    protected boolean mHideKey = true;
    protected boolean mShowPauseCover = true;
    protected boolean mShowDragProgressTextOnSeekBar = false;
    protected boolean mThumbPlay = false;
    protected float mSeekRatio = 1;
    protected Map<String, String> mMapHeadData;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected GSYStateUiListener mGSYStateUiListener;
    protected View mThumbImageView;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { mRotateViewAuto = rotateViewAuto; return this; }
    public GSYVideoOptionBuilder setRotateWithSystem(boolean rotateWithSystem) { mRotateWithSystem = rotateWithSystem; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { mLockLand = lockLand; return this; }
    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) { mAutoFullWithSize = autoFullWithSize; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { mShowFullAnimation = showFullAnimation; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { mNeedLockFull = needLockFull; return this; }
    public GSYVideoOptionBuilder setFullHideActionBar(boolean actionBar) { mActionBar = actionBar; return this; }
    public GSYVideoOptionBuilder setFullHideStatusBar(boolean statusBar) { mStatusBar = statusBar; return this; }
    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> mapHeadData) { mMapHeadData = mapHeadData; return this; }
    public GSYVideoOptionBuilder setHideKey(boolean hideKey) { mHideKey = hideKey; return this; }
    public GSYVideoOptionBuilder setShowPauseCover(boolean showPauseCover) { mShowPauseCover = showPauseCover; return this; }
    public GSYVideoOptionBuilder setShowDragProgressTextOnSeekBar(boolean show) { mShowDragProgressTextOnSeekBar = show; return this; }
    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) { mSeekRatio = seekRatio; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; return this; }
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) { mLockClickListener = listener; return this; }
    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) { mGSYVideoProgressListener = listener; return this; }
    public GSYVideoOptionBuilder setGSYStateUiListener(GSYStateUiListener listener) { mGSYStateUiListener = listener; return this; }
    public GSYVideoOptionBuilder setThumbImageView(View view) { mThumbImageView = view; return this; }
    public GSYVideoOptionBuilder setThumbPlay(boolean thumbPlay) { mThumbPlay = thumbPlay; return this; }

    public void build(StandardGSYVideoPlayer gsyVideoPlayer) {
        if (mThumbImageView != null) gsyVideoPlayer.setThumbImageView(mThumbImageView);
        build((GSYBaseVideoPlayer) gsyVideoPlayer);
    }

    /**
     * The library's build() ends by calling setUp on the player with the builder's URL, title and
     * cache settings, but this stub holds no URL and never calls setUp, so the player must get its
     * source some other way.
     */
    public void build(GSYBaseVideoPlayer gsyVideoPlayer) {
        gsyVideoPlayer.setIsTouchWiget(mIsTouchWiget);
        gsyVideoPlayer.setRotateViewAuto(mRotateViewAuto);
        gsyVideoPlayer.setRotateWithSystem(mRotateWithSystem);
        gsyVideoPlayer.setLockLand(mLockLand);
        gsyVideoPlayer.setAutoFullWithSize(mAutoFullWithSize);
        gsyVideoPlayer.setShowFullAnimation(mShowFullAnimation);
        gsyVideoPlayer.setNeedLockFull(mNeedLockFull);
        gsyVideoPlayer.setHideKey(mHideKey);
        gsyVideoPlayer.setShowPauseCover(mShowPauseCover);
        gsyVideoPlayer.setShowDragProgressTextOnSeekBar(mShowDragProgressTextOnSeekBar);
        gsyVideoPlayer.setSeekRatio(mSeekRatio);
        gsyVideoPlayer.setThumbPlay(mThumbPlay);
        if (mMapHeadData != null) gsyVideoPlayer.setMapHeadData(mMapHeadData);
        if (mVideoAllCallBack != null) gsyVideoPlayer.setVideoAllCallBack(mVideoAllCallBack);
        if (mLockClickListener != null) gsyVideoPlayer.setLockClickListener(mLockClickListener);
        if (mGSYVideoProgressListener != null) gsyVideoPlayer.setGSYVideoProgressListener(mGSYVideoProgressListener);
        if (mGSYStateUiListener != null) gsyVideoPlayer.setGSYStateUiListener(mGSYStateUiListener);
        gsyVideoPlayer.setFullHideBars(mActionBar, mStatusBar);
    }
}
