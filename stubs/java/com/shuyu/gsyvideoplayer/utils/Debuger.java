// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (GSYVideoPlayer, not served
// here): debug logging, off unless enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";
    private static boolean debug = false;

    private Debuger() {
    }

    public static void enable() {
        debug = true;
    }

    public static void disable() {
        debug = false;
    }

    public static void printfLog(String log) {
        if (debug && log != null) Log.i(TAG, log);
    }
}
