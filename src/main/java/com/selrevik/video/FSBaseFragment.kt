package com.selrevik.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selrevik.video.statistics.FragmentStatisticsObserver
import kotlinx.coroutines.launch
import statistics.PageStatistics
import statistics.fireStatisticsFragmentObserver

/**
 * The app's fragments: the content view comes from [contentLayoutId] and its binding from [bind],
 * made on first use and dropped with the view ([onBindingDestroy] runs first).
 */
abstract class FSBaseFragment<B : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int,
    private val bind: (View) -> B,
) : Fragment(contentLayoutId) {

    val logTag: String = javaClass.simpleName

    private var currentBinding: B? = null

    /** True while the fragment has no view: before onCreateView and after onDestroyView. */
    var viewDestroyed: Boolean = true
        private set

    val resumed: Boolean
        get() = isResumed

    /** The binding of the current view; only valid between onCreateView and onDestroyView. */
    val binding: B
        get() = currentBinding ?: bind(requireView()).also {
            it.lifecycleOwner = viewLifecycleOwner
            currentBinding = it
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewDestroyed = view == null
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages that report their time are watched by the statistics observer, per view.
        if (this is PageStatistics && isPageEnabled) {
            lifecycleScope.launch { fireStatisticsFragmentObserver(FragmentStatisticsObserver(this@FSBaseFragment)) }
        }
    }

    override fun onDestroyView() {
        currentBinding?.let { onBindingDestroy(it) }
        currentBinding = null
        viewDestroyed = true
        super.onDestroyView()
    }

    /** Called with the binding of a view about to be destroyed: release what refers to it. */
    open fun onBindingDestroy(binding: B) {
        binding.lifecycleOwner = null
    }
}
