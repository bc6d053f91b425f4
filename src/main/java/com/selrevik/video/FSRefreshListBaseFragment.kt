/*
 * Shows a paged list with swipe-to-refresh, optional header and footer load-state adapters and a
 * loading, empty or error page. `createPagingFlow` builds the flow, which is cached in
 * `pagingFlow`. `repeatWithViewLifecycle` collects that flow while the view is started and submits
 * each `PagingData` to the adapter. The adapter's load-state flows then drive the footer and
 * header, the refresh spinner, `emptyState` and the `PageLoadingView`. `refreshData` either
 * refreshes the adapter in place or, with `reload`, drops the cached flow and restarts collection;
 * `onDestroyView` clears the cached flow and load states so a new view starts fresh.
 */
package com.selrevik.video

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.showFailureToastResDefault
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.DailyTaskFragment
import com.selrevik.video.fragment.UserStory
import com.selrevik.video.fragment.home.EpisodeComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.selrevik.video.view.PageLoadingView
import com.selrevik.video.view.PageState
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import util.lazyAdapter

/**
 * `vm` turns this fragment, the two scope predicates `activityCache` and `parentViewStore`, and an
 * optional factory into the lazy view model; here the factory is always null.
 */
abstract class FSRefreshListBaseFragment<T : Parcelable, VH : RecyclerView.ViewHolder, P : BasePagingAdapter<T, VH>, BindingT : ViewDataBinding, VM : ViewModel>(
    @LayoutRes contentLayoutId: Int,
    bind: (View) -> BindingT,
    vm: (Fragment, () -> Boolean, () -> Boolean, (() -> ViewModelProvider.Factory)?) -> Lazy<VM>,
) : FSBaseFragment<BindingT>(contentLayoutId, bind) {

    /**
     * Called only when `pagingFlow` is null, so once per view unless a reload clears the cache.
     */
    abstract fun createPagingFlow(): Flow<PagingData<T>>
    abstract fun createAdapter(): P

    /**
     * Receives the adapter's prepend state, and is placed before the list in the `ConcatAdapter`.
     */
    open fun createHeaderAdapter(): LoadStateAdapter<*>? = null

    /**
     * Receives the adapter's append state, and is placed after the list in the `ConcatAdapter`.
     */
    open fun createFooterAdapter(): LoadStateAdapter<*>? = null

    /**
     * When non-null, this text is set on the loading view's empty page.
     */
    @StringRes
    open fun getEmptyTextResId(): Int? = null

    open fun onAdapterDestroy(adapter: P) {}

    /**
     * Keeps the same flow across lifecycle restarts, so moving from stopped to started resumes the
     * flow instead of creating a new one.
     */
    internal var pagingFlow: Flow<PagingData<T>>? = null
    /**
     * Last combined load states, read by the page-update collector to re-apply the footer's append
     * state.
     */
    internal var loadStates: CombinedLoadStates? = null

    lateinit var recyclerView: RecyclerView

    /**
     * Set by `refreshData` from `reverse`; the next finished refresh reads it, scrolls to the top
     * and resets it to false.
     */
    val refreshingState = MutableStateFlow(false)

    /**
     * True when the adapter holds no items after a page update.
     */
    val emptyState = MutableStateFlow(false)

    /**
     * Cancelled before each restart so two collectors never submit data to the same adapter.
     */
    private var collectJob: Job? = null

    private val viewModelLazy = vm(this, ::activityCache, ::parentViewStore, null)

    private val adapterLazy = lazyAdapter(::onAdapterDestroy, ::createAdapter)

    val viewModel: VM by viewModelLazy

    /**
     * True by default only for `EpisodeComment`; passed to `vm` as a scope predicate.
     */
    open fun activityCache(): Boolean = this is EpisodeComment

    /**
     * True by default only for `UserStory`; passed to `vm` as a scope predicate.
     */
    open fun parentViewStore(): Boolean = this is UserStory

    val pagingAdapter: P by adapterLazy

    /**
     * Null once the view is destroyed, so late callbacks never read the binding.
     */
    val loadingView: PageLoadingView?
        get() = if (viewDestroyed) {
            null
        } else {
            binding.root.findViewById(R.id.loading_view)
        }

    val refreshLayout: SwipeRefreshLayout?
        get() = if (viewDestroyed) {
            null
        } else {
            binding.root.findViewById(R.id.refresh_layout)
        }

    override fun onBindingDestroy(binding: BindingT) {
        super.onBindingDestroy(binding)
        // Detaches the adapter from the outgoing `RecyclerView` before its binding goes away.
        recyclerView.adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pagingFlow = null
        loadStates = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Retry re-runs only the failed load, while the refresh listener reloads the list with the
        // spinner.
        loadingView?.setOnRetryListener { pagingAdapter.retry() }
        loadingView?.setOnRefreshListener { refreshData() }

        getEmptyTextResId()?.let { resId ->
            loadingView?.setEmptyText(getString(resId))
        }
        // The swipe gesture already shows its own spinner, so `refreshData` must not start
        // another.
        refreshLayout?.setOnRefreshListener { refreshData(showSpinner = false) }
    }

    open fun setupViews() {
        recyclerView = binding.root.findViewById(R.id.recycler_view)
        val headerAdapter = createHeaderAdapter()
        val footerAdapter = createFooterAdapter()
        val adapter = pagingAdapter
        adapter.addLoadStateListener { states ->
            headerAdapter?.loadState = states.prepend
            footerAdapter?.loadState = states.append
        }
        val concatList = mutableListOf<RecyclerView.Adapter<*>>()
        headerAdapter?.let { concatList.add(it) }
        concatList.add(adapter)
        footerAdapter?.let { concatList.add(it) }
        recyclerView.adapter = ConcatAdapter(concatList)

        // stop the spinner once a refresh has finished and scroll back to the top if requested
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // `distinctUntilChangedBy` lets this run only when the refresh state changes, such as
            // `Loading` to `NotLoading`, and not on every append update.
            pagingAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collectLatest {
                    refreshLayout?.isRefreshing = false
                    // Only a refresh started with `reverse` scrolls to the top; resetting the flag
                    // stops later plain refreshes from scrolling.
                    if (refreshingState.value) {
                        refreshingState.value = false
                        recyclerView.scrollToPosition(0)
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            pagingAdapter.onPagesUpdatedFlow.collectLatest {
                emptyState.value = pagingAdapter.itemCount == 0
                // Re-applies the last append state to the footer after new pages arrive.
                loadStates?.let { footerAdapter?.loadState = it.append }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            pagingAdapter.loadStateFlow.collectLatest {
                loadStates = it
                updateLoadStates(it)
            }
        }

        // `DailyTaskFragment` subclasses do not start collecting here; for them, collection begins
        // only when `repeatWithViewLifecycle` is called.
        if (this !is DailyTaskFragment) {
            repeatWithViewLifecycle()
        }
        // Removing the item animator avoids change animations when pages are replaced.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
    }

    /**
     * With `reload`, the cached flow is discarded and a new one is built and collected; otherwise
     * `pagingAdapter.refresh` reloads through the existing flow.
     */
    open fun refreshData(showSpinner: Boolean = true, reverse: Boolean = false, reload: Boolean = false) {
        if (viewDestroyed) return
        if (showSpinner) {
            refreshLayout?.isRefreshing = true
        }
        refreshingState.value = reverse
        if (reload) {
            pagingFlow = null
            repeatWithViewLifecycle()
        } else {
            pagingAdapter.refresh()
        }
    }

    /** Retries the failed page load (the footer's retry). */
    fun retry() {
        pagingAdapter.retry()
    }

    /**
     * Refreshes the list; the finished refresh scrolls back to the top.
     */
    fun markRefreshing() {
        refreshData(reverse = true)
    }

    /**
     * For example, if refresh is `Loading` with 0 items, the page is LOADING. If the source append
     * is `NotLoading` with end reached and 0 items, it becomes EMPTY, except in
     * `EpisodeCommentDetail`. A refresh error with 3 items shows a toast when `showErrorToast` is
     * true.
     */
    fun updateLoadStates(loadStates: CombinedLoadStates, showErrorToast: Boolean = true) {
        val adapter = pagingAdapter
        val loadState = loadStates.refresh
        if (loadState is LoadState.Loading && adapter.itemCount == 0) {
            showPage(PageState.LOADING)
        } else {
            showPage(PageState.CONTENT)
        }
        val appendState = loadStates.source.append
        if (appendState is LoadState.NotLoading && appendState.endOfPaginationReached
            && adapter.itemCount == 0 && this !is EpisodeCommentDetail
        ) {
            showPage(PageState.EMPTY)
        } else {
            loadingView?.footerView?.visibility = View.GONE
        }

        // Takes the first error found, checking source append, prepend and refresh, then the
        // combined append, prepend and refresh.
        val error = loadStates.source.append as? LoadState.Error
            ?: loadStates.source.prepend as? LoadState.Error
            ?: loadStates.source.refresh as? LoadState.Error
            ?: loadStates.append as? LoadState.Error
            ?: loadStates.prepend as? LoadState.Error
            ?: loadStates.refresh as? LoadState.Error
        error?.let {
            // With no items, the error replaces the list with the error page; otherwise the items
            // stay and only a toast appears.
            if (adapter.itemCount == 0) {
                showPage(PageState.ERROR)
            } else if (showErrorToast) {
                showFailureToastResDefault(R.string.data_error)
            }
        }
    }

    fun showPage(pageState: PageState) {
        loadingView?.setPage(pageState)
    }

    fun repeatWithViewLifecycle() {
        val minState = Lifecycle.State.STARTED
        // Always passes for `STARTED`; it guards against a different `minState` being set.
        require(minState != Lifecycle.State.INITIALIZED && minState != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            // `repeatOnLifecycle` cancels the inner block when the view drops below `STARTED` and
            // relaunches it on the next start, reusing `pagingFlow`.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                launch {
                    val flow = pagingFlow ?: createPagingFlow().also { pagingFlow = it }
                    // Errors other than cancellation are logged; after `catch`, the flow completes
                    // and no more data is submitted until collection restarts.
                    flow.catch { e ->
                        if (e !is CancellationException) {
                            Log.printErrStackTrace(logTag, e, "flow catch exception.")
                        }
                    }.collectLatest {
                        if (!viewDestroyed) {
                            pagingAdapter.submitData(it) // submit PagingData to adapter
                        } else {
                            Log.w(logTag, "called submit data when adapter had been destroyed.")
                        }
                    }
                }
            }
        }
    }

}
