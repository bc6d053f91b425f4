package app.fresco

import com.facebook.drawee.view.SimpleDraweeView

object DraweeViewLoader {

    /**
     * 加载网络大图
     *
     * @param draweeView 加载控件
     * @param url 图片地址
     * @param width 裁剪宽度，默认为960
     * @param height 裁剪高度，默认为540
     */
    fun load(draweeView: SimpleDraweeView, url: String, width: Int = 960, height: Int = 540) {
        // Tolerance stays at 960 whatever width and height are passed.
        draweeView.loadUrl(url, width = width, height = height, tolerance = 960f)
    }
}
