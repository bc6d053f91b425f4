/*
 * Opens the camera for the picture selector by configuring one SimpleCameraX builder and launching
 * it from the given fragment. The camera mode and request code come from the caller unchanged. The
 * output directory comes from PictureSelectorHelper. Permission denial and permission explanation
 * are delegated to CameraPermissionDeniedListener and ExplainViewListener.
 */
package app.obbeto

import androidx.fragment.app.Fragment
import app.image.ImageEngines
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.interfaces.OnCameraInterceptListener

/**
 * 相机参数设置
 */
class CameraInterceptor : OnCameraInterceptListener {
    /**
     * Each call builds a fresh SimpleCameraX, so no settings carry over between launches.
     */
    override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
        var simpleCameraX = SimpleCameraX.of()
        simpleCameraX.setCameraMode(cameraMode)
        simpleCameraX.setVideoFrameRate(25)
        // 3 * 1024 * 1024 = 3,145,728, used as the video bit rate alongside 25 frames per second.
        simpleCameraX.setVideoBitRate(3 * 1024 * 1024)
        simpleCameraX.isDisplayRecordChangeTime(true)
        simpleCameraX.isManualFocusCameraPreview(true)
        simpleCameraX.isZoomCameraPreview(true)
        // throws if the fragment is not attached
        fragment.requireContext()
        simpleCameraX.setOutputPathDir(PictureSelectorHelper.cameraDir)
        simpleCameraX.setPermissionDeniedListener(CameraPermissionDeniedListener())
        simpleCameraX.setPermissionDescriptionListener(ExplainViewListener())
        simpleCameraX.setImageEngine(ImageEngines.cameraImageEngine)
        // Both the activity and the fragment are passed, along with requestCode, so the camera
        // result can be matched to this request.
        simpleCameraX.start(fragment.requireActivity(), fragment, requestCode)
    }
}
