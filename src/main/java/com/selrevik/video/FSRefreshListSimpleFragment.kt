/*
 * Adds a CommonFooterAdapter footer to the list fragment base, passing the layout id, binding
 * function and view-model function through unchanged.
 */
package com.selrevik.video

import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.CommonFooterAdapter

abstract class FSRefreshListSimpleFragment<T : Parcelable, VH, P : BasePagingAdapter<T,
        VH>, BindingT : ViewDataBinding, VM : ViewModel>(
    @LayoutRes layoutId: Int,
    bind: (View) -> BindingT,
    vm: Fragment.(
        () -> Boolean,
        () -> Boolean,
        (() -> ViewModelProvider.Factory)?
    ) -> Lazy<VM>
) : FSRefreshListBaseFragment<T, VH, P, BindingT, VM>(layoutId, bind, vm) where VH :
RecyclerView.ViewHolder {

    /**
     * The footer gets retry and noMoreText as references, plus a lambda that reads
     * pagingAdapter.itemCount each time it is called, so it is true only while the list is empty
     * at that moment.
     */
    override fun createFooterAdapter(): LoadStateAdapter<*>? {
        return CommonFooterAdapter(
            ::retry,
            ::noMoreText,
            { pagingAdapter.itemCount == 0 })
    }

    /**
     * Returns a string resource id; subclasses override it to change the end-of-list text.
     */
    open fun noMoreText() = R.string.footer_no_more

}
