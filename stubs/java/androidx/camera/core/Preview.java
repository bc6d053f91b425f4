// Stand-in for CameraX's androidx.camera.core.Preview (camera-core, not served here): only the
// SurfaceProvider callback the app's code implements.
package androidx.camera.core;

import androidx.annotation.NonNull;

public final class Preview {
    private Preview() {}

    /** Called when the preview needs a surface to draw into. */
    public interface SurfaceProvider {
        void onSurfaceRequested(@NonNull SurfaceRequest request);
    }
}
