// Stand-in for PictureSelector's camerax module (com.luck.lib.camerax.SimpleCameraX, not served).
// The real one opens its own CameraX screen; the camera is a device, so here start() checks the
// camera permission (missing: the denied listener is told) and asks the system camera app for a
// picture or video, whose result goes to the fragment under the request code. The capture
// settings are kept but the system camera decides them.
package com.luck.lib.camerax;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;

public final class SimpleCameraX {

    /** PictureSelector's SelectMimeType.ofVideo(). */
    private static final int MODE_VIDEO = 2;

    private int cameraMode;
    private int videoFrameRate;
    private int videoBitRate;
    private boolean displayRecordChangeTime;
    private boolean manualFocus;
    private boolean zoomPreview;
    private String outputPathDir;
    private OnSimpleXPermissionDeniedListener deniedListener;
    private OnSimpleXPermissionDescriptionListener descriptionListener;
    private CameraImageEngine imageEngine;

    private SimpleCameraX() {
    }

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public SimpleCameraX setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
        return this;
    }

    public SimpleCameraX setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean display) {
        this.displayRecordChangeTime = display;
        return this;
    }

    public SimpleCameraX isManualFocusCameraPreview(boolean manualFocus) {
        this.manualFocus = manualFocus;
        return this;
    }

    public SimpleCameraX isZoomCameraPreview(boolean zoom) {
        this.zoomPreview = zoom;
        return this;
    }

    public SimpleCameraX setOutputPathDir(String dir) {
        this.outputPathDir = dir;
        return this;
    }

    public SimpleCameraX setPermissionDeniedListener(OnSimpleXPermissionDeniedListener listener) {
        this.deniedListener = listener;
        return this;
    }

    public SimpleCameraX setPermissionDescriptionListener(
            OnSimpleXPermissionDescriptionListener listener) {
        this.descriptionListener = listener;
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (deniedListener != null) {
                deniedListener.onDenied(activity, Manifest.permission.CAMERA, requestCode);
            }
            return;
        }
        Intent intent = new Intent(cameraMode == MODE_VIDEO
                ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            // No camera app on this device: nothing is taken.
        }
    }
}
