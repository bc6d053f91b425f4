/*
 * Packages a Camera2CameraControl and a future completer into a Runnable. When run, it passes both
 * to one of three static Camera2CameraControl methods, chosen by type.
 */
package app.dispatch;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraControlTask implements Runnable {
    // Selects which Camera2CameraControl callback run() invokes.
    public final int type;
    public final Camera2CameraControl control;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraControlTask(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer, int type) {
        this.type = type;
        this.control = control;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched explicitly. Every other type value, negative ones included,
        // falls through to b.
        switch (type) {
            case 0:
                Camera2CameraControl.c(this.control, this.completer);
                return;
            case 1:
                Camera2CameraControl.a(this.control, this.completer);
                return;
            default:
                Camera2CameraControl.b(this.control, this.completer);
        }
    }
}
