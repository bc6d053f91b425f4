// Stand-in for CameraX's androidx.camera.core.internal.CameraUseCaseAdapter (camera-core, not
// served here): only the surface provider of its extra preview (an offscreen texture).
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.SurfaceRequest;

public final class CameraUseCaseAdapter {
    private CameraUseCaseAdapter() {}

    /** Answers the request with a surface over an offscreen texture, released together. */
    public static void a(@NonNull SurfaceRequest request) {
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(request.getResolution().getWidth(),
                request.getResolution().getHeight());
        Surface surface = new Surface(texture);
        request.provideSurface(surface, Runnable::run, done -> {
            done.release();
            texture.release();
        });
    }
}
