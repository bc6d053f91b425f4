/*
 * Six placeholder drawables, each held in a Kotlin lazy, so its bitmap is drawn on the first read
 * of value and the same BitmapDrawable instance goes to every later caller. Each private builder
 * object is itself a () -> BitmapDrawable passed to lazy as the initializer. It creates an RGB_565
 * bitmap, fills it with the white_light_2 color, decodes a logo resource, draws it centered and
 * wraps the result with the app context's resources. Four builders are squares of 96, 128, 192 and
 * 256 dp; two take their width from the screen.
 */
package app.placeholder

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import app.toast.DisplayHelper
import com.selrevik.video.awesome.R
import app.common.AppConfig
import screen.ScreenUtils

// Lazily built placeholder drawables: the logo centered on a light background.
object PlaceholderImages {
    /**
     * lazy without a mode argument is synchronized, so concurrent first reads build each bitmap
     * only once.
     */
    val bannerLogo: Lazy<BitmapDrawable> = lazy(BannerPlaceholder)
    val halfWidthLogo: Lazy<BitmapDrawable> = lazy(HalfWidthPlaceholder)
    val smallLogo: Lazy<BitmapDrawable> = lazy(SmallPlaceholder)
    val largeLogo: Lazy<BitmapDrawable> = lazy(LargePlaceholder)
    val hugeLogo: Lazy<BitmapDrawable> = lazy(HugePlaceholder)
    val tinyLogo: Lazy<BitmapDrawable> = lazy(TinyPlaceholder)

}

/**
 * Builds a 128 dp square; the other builders repeat these steps and differ only in size and logo.
 */
private object SmallPlaceholder : () -> BitmapDrawable {
    override fun invoke(): BitmapDrawable {
        val size = DisplayHelper.dpToPx(128)
        // RGB_565 stores no alpha at two bytes per pixel, so the background fill is drawn first
        // and the logo's transparent areas blend onto it.
        val bitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(AppConfig.context().resources.getColor(R.color.white_light_2))
        val logo: Bitmap =
            BitmapFactory.decodeResource(AppConfig.context().resources, R.drawable.ic_white_logo_192)
        // Centering uses integer division: a 256-pixel bitmap and a 192-pixel logo give an offset
        // of 32; a logo larger than the bitmap gives a negative offset and is cropped on both
        // sides.
        val logoX = (bitmap.width - logo.width) / 2
        val logoY = (bitmap.height - logo.height) / 2
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(logo, logoX.toFloat(), logoY.toFloat(), paint)
        // Passing resources lets the drawable report its size at the app's display density.
        return BitmapDrawable(AppConfig.context().resources, bitmap)
    }
}

private object TinyPlaceholder : () -> BitmapDrawable {
    override fun invoke(): BitmapDrawable {
        // Builds a 96 dp square with the same logo, so if the decoded logo is wider than the
        // bitmap, its edges are cut off.
        val size = DisplayHelper.dpToPx(96)
        val bitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(AppConfig.context().resources.getColor(R.color.white_light_2))
        val logo: Bitmap =
            BitmapFactory.decodeResource(AppConfig.context().resources, R.drawable.ic_white_logo_192)
        val logoX = (bitmap.width - logo.width) / 2
        val logoY = (bitmap.height - logo.height) / 2
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(logo, logoX.toFloat(), logoY.toFloat(), paint)
        return BitmapDrawable(AppConfig.context().resources, bitmap)
    }
}

private object HugePlaceholder : () -> BitmapDrawable {
    override fun invoke(): BitmapDrawable {
        // Same steps as SmallPlaceholder at 256 dp.
        val size = DisplayHelper.dpToPx(256)
        val bitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(AppConfig.context().resources.getColor(R.color.white_light_2))
        val logo: Bitmap =
            BitmapFactory.decodeResource(AppConfig.context().resources, R.drawable.ic_white_logo_192)
        val logoX = (bitmap.width - logo.width) / 2
        val logoY = (bitmap.height - logo.height) / 2
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(logo, logoX.toFloat(), logoY.toFloat(), paint)
        return BitmapDrawable(AppConfig.context().resources, bitmap)
    }
}

private object HalfWidthPlaceholder : () -> BitmapDrawable {
    override fun invoke(): BitmapDrawable {
        // Integer division: a 1081-pixel screen gives a 540-pixel width.
        val width = ScreenUtils.screenWidth() / 2
        val height = DisplayHelper.dpToPx(128)
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(AppConfig.context().resources.getColor(R.color.white_light_2))
        val logo: Bitmap =
            BitmapFactory.decodeResource(AppConfig.context().resources, R.drawable.ic_white_logo_192)
        val logoX = (bitmap.width - logo.width) / 2
        val logoY = (bitmap.height - logo.height) / 2
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(logo, logoX.toFloat(), logoY.toFloat(), paint)
        return BitmapDrawable(AppConfig.context().resources, bitmap)
    }
}

private object BannerPlaceholder : () -> BitmapDrawable {
    override fun invoke(): BitmapDrawable {
        // Multiplying before dividing keeps precision: 1082 * 3 / 4 is 811, while 1082 / 4 * 3
        // would be 810.
        val width = ScreenUtils.screenWidth() * 3 / 4
        val height = DisplayHelper.dpToPx(256)
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(AppConfig.context().resources.getColor(R.color.white_light_2))
        val logo: Bitmap =
            BitmapFactory.decodeResource(AppConfig.context().resources, R.drawable.ic_white_logo_348)
        val logoX = (bitmap.width - logo.width) / 2
        val logoY = (bitmap.height - logo.height) / 2
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(logo, logoX.toFloat(), logoY.toFloat(), paint)
        return BitmapDrawable(AppConfig.context().resources, bitmap)
    }
}

private object LargePlaceholder : () -> BitmapDrawable {
    override fun invoke(): BitmapDrawable {
        // Same steps as SmallPlaceholder at 192 dp.
        val size = DisplayHelper.dpToPx(192)
        val bitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(AppConfig.context().resources.getColor(R.color.white_light_2))
        val logo: Bitmap =
            BitmapFactory.decodeResource(AppConfig.context().resources, R.drawable.ic_white_logo_192)
        val logoX = (bitmap.width - logo.width) / 2
        val logoY = (bitmap.height - logo.height) / 2
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawBitmap(logo, logoX.toFloat(), logoY.toFloat(), paint)
        return BitmapDrawable(AppConfig.context().resources, bitmap)
    }
}
