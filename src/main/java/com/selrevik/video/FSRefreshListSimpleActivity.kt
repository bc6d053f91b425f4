/*
 * Gives the list activity lookups of the standard list views, found by fixed ids under the
 * window's decor view, plus a lazily built CommonFooterAdapter. Each lookup is exposed as a Lazy,
 * so no search happens until its value is first read.
 */
package com.selrevik.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrevik.video.awesome.R
import com.selrevik.video.view.PageLoadingView
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.CommonFooterAdapter

abstract class FSRefreshListSimpleActivity<T : Any, VH, P : BasePagingAdapter<T,
        VH>, VB : ViewDataBinding> : FSRefreshListBaseActivity<T, VH, P, VB>() where VH :
RecyclerView.ViewHolder {

    /**
     * The base onCreate calls this, and doing nothing here still leaves layoutId to the subclass.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
    }

    /**
     * If this is read before the content view is set, findViewById returns null and lazy keeps
     * that null.
     */
    val recyclerViewLazy = lazy {
        window.decorView.findViewById<RecyclerView>(R.id.recycler_view)
    }

    val refreshLayoutLazy = lazy {
        window.decorView.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
    }

    val pageLoadingViewLazy = lazy {
        window.decorView.findViewById<PageLoadingView>(R.id.loading_view)
    }

    val backButtonLazy = lazy {
        window.decorView.findViewById<View>(R.id.iv_back)
    }

    val titleLazy = lazy {
        window.decorView.findViewById<TextView>(R.id.tv_title)
    }

    val footerAdapterLazy = lazy {
        CommonFooterAdapter()
    }
}
