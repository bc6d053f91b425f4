/*
 * Reads sheet styling values from the context's theme attributes. The vararg resolvers try
 * attributes in order and return the first one that is set. Zero or sentinel results mean "not
 * set". Named getters layer sheet-specific attributes over Material or platform fallbacks.
 * isLightColor and withAlpha derive values from a color int.
 */
package app.sheets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.maxkeppeler.sheets.core.R

object SheetThemeUtils {

    /**
     * Returns 0 when the attribute is missing or not a color.
     */
    @ColorInt
    fun resolveColorAttr(ctx: Context, @AttrRes attr: Int): Int {
        val typedArray = ctx.theme.obtainStyledAttributes(intArrayOf(attr))
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

    /**
     * Tries the attributes in the given order and returns the first nonzero color. A color that is
     * genuinely 0 (transparent black) is treated as unset. Returns 0 when none match or when no
     * attributes are given.
     */
    @SuppressLint("ResourceType")
    @ColorInt
    fun resolveFirstColorAttr(ctx: Context, @AttrRes vararg attr: Int): Int {
        val typedArray = ctx.theme.obtainStyledAttributes(attr.toList().toIntArray())
        repeat(attr.size) { index ->
            val fontColor = typedArray.getColor(index, 0)
            // The array is recycled before the early return, since the code after the loop is
            // skipped.
            if (fontColor != 0) return fontColor.also { typedArray.recycle() }
        }
        typedArray.recycle()
        return 0
    }

    /**
     * Same as resolveFirstColorAttr, but turns 0 into null.
     */
    @SuppressLint("ResourceType")
    @ColorInt
    fun resolveColorAttrOrNull(ctx: Context, @AttrRes vararg attr: Int): Int? {
        val fontColor = resolveFirstColorAttr(ctx, *attr)
        return fontColor.takeIf { it != 0 }
    }

    /**
     * -1f is the "absent" sentinel, so an attribute that really resolves to -1 is skipped as
     * missing.
     */
    fun resolveDimensionAttr(ctx: Context, @AttrRes vararg attr: Int): Float? {
        val typedArray = ctx.theme.obtainStyledAttributes(attr.toList().toIntArray())
        repeat(attr.size) { index ->
            val dim = typedArray.getDimension(index, -1f)
            if (dim != -1f) return dim.also { typedArray.recycle() }
        }
        typedArray.recycle()
        return null
    }

    /**
     * A cornerFamily value of 0 is mapped to null, so it cannot be told apart from an unset
     * attribute.
     */
    fun getCornerFamily(ctx: Context): Int? {
        val typedArray =
            ctx.theme.obtainStyledAttributes(intArrayOf(R.attr.sheetsCornerFamily))
        val cornerFamily = typedArray.getInt(0, 0)
        typedArray.recycle()
        return cornerFamily.toNullableInt()
    }

    /**
     * A radius of 0 is returned as null.
     */
    fun getCornerRadius(ctx: Context): Float? {
        val typedArray =
            ctx.theme.obtainStyledAttributes(intArrayOf(R.attr.sheetsCornerRadius))
        val cornerRadius = typedArray.getDimension(0, 0f)
        typedArray.recycle()
        return if (cornerRadius != 0f) cornerRadius else null
    }

    /**
     * If sheetsHighlightColor is unset, the primary color is used at alpha 0.06 × 255 = 15.3,
     * truncated to 15.
     */
    @ColorInt
    fun getHighlightColor(ctx: Context): Int {
        val color = resolveFirstColorAttr(ctx, R.attr.sheetsHighlightColor).toNullableInt()
        return color ?: getPrimaryColor(ctx).withAlpha(0.06f)
    }

    /**
     * Falls back to colorOnSurface when sheetsIconsColor is unset, and returns 0 if both are
     * unset.
     */
    @ColorInt
    fun getIconsColor(ctx: Context): Int {
        return resolveFirstColorAttr(
            ctx,
            R.attr.sheetsIconsColor,
            R.attr.colorOnSurface,
        )
    }

    /**
     * Falls back to colorPrimary, and returns 0 if both attributes are unset.
     */
    @ColorInt
    fun getPrimaryColor(ctx: Context): Int {
        return resolveFirstColorAttr(
            ctx,
            R.attr.sheetsPrimaryColor,
            R.attr.colorPrimary
        )
    }

    /**
     * Falls back to the platform textColorPrimary attribute.
     */
    @ColorInt
    fun getContentColor(ctx: Context): Int {
        return resolveFirstColorAttr(
            ctx,
            R.attr.sheetsContentColor,
            android.R.attr.textColorPrimary
        )
    }

    /** Plain text color of a row (the region lists). */
    @ColorInt
    fun getNormalTextColor(ctx: Context): Int = getContentColor(ctx)

    /**
     * 解析第一个存在的整数属性
     */
    fun resolveIntAttr(ctx: Context, @AttrRes vararg attr: Int): Int? {
        val typedArray = ctx.theme.obtainStyledAttributes(attr.toList().toIntArray())
        // -42 is the absent sentinel, so an attribute whose integer value is -42 is skipped.
        repeat(attr.size) { index ->
            val int = typedArray.getInt(index, -42)
            if (int != -42) return int.also { typedArray.recycle() }
        }
        typedArray.recycle()
        return null
    }

    /**
     *
     * @param color 颜色
     * @param threshold 阈值，0到1之间
     */
    fun isLightColor(@ColorInt color: Int, threshold: Double = .5): Boolean {
        // 0 returns false before any weighting is done.
        if (color == 0) return false
        val red = Color.red(color) * 0.299
        val green = Color.green(color) * 0.587
        val blue = Color.blue(color) * 0.114
        // For white, 255 × (0.299 + 0.587 + 0.114) = 255, so darkness is 0 and the color is light.
        // For pure red, 76.245 / 255 gives darkness 0.701, which is not light at threshold 0.5.
        val darkness = 1 - (red + green + blue) / 255
        return darkness < threshold
    }

    /**
     * Zero maps to null, and every other value is returned unchanged.
     */
    fun Int.toNullableInt() = if (this != 0) this else null

    /**
     * Returns this color with the given alpha fraction applied.
     *
     * @param alphaFloat The alpha value between 0 and 1
     */
    @ColorInt
    fun Int.withAlpha(@FloatRange(from = 0.0, to = 1.0) alphaFloat: Float): Int {
        // Any existing alpha is discarded. For example, 0.5f gives 127 because toInt truncates
        // 127.5.
        val alpha = (alphaFloat * 255).toInt()
        return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
    }
}
