// Stand-in for PictureSelector's camerax module (not served): opens the app's system settings
// page so the user can grant a denied permission.
package com.luck.lib.camerax.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SimpleXPermissionUtil {

    private SimpleXPermissionUtil() {
    }

    public static void goIntentSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No settings screen on this device.
        }
    }
}
