// Stand-in for PictureSelector's camerax module (not served): called when a camera permission
// is missing.
package com.luck.lib.camerax.listener;

import android.content.Context;

public interface OnSimpleXPermissionDeniedListener {
    void onDenied(Context context, String permission, int requestCode);
}
