/*
 * Static helpers for a video view: system screen brightness and its manual or automatic mode,
 * per-window brightness, fitting a video into a canvas, music-stream volume steps and time
 * formatting. The asynchronous brightness setters check their input, create one background handler
 * thread on first use and post a BrightnessRunnable, which later calls the matching Sync method on
 * that thread. The Sync methods read and write Settings.System directly, and they log
 * missing-setting and permission errors and return false instead of throwing. The handler sits in
 * a static field shared by every caller.
 */
package com.selrevik.video.util.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.tencent.mars.xlog.Log;

import render.VideoSize2;

import java.util.Locale;

public class VideoViewUtil {
    private static final String TAG = "VideoViewUtil";
    /**
     * Inclusive range of system brightness values the setters accept.
     */
    public static final int BRIGHTNESS_MIN = 0;
    public static final int BRIGHTNESS_MAX = 255;
    /**
     * Returned by getSystemBrightnessMode when the setting cannot be read.
     */
    public static final int BRIGHTNESS_MODE_INVALID = -1;
    public static final int BRIGHTNESS_MODE_MANUAL = 0;
    public static final int BRIGHTNESS_MODE_AUTO = 1;
    /**
     * Created by ensureIOHandler on first use and then reused, so posted settings writes run one
     * at a time in posting order.
     */
    public static Handler sSettingIO;

    private VideoViewUtil() {}
	
    public static boolean setSystemBrightness(final Context context, final int value) {
        // The range check runs on the caller's thread, so true only means the task was posted; the
        // later write can still be skipped, for example in automatic mode.
        if (value < BRIGHTNESS_MIN || value > BRIGHTNESS_MAX) {
            return false;
        }
        ensureIOHandler();
        sSettingIO.post(new BrightnessRunnable(context, value, 0));
        return true;
    }

    /**
     * Writes only while the mode is manual, so in automatic mode it returns false and changes
     * nothing. A missing setting or a SecurityException from the write is logged and reported as
     * false.
     */
    public static boolean setSystemBrightnessSync(final Context context, final int value) {

        boolean valueChange = false;

        if (value < BRIGHTNESS_MIN || value > BRIGHTNESS_MAX) {
            return false;
        }

        try {
            //亮度只能在手动的模式下有用
            int mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
                valueChange = true;
            }
        } catch (Settings.SettingNotFoundException | SecurityException e) {
            Log.e(TAG, "setSystemBrightness error: " + e.getMessage());
        }
        return valueChange;
    }

    /**
     * toMode is not checked here and true is returned at once; the result of the later switch is
     * not reported back.
     */
    public static boolean changeBrightnessMode(final Context context, @BrightnessMode final int toMode) {
        ensureIOHandler();
        sSettingIO.post(new BrightnessRunnable(context, toMode, 1));
        return true;
    }

    public static boolean changeBrightnessModeSync(final Context context, @BrightnessMode final int toMode) {
        boolean modeChanged = false;
        try {
            int mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            // Only the automatic-to-manual and manual-to-automatic switches write. Asking for the
            // current mode, or passing BRIGHTNESS_MODE_INVALID, leaves the setting unchanged and
            // returns false.
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC && toMode == BRIGHTNESS_MODE_MANUAL) {
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                modeChanged = true;
            } else if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL && toMode == BRIGHTNESS_MODE_AUTO) {
                Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                modeChanged = true;
            }
        } catch (Settings.SettingNotFoundException | SecurityException e) {
            Log.e(TAG, "changeBrightnessMode error: " + e.getMessage());
        }
        return modeChanged;
    }

    /**
     * Returns the raw platform mode value, or BRIGHTNESS_MODE_INVALID (-1) if the read fails.
     */
    @BrightnessMode
    public static int getSystemBrightnessMode(final Context context) {
        int result;
        try {
            result = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException | SecurityException e) {
            Log.e(TAG, "getSystemBrightnessMode error: " + e.getMessage());
            result = BRIGHTNESS_MODE_INVALID;
        }

        return result;
    }

    public static int getSystemBrightness(final Context context) {
        // Stays 0 if either read throws, so 0 is also the error result.
        int brightness = 0;
        try {
            //亮度只能在手动的模式下有用
            int mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException | SecurityException e) {
            Log.e(TAG, "getSystemBrightness error: " + e.getMessage());
            return brightness;
        }
        return brightness;
    }

    /**
     * A negative value is the platform's marker for no per-window override.
     */
    public static float getWindowBrightness(final Activity context) {
        return context.getWindow().getAttributes().screenBrightness;
    }

    public static void setWindowBrightness(final Activity context, float value) {
        // Values outside 0 to 1 are ignored, not clamped. This includes the negative no-override
        // value, so this method cannot hand control back to the system brightness.
        if (value < 0 || value > 1) {
            return;
        }
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.screenBrightness = value;
        lp.screenBrightness = Math.min(Math.max(value, 0), 1);
        // The window only applies the changed brightness once the params are set back.
        context.getWindow().setAttributes(lp);
    }

    @NonNull
    public static VideoSize2 getRenderViewSize(int canvasWidth, int canvasHeight, final int videoWidth, final int videoHeight) {
        VideoSize2 videoSize;
        if (videoWidth > 0 && videoHeight > 0) {
            double videoRatio = videoWidth * 1.0 / videoHeight;

            //视频宽大于高
            if (videoRatio > 1.0) {
                int calHeight = (int) (canvasWidth / videoRatio);
                if (calHeight > canvasHeight) {
                    // The height would overflow, so the width shrinks in proportion instead.
                    // Example: canvas 1000x400 and video 1920x1080 give calHeight 562, so the
                    // width becomes 1000*400/562 = 711 and the result is 711x400.
                    canvasWidth = canvasWidth * canvasHeight / calHeight;
                } else {
                    canvasHeight = calHeight;
                }
            } else {
                int calWidth = (int) (canvasHeight * videoRatio);
                // Same fallback for tall video: the width would overflow, so the height is scaled
                // down, with integer division truncating.
                if (calWidth > canvasWidth) {
                    canvasHeight = canvasHeight * canvasWidth / calWidth;
                } else {
                    canvasWidth = calWidth;
                }
            }

            videoSize = new VideoSize2(canvasWidth, canvasHeight);

        } else {
            Log.w(TAG, "getRenderViewSize failed, illegal argument, video width: " + videoWidth + ", height: " + videoHeight);
            // Zero or negative video dimensions give -2 for both sides instead of throwing.
            videoSize = new VideoSize2(-2, -2);
        }
        return videoSize;
    }

    public static void ensureIOHandler() {
        // Starts the named HandlerThread only once and binds the handler to its looper.
        if (sSettingIO == null) {
            HandlerThread thread = new HandlerThread("system-settings");
            thread.start();
            sSettingIO = new Handler(thread.getLooper());
        }
    }

    // streamType:
    //   STREAM_MUSIC  音乐播放声音
    //   STREAM_RING  电话铃声
    //   STREAM_ALARM  警报
    //   STREAM_NOTIFICATION  窗口顶部的提示音
    //   STREAM_VOICE_CALL  通话
    //   STREAM_DTMF  双音多频
    //   STREAM_SYSTEM，系统
    public static float adjustVolume(final Context context, float percent) {
        float volume = 0;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // 调节媒体音乐音量
            int streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            // percent is a signed fraction of the maximum, added to the current level and then
            // clamped to 0..max. The result is the new level as a fraction. Example: max 15,
            // current 6 and percent 0.2 give 6 + 3 = 9, which returns 0.6.
            int max = (int)(streamVolume + (percent * streamMaxVolume));
            max = Math.max(max, 0);
            max = Math.min(max, streamMaxVolume);
            volume = (max * 1.0f) / streamMaxVolume;
            // Flags 0 changes the level without showing the system volume panel.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        }
        // Stays 0 when no AudioManager is available.
        return volume;
    }

    public static String getTimeString(long millisecond) {
        long seconds = millisecond / 1000;
        long hour = seconds / 3600;
        long minute = (seconds / 60) % 60;
        seconds %= 60;
        // Hours appear only when non-zero. Example: 3725000 ms gives "01:02:05", while 65000 ms
        // gives "01:05". A fixed locale keeps the digit format independent of the device locale.
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, seconds);
        } else {
            return String.format(Locale.CHINA, "%02d:%02d", minute, seconds);
        }
    }

    public static long getTimeSecond(long millisecond) {
        // Truncates, so 1999 ms gives 1.
        return millisecond / 1000;
    }

    /**
     * Runs on the settings thread through BrightnessRunnable, and the success flag is dropped.
     */
    public static void applyBrightnessMode(Context ctx, @BrightnessMode int mode) {
        changeBrightnessModeSync(ctx, mode);
    }

    public static void applySystemBrightness(Context ctx, int value) {
        setSystemBrightnessSync(ctx, value);
    }

    /**
     * Lets lint limit ints marked with this annotation to these three values.
     */
    @IntDef({BRIGHTNESS_MODE_MANUAL, BRIGHTNESS_MODE_AUTO, BRIGHTNESS_MODE_INVALID})
    public @interface BrightnessMode {

    }
}
