package app.fresco

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.mars.xlog.Log
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

fun SimpleDraweeView.loadUri(
        uri: Uri,
        width: Int = 0,
        height: Int = 0,
        tolerance: Float = 2048f,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f,
        targetWidth: Int = 0,
        targetHeight: Int = 0
) {
    val request = ImageRequestBuilder.newBuilderWithSource(uri)

    // Resizing needs both sides positive; the zero defaults leave the image at full size.
    if (width > 0 && height > 0) {
        //裁剪、压缩
        request.setResizeOptions(ResizeOptions(width, height, tolerance))
    }

    if (targetWidth > 0 && targetHeight > 0) {
        // Fresco 2.6 has no separate target size: it is a resize unless one is set above.
        if (request.resizeOptions == null) request.setResizeOptions(ResizeOptions(targetWidth, targetHeight))
    }

    // The hierarchy is rebuilt only when some corner radius is positive; otherwise the view's
    // current hierarchy is kept.
    if (topLeft > 0f || topRight > 0f || bottomRight > 0f || bottomLeft > 0f) {
        val params = RoundingParams()
        params.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft)

        // A fresh builder replaces the whole hierarchy, not just the rounding.
        val hierarchyBuilder = GenericDraweeHierarchyBuilder(context.resources)
        hierarchyBuilder.setRoundingParams(params)
        hierarchy = hierarchyBuilder.build()
    }

    val oldController = controller
    val controllerBuilder = Fresco.newDraweeControllerBuilder()
    controllerBuilder.setImageRequest(request.build())
    controllerBuilder.setOldController(oldController)

    setController(controllerBuilder.build())
}

fun SimpleDraweeView.loadUrl(
        url: String?,
        thumbWidth: Int = 0,
        thumbHeight: Int = 0,
        width: Int = 0,
        height: Int = 0,
        tolerance: Float = 2048f,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f,
        targetWidth: Int = 0,
        targetHeight: Int = 0
) {
    // A null or empty url only logs a warning and leaves the current image in place.
    if (url != null && url.isNotEmpty()) {
        val uri = if (thumbWidth > 0 && thumbHeight > 0) {
            // The size suffix follows the full url, so "a.jpg" with 100 by 100 becomes
            // "a.jpg_100x100.jpg".
            Uri.parse("${url}_${thumbWidth}x$thumbHeight.jpg")
        } else {
            Uri.parse(url)
        }

        loadUri(uri, width, height, tolerance, topLeft, topRight, bottomRight, bottomLeft, targetWidth, targetHeight)
    } else {
        Log.w("FrescoUtil", "Load image url is empty.")
    }
}

fun SimpleDraweeView.loadThumbnail(
        uri: Uri,
        size: Int = 0,
        tolerance: Float = 2048f,
        radius: Float,
        targetWidth: Int = 0,
        targetHeight: Int = 0
) {
    // One size serves as both width and height, and one radius rounds all four corners.
    loadUri(uri, size, size, tolerance, radius, radius, radius, radius, targetWidth, targetHeight)
}

fun SimpleDraweeView.loadUrlSquare(
        url: String?,
        thumbSize: Int = 0,
        size: Int = 0,
        tolerance: Float = 2048f,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f,
        targetWidth: Int = 0,
        targetHeight: Int = 0
) {
    loadUrl(url, thumbSize, thumbSize, size, size, tolerance, topLeft, topRight, bottomRight, bottomLeft, targetWidth, targetHeight)
}
