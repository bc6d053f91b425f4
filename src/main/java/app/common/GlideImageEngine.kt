/*
 * Implements the picture selector's image loading contract on Glide. Album covers, grid thumbnails
 * and full images load into an ImageView, while loadImageBitmap hands a sized bitmap to a callback
 * through BitmapCallbackTarget. Each load method first checks the context with
 * ActivityCompatHelper.assertValidRequest and returns without loading when the check fails.
 * pauseRequests and resumeRequests pause and resume Glide's requests for a given context.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.selrevik.video.awesome.R

class GlideImageEngine : ImageEngine {

    companion object {
        /**
         * Starts null, so a shared engine exists only after some caller assigns one here.
         */
        var instance: GlideImageEngine? = null
    }

    override fun loadAlbumCover(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The 180x180 override is scaled by sizeMultiplier 0.5 to about 90x90, then center-cropped
        // and given corners rounded by 8 pixels, in that order.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ic_white_logo_192)
            .into(imageView)
    }

    override fun loadGridImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid cells get a 200x200 center-cropped image and show the same logo placeholder while
        // loading.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ic_white_logo_192)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // With no size override, Glide sizes this load from the ImageView itself.
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    // Image in a view at most maxWidth x maxHeight (the ImageEngine of PictureSelector 3.11).
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Decodes for a maxWidth by maxHeight target instead of the view's own size.
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    /**
     * The bitmap arrives later through call, or null if the load fails; if the context check
     * fails, call is never invoked at all.
     */
    fun loadImageBitmap(context: Context, url: String, width: Int, height: Int, call: OnCallbackListener<Bitmap?>) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context)
            .asBitmap()
            .override(width, height)
            .load(url)
            .into(BitmapCallbackTarget(call))

    }
}
