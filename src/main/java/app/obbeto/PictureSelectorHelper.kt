/*
 * Holds the picture-selector setup that is shared across the app: sandbox folders under the app's
 * files dir, uCrop options, one lazily built selector style and the permission-explanation banner.
 * buildCropOptions reads the shared style to color the crop screen, and it writes output into the
 * crop folder. The banner carries a tag so that ExplainViewListener.onDismiss can find it and
 * remove it. baseDir is resolved when the object is first touched, so AppConfig's context must be
 * ready by then.
 */
package app.obbeto

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.luck.picture.lib.permissions.PermissionConfig
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.luck.picture.lib.utils.StyleUtils
import com.luck.picture.lib.widget.MediumBoldTextView
import com.selrevik.video.awesome.R
import com.yalantis.ucrop.UCrop

import app.common.AppConfig

import java.io.File

object PictureSelectorHelper {
    const val TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW"

    /**
     * baseDir is not created here. The getters' mkdirs creates it together with each subfolder.
     */
    val baseDir = File(AppConfig.getContext().filesDir, "pic-selector")
    /**
     * Each read checks for the folder again and creates it if needed. It returns the absolute path
     * with a trailing separator, e.g. <filesDir>/pic-selector/audio-output/, so callers can append
     * a file name directly.
     */
    val audioOutputDir: String get() {
        return File(baseDir, "audio-output").apply { if (!exists()) mkdirs() }.absolutePath + File.separator
    }
    val cameraDir: String get() {
        return File(baseDir, "camera").apply { if (!exists()) mkdirs() }.absolutePath + File.separator
    }
    val cropDir: String get() {
        return File(baseDir, "crop").apply { if(!exists()) mkdirs() }.absolutePath + File.separator
    }

    /**
     * Builds a fresh options object on each call, with a fixed 1:1 ratio and a visible frame and
     * grid. Output goes to cropDir, and reading cropDir creates that folder. Colors come from the
     * shared style when its status bar color is non-zero; otherwise the bars are grey and the
     * widgets white.
     */
    fun buildCropOptions(context: Context): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(false) // 裁剪工具栏显示隐藏
        options.setFreeStyleCropEnabled(false) // 可随意裁剪
        options.setShowCropFrame(true) // 是否显示裁剪边框
        options.setShowCropGrid(true) // 是否显示裁剪辅助线
        options.setCircleDimmedLayer(false) // 是否显示圆形裁剪
        options.withAspectRatio(1f, 1f) // 裁剪比例
        options.setCropOutputPathDir(cropDir) // 单独裁剪Dir到自定义输出目录
        options.isCropDragSmoothToCenter(false) // 裁剪框或图片拖动时是否有惯性滚动动画
        options.isUseCustomLoaderBitmap(false) // 使用自定义BitmapLoader加载，开发者实现BitmapLoader加载即可
        options.setSkipCropMimeType(*arrayOf<String?>(null)) // 不裁剪的mimeType
        options.isForbidCropGifWebp(false) // 禁止加载gif、webp
        options.isForbidSkipMultipleCrop(false) // 禁止跳过yCrop裁剪图片
        options.setMaxScaleMultiplier(100F) // 最大放大倍数
        // The style is the lazily built shared one, so this may be the call that builds it. The
        // default factory sets statusBarColor from colorAccent.
        if (getPictureSelectorStyle() != null
            && getPictureSelectorStyle().selectMainStyle.statusBarColor != 0) {
            val whiteStatusBarColor = getPictureSelectorStyle().selectMainStyle.isDarkStatusBarBlack
            val statusBarColor = getPictureSelectorStyle().selectMainStyle.statusBarColor
            options.isDarkStatusBarBlack(whiteStatusBarColor)
            // If the library's check rejects the color, the status bar and toolbar fall back to
            // the same grey as the no-style branch.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
                options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
            }
            val titleBarStyle: TitleBarStyle = getPictureSelectorStyle().titleBarStyle
            if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white))
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
            options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey))
            options.setToolbarWidgetColor(
                ContextCompat.getColor(
                    context,
                    R.color.ps_color_white
                )
            )
        }
        return options
    }

    /**
     * DefaultStyleFactory builds this on first access, and the same instance is shared after that.
     * Any change to the returned style applies to every later caller, buildCropOptions included.
     */
    private val styleLazy = lazy(DefaultStyleFactory.INSTANCE)

    fun getPictureSelectorStyle(): PictureSelectorStyle = styleLazy.value

    /**
     * Adds a tagged explanation banner to viewGroup. Only permissions[0] is checked, so an empty
     * array throws. The vertical flag picks the audio wording and also the layout params:
     * RelativeLayout params when true, and ConstraintLayout params anchored to title_bar when
     * false. viewGroup should match that choice.
     */
    fun showPermissionExplain(vertical: Boolean, viewGroup: ViewGroup, permissions: Array<String>) {
        // 注：默认权限说明布局，此处可以自定义实现 OnSimpleXPermissionDescriptionListener 接口
        val padding10 = DensityUtil.dip2px(viewGroup.context, 10f)
        val padding15 = DensityUtil.dip2px(viewGroup.context, 15f)
        val textView = MediumBoldTextView(viewGroup.context)
        textView.tag = TAG_EXPLAIN_VIEW
        textView.textSize = 14f
        textView.setTextColor(Color.parseColor("#333333"))
        textView.setPadding(padding10, padding15, padding10, padding15)

        var text: String
        var tips: String
        // Camera is matched against the library's first camera permission. Any permission other
        // than camera or RECORD_AUDIO gets the storage wording.
        if (TextUtils.equals(permissions[0], PermissionConfig.CAMERA[0])) {
            text = "相机权限使用说明"
            tips = "$text\n用户app用于拍照/录视频"
        } else if (TextUtils.equals(permissions[0], Manifest.permission.RECORD_AUDIO)) {
            // The camera listener passes true, which selects wording about recording video. The
            // other branch describes capturing sound alone.
            if (vertical) {
                text = "麦克风权限使用说明"
                tips = "$text\n用户app用于录视频时采集声音"
            } else {
                text = "录音权限使用说明"
                tips = "$text\n用户app用于采集声音"
            }
        } else {
            text = "存储权限使用说明"
            tips = "$text\n用户app写入/下载/保存/读取/修改/删除图片、视频、文件等信息"
        }

        // tips always starts with text, so [0, text.length) covers only the heading. For example,
        // the 8-character camera heading gives end = 8, which leaves the newline and the body
        // unstyled.
        val start = 0
        val end: Int = text.length + start
        val builder = SpannableStringBuilder(tips)
        // dip2px turns 16dp into pixels, which is what AbsoluteSizeSpan's int constructor expects.
        // The body keeps the 14sp text size.
        builder.setSpan(
            AbsoluteSizeSpan(DensityUtil.dip2px(viewGroup.context, 16f)),
            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(-0xcccccd),
            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = builder
        textView.background = ContextCompat.getDrawable(viewGroup.context, R.drawable.bg_play_item)

        if (vertical) {
            val lp: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(-1, -2)
            // The top margin pushes the banner below the status bar, because these RelativeLayout
            // params set no anchor.
            lp.topMargin = DensityUtil.getStatusBarHeight(viewGroup.context)
            lp.leftMargin = padding10
            lp.rightMargin = padding10
            viewGroup.addView(textView, lp)
        } else {
            val lp: ConstraintLayout.LayoutParams =
                ConstraintLayout.LayoutParams(-1, -2)

            // Places the banner below the sibling with id title_bar. If viewGroup has no such
            // sibling, this top constraint has no target.
            lp.topToBottom = R.id.title_bar
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            lp.leftMargin = padding10
            lp.rightMargin = padding10
            viewGroup.addView(textView, lp)
        }
    }

    /**
     * Implements the function type directly, so its single INSTANCE can be handed to lazy as the
     * initializer.
     */
    private class DefaultStyleFactory : () -> PictureSelectorStyle {
        companion object {
            val INSTANCE = DefaultStyleFactory()
        }
        /**
         * Runs once, under lazy. Every color and string is resolved through AppConfig's context at
         * that moment, so the cached style never picks up later changes. It sets the up/down
         * window animations, an accent title bar, numbered selection badges and the completed
         * label.
         */
        override fun invoke(): PictureSelectorStyle {
            val selectorStyle = PictureSelectorStyle()
            val windowAnimationStyle = PictureWindowAnimationStyle()
            windowAnimationStyle.setActivityEnterAnimation(com.luck.picture.lib.R.anim.ps_anim_up_in)
            windowAnimationStyle.setActivityExitAnimation(com.luck.picture.lib.R.anim.ps_anim_down_out)
            selectorStyle.windowAnimationStyle = windowAnimationStyle

            val titleBarStyle = TitleBarStyle()
            titleBarStyle.titleBackgroundColor = ContextCompat.getColor(AppConfig.getContext(),
                R.color.colorAccent
            )

            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(
                AppConfig.getContext(),
                R.color.ps_color_9b
            )
            bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(
                AppConfig.getContext(),
                R.color.colorAccent
            )
            bottomNavBarStyle.bottomNarBarBackgroundColor = ContextCompat.getColor(
                AppConfig.getContext(),
                R.color.ps_color_white
            )
            bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_num_selected)
            bottomNavBarStyle.bottomEditorTextColor = ContextCompat.getColor(
                AppConfig.getContext(),
                com.luck.picture.lib.R.color.ps_color_53575e
            )
            bottomNavBarStyle.bottomOriginalTextColor = ContextCompat.getColor(
                AppConfig.getContext(),
                com.luck.picture.lib.R.color.ps_color_53575e
            )

            val selectMainStyle = SelectMainStyle()
            // buildCropOptions takes a non-zero statusBarColor as the signal to copy these colors
            // into the crop screen.
            selectMainStyle.statusBarColor = ContextCompat.getColor(AppConfig.getContext(),
                R.color.colorAccent
            )
            selectMainStyle.isSelectNumberStyle = true
            selectMainStyle.isPreviewSelectNumberStyle = true
            selectMainStyle.selectBackground = R.drawable.ps_num_selector
            selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(AppConfig.getContext(), R.color.ps_color_white)
            selectMainStyle.previewSelectBackground = R.drawable.ps_preview_num_selector
            selectMainStyle.selectNormalTextColor =
                ContextCompat.getColor(AppConfig.getContext(), R.color.ps_color_9b)
            selectMainStyle.selectTextColor =
                ContextCompat.getColor(AppConfig.getContext(), R.color.colorAccent)
            selectMainStyle.selectText = AppConfig.getContext().getString(R.string.ps_completed)

            // Only titleBackgroundColor is set on the title bar. buildCropOptions reads
            // titleTextColor from this same object.
            selectorStyle.titleBarStyle = titleBarStyle
            selectorStyle.bottomBarStyle = bottomNavBarStyle
            selectorStyle.selectMainStyle = selectMainStyle
            return selectorStyle
        }
    }
}
