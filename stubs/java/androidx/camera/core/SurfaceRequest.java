// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core, not served here): a
// request for a surface of a given size, answered once with provideSurface.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    private final Size resolution;
    private Surface surface;
    private Executor executor;
    private Consumer<Surface> releaseListener;

    public SurfaceRequest(@NonNull Size resolution) {
        this.resolution = resolution;
    }

    @NonNull
    public Size getResolution() {
        return resolution;
    }

    /** Answers the request; the listener gets the surface back once the camera is done with it. */
    public synchronized void provideSurface(@NonNull Surface surface, @NonNull Executor executor,
            @NonNull Consumer<Surface> releaseListener) {
        if (this.surface != null) {
            throw new IllegalStateException("Surface already provided");
        }
        this.surface = surface;
        this.executor = executor;
        this.releaseListener = releaseListener;
    }
}
