// Stand-in for PictureSelector's camerax module (com.luck.lib.camerax, not served): the image
// loader the camera screen uses for its preview of a taken picture.
package com.luck.lib.camerax;

import android.content.Context;
import android.widget.ImageView;

public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
