/*
 * Serves as the abstract base for activities that show a paged, swipe-to-refresh list. onCreate
 * runs the subclass's setupContent first and only then reads layoutId, so a subclass that does not
 * override layoutId fails during creation with IllegalArgumentException. The view and adapter
 * slots use notNull delegates, so each must be assigned before it is read.
 */
package com.selrevik.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrevik.video.view.PageLoadingView
import com.selrevik.video.view.adapter.BasePagingAdapter
import kotlin.properties.Delegates.notNull

abstract class FSRefreshListBaseActivity<T : Any, VH, P : BasePagingAdapter<T,
        VH>, VB : ViewDataBinding> : FSBaseActivity() where VH : RecyclerView.ViewHolder {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent(savedInstanceState)
        // resolves layoutId, which throws by default
        layoutId
    }

    abstract fun setupContent(savedInstanceState: Bundle?)

    /**
     * Kotlin's lazy does not cache a thrown exception, so every read of a layoutId that is not
     * overridden throws again.
     */
    open val layoutId: Int by lazy {
        throw IllegalArgumentException("must override layoutId property")
    }

    // may be null
    val headerAdapter: RecyclerView.Adapter<*>? by lazy { null }

    // may be null
    val footerAdapter: LoadStateAdapter<*>? by lazy { null }


    /**
     * Reading any of these notNull properties before assignment throws IllegalStateException.
     */
    var recyclerView: RecyclerView by notNull()
    var refreshLayout: SwipeRefreshLayout by notNull()
    var pageLoadingView: PageLoadingView by notNull()

    // navigation back or back close.
    var backButton: View by notNull()
    var title: TextView by notNull()

    var pagingAdapter: P by notNull()
}
