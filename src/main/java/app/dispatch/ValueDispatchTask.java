/*
 * Carries one target object and a boolean into a Runnable. When run, it hands the flag to a camera
 * control, to a video capture helper along with a MediaCodec, or to an audio event dispatcher,
 * chosen by kind.
 */
package app.dispatch;

import android.media.MediaCodec;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.VideoCapture;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class ValueDispatchTask implements Runnable {
    // Set by the constructor used; tells run() which target receives the flag.
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ValueDispatchTask(Camera2CameraControl value, boolean flag) {
        this.kind = 0;
        this.value = value;
        this.flag = flag;
    }

    /**
     * Takes the flag first, unlike the other two constructors. Kind 1 sends the flag with the
     * codec to VideoCapture.c.
     */
    public ValueDispatchTask(boolean flag, MediaCodec value) {
        this.kind = 1;
        this.flag = flag;
        this.value = value;
    }

    public ValueDispatchTask(AudioRendererEventListener.EventDispatcher value, boolean flag) {
        this.kind = 2;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) value, flag);
                return;
            case 1:
                VideoCapture.c(flag, (MediaCodec) value);
                return;
            // Kind 2 arrives here, as would any other kind.
            default:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) value, flag);
        }
    }
}
