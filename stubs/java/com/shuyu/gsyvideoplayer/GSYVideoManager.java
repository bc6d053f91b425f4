// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer, not served
// here): the app-wide player manager and the static helpers for the fullscreen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager extends GSYVideoBaseManager {
    public static final int FULLSCREEN_ID = GSYBaseVideoPlayer.FULLSCREEN_ID;

    private static GSYVideoManager videoManager;

    private GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    /**
     * Leaves the fullscreen player of the context's activity, if it shows one. True when it did, so a
     * back press is used up.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) return false;
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        if (vp == null) return false;
        View oldF = vp.findViewById(FULLSCREEN_ID);
        if (oldF == null) return false;
        GSYMediaPlayerListener last = instance().lastListener();
        if (last != null) {
            last.onBackFullscreen();
        } else {
            vp.removeView(oldF);
        }
        return true;
    }

    /** Stops the engine and resets the view it plays for. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.listener() != null) manager.listener().onCompletion();
        manager.releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) instance().listener().onVideoPause();
    }

    public static void onResume() {
        if (instance().listener() != null) instance().listener().onVideoResume();
    }

    public static void onResume(boolean seek) {
        if (instance().listener() != null) instance().listener().onVideoResume(seek);
    }

    public static boolean isFullState(Activity activity) {
        ViewGroup vp = activity.findViewById(Window.ID_ANDROID_CONTENT);
        return vp != null && vp.findViewById(FULLSCREEN_ID) != null;
    }

    static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
