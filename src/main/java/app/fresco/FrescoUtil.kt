/*
 * Kotlin extensions point a SimpleDraweeView at an image through Fresco, and the FrescoUtil object
 * forwards to them. Every path ends in loadUri or loadImage. Each builds an ImageRequest, may
 * shrink the decode with ResizeOptions, and installs a new controller built over the view's
 * previous one. loadUrl turns a nullable string into a Uri and may append a thumbnail size suffix.
 * The square and thumbnail helpers repeat one size or radius into each slot.
 */
package app.fresco

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.tencent.mars.xlog.Log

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

    // Resizing needs both sides positive, so width 480 with height 0 decodes at full size;
    // tolerance becomes the resize's maximum bitmap size.
    if (width > 0 && height > 0) {
        //裁剪、压缩
        request.setResizeOptions(ResizeOptions(width, height, tolerance))
    }

    // Example: width 0 and target 300 x 200 give ResizeOptions(300, 200) without the tolerance
    // argument; if 480 x 270 is also set, the target is ignored.
    if (targetWidth > 0 && targetHeight > 0) {
        // Fresco 2.6 has no separate target size: it is a resize unless one is set above.
        if (request.resizeOptions == null) request.setResizeOptions(ResizeOptions(targetWidth, targetHeight))
    }

    // Any positive corner replaces the hierarchy with one built from a fresh builder, so earlier
    // hierarchy settings are lost; with all corners zero the current hierarchy, including any
    // earlier rounding, is kept.
    if (topLeft > 0f || topRight > 0f || bottomRight > 0f || bottomLeft > 0f) {
        val params = RoundingParams()
        params.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft)

        val hierarchyBuilder = GenericDraweeHierarchyBuilder(context.resources)
        hierarchyBuilder.setRoundingParams(params)
        hierarchy = hierarchyBuilder.build()
    }

    // Passing the current controller lets Fresco reuse it for the new request rather than starting
    // from scratch.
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
    // A null or empty url only logs a warning, and the view keeps whatever it was showing.
    if (url != null && url.isNotEmpty()) {
        val uri = if (thumbWidth > 0 && thumbHeight > 0) {
            // Example: url "img/a" with thumb 200 x 100 requests "img/a_200x100.jpg"; unless both
            // sizes are positive the url is used unchanged.
            Uri.parse("${url}_${thumbWidth}x$thumbHeight.jpg")
        } else {
            Uri.parse(url)
        }

        loadUri(uri, width, height, tolerance, topLeft, topRight, bottomRight, bottomLeft, targetWidth, targetHeight)
    } else {
        Log.w("FrescoUtil", "Load image url is empty.")
    }
}

/**
 * Size fills both resize sides and radius all four corners, so size 0 skips resizing and radius 0
 * skips rounding.
 */
fun SimpleDraweeView.loadThumbnail(
        uri: Uri,
        size: Int = 0,
        tolerance: Float = 2048f,
        radius: Float,
        targetWidth: Int = 0,
        targetHeight: Int = 0
) {
    loadUri(uri, size, size, tolerance, radius, radius, radius, radius, targetWidth, targetHeight)
}

/**
 * Same square pattern over loadUrl, with thumbSize filling both thumb sides and size both resize
 * sides.
 */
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

/** Loads [uri] decoded at most [width] x [height] and blurred (box blur, [blurIterations] passes). */
fun SimpleDraweeView.loadImage(
        uri: Uri,
        width: Int,
        height: Int,
        tolerance: Float = 2048f,
        blurIterations: Int,
        blurRadius: Int
) {
    // Unlike loadUri, this always resizes and never rounds; the blur runs as a postprocessor on
    // the decoded bitmap.
    val request = ImageRequestBuilder.newBuilderWithSource(uri)
        .setResizeOptions(ResizeOptions(width, height, tolerance))
        .setPostprocessor(BlurPostProcessor(blurRadius, context, blurIterations))
        .build()
    controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(controller)
        .build()
}

/**
 * The loaders above under the names and parameter names their callers use: a thumb size asks the
 * server for a smaller image ("url_WxH.jpg"), a resize size decodes it smaller, and the float is
 * the largest bitmap side ([loadUri]'s tolerance).
 */
object FrescoUtil {

    /**
     * Forwards by position: width and height become the thumb suffix size, and displayWidth and
     * displayHeight the decode size.
     */
    fun loadUrl(
        draweeView: SimpleDraweeView,
        url: String?,
        width: Int = 0,
        height: Int = 0,
        displayWidth: Int = 0,
        displayHeight: Int = 0,
    ) = draweeView.loadUrl(url, width, height, displayWidth, displayHeight)

    fun loadUrl(draweeView: SimpleDraweeView, url: String?, resizeWidth: Int, resizeHeight: Int, radius: Float) =
        draweeView.loadUrl(url, 0, 0, resizeWidth, resizeHeight, radius)

    fun loadUrlWithOptions(
        view: SimpleDraweeView,
        url: String?,
        aspectWidth: Int = 0,
        aspectHeight: Int = 0,
        width: Int = 0,
        height: Int = 0,
        aspectRatio: Float = 2048f,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
    ) = view.loadUrl(
        url, aspectWidth, aspectHeight, width, height, aspectRatio,
        topLeft, topRight, bottomRight, bottomLeft, targetWidth, targetHeight
    )

    fun loadUrlWithOptions(view: SimpleDraweeView, url: String?, width: Int, height: Int, extensionPixels: Float) =
        view.loadUrl(url, 0, 0, width, height, extensionPixels)
}
