/*
 * Plugs UCrop into the picture selector's crop step. onStartCrop builds options with
 * PictureSelectorHelper, hands UCrop the source, destination and the list of paths, and launches
 * it from the fragment. The nested Glide engine loads both the crop bitmap and thumbnails. Both
 * loaders skip any request whose context belongs to a finishing or destroyed activity.
 */
package app.obbeto

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

/**
 * 裁剪引擎参数配置
 */
class CropFileEngineImpl(private val appContext: Context) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int) {
        // buildCropOptions may return null; the !! below then throws a NullPointerException before
        // UCrop starts.
        val options = PictureSelectorHelper.buildCropOptions(appContext)
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(options!!)
        // A new GlideCropImageEngine is attached per crop, so image loading inside UCrop goes
        // through Glide.
        uCrop.setImageEngine(GlideCropImageEngine())
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }

    /**
     * 裁剪图片加载引擎
     */
    class GlideCropImageEngine : UCropImageEngine {
        /**
         * Decodes the image at width by height and reports the bitmap through call.
         */
        override fun loadImage(
            context: Context,
            url: Uri,
            width: Int,
            height: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>
        ) {
            // On an invalid context the method returns without invoking call at all, so the caller
            // receives neither a bitmap nor null.
            if (isInvalidContext(context)) {
                return
            }
            Glide.with(context)
                .asBitmap()
                .override(width, height)
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        call?.onCall(resource)
                    }

                    // When Glide clears the target, the callback gets null, so the listener must
                    // accept a missing bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        call?.onCall(null)
                    }
                })
        }

        /**
         * Thumbnail loading is always resized to 180 by 180 pixels regardless of the ImageView's
         * size.
         */
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            if (isInvalidContext(context)) {
                return
            }
            Glide.with(context)
                .load(url)
                .override(180, 180)
                .into(imageView)
        }

        /**
         * Checks a direct Activity or an Activity exactly one ContextWrapper deep; every other
         * context, including deeper wrappers, counts as valid.
         */
        private fun isInvalidContext(context: Context): Boolean {
            if (context is Activity) {
                return context.isFinishing || context.isDestroyed
            } else if (context is ContextWrapper && context.baseContext is Activity) {
                val activity = context.baseContext as Activity
                return activity.isFinishing || activity.isDestroyed
            }
            return false
        }
    }
}
