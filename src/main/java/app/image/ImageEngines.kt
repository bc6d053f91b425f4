package app.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.lib.camerax.CameraImageEngine

/** Image loaders handed to the picture picker's parts. */
object ImageEngines {
    /** Loads the camera page's preview of a taken photo. */
    val cameraImageEngine: CameraImageEngine = object : CameraImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }
    }
}
