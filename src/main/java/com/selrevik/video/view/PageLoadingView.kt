/*
 * Hosts a page-state layout that every constructor inflates into this view. setPage hands the
 * state to the binding and shows an optional footer only for EMPTY and RELOAD. The refresh and
 * retry labels get click listeners that wrap the caller's lambda together with this view.
 */
package com.selrevik.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ViewPageLoadingBinding
import listener.PageActionClickListener

/**
 * 自定义页面加载view
 *
 */
class PageLoadingView : FrameLayout {
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_page_loading,
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_page_loading,
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_page_loading,
            this,
            true
        )
    }

    fun setPage(page: PageState) {
        binding.setState(page)
        // Without a footer, the state change only reaches the binding.
        footerView?.apply {
            visibility =
                if (page == PageState.EMPTY || page == PageState.RELOAD) View.VISIBLE else View.GONE
        }
    }

    val binding: ViewPageLoadingBinding
    var footerView: View? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children of the inflated layout come first, so a fourth child can only come from
        // children declared inside this view in XML. A view built in code gets no footer unless
        // footerView is assigned directly.
        if (childCount > DEFAULT_INDEX + 3) {
            footerView = getChildAt(DEFAULT_INDEX + 3)
        }
    }

    fun setEmptyText(text: String) {
        binding.emptyText.text = text
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        binding.refreshText.setOnClickListener(PageActionClickListener(this, listener, 0))
    }

    fun setOnRetryListener(listener: () -> Unit) {
        binding.retryText.setOnClickListener(PageActionClickListener(this, listener, 1))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
