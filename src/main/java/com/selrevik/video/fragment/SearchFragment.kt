/*
 * Hosts a search screen that shows history and hot-word grids, runs keyword searches and shows
 * paged results in a two-column grid. The keyword, source page and category id come from the
 * fragment arguments; the base list fragment supplies the paging adapter, binding and view model.
 * onViewCreated wires listeners, adapters and observers, and then either starts a search from the
 * passed text or focuses the input. search() resolves the keyword, skips repeats, saves history
 * and pushes query, type, category and page into the view model before it re-observes and
 * refreshes. lastSearchType is the search type that each new search sends to the view model.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConfig
import app.common.vm
import util.lifecycleLazy
import app.storage.SearchHistoryCache
import app.toast.CollectionUtils
import app.toast.KeyboardUtils
import app.ui.callbacks.SearchEditorActionListener
import app.ui.callbacks.SearchFragmentClickListener
import app.ui.callbacks.SearchFocusCoroutine
import app.ui.callbacks.SearchFragmentObserver
import app.ui.callbacks.SearchHotWordClickHandler
import app.ui.callbacks.SearchKeywordClickHandler
import app.ui.callbacks.SearchResultClickHandler
import app.ui.callbacks.SearchSpinnerListener
import app.ui.callbacks.SearchTextWatcher
import app.ui.callbacks.SearchKeywordLongClickHandler
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ActivitySearchBinding
import com.selrevik.video.statistics.StatisticsSource
import com.selrevik.video.view.PageState
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.search.SearchHistoryAdapter
import com.selrevik.video.view.adapter.search.SearchHotAdapter
import com.selrevik.video.view.adapter.search.SearchListAdapter
import com.selrevik.video.viewmodel.SearchViewModel
import json.JsonUtils
import kotlinx.coroutines.flow.Flow
import statistics.StatisticsManager

class SearchFragment : HomeStatisticsListFragment<Series, RecyclerView.ViewHolder, SearchListAdapter, ActivitySearchBinding, SearchViewModel>(
    R.layout.activity_search,
    ActivitySearchBinding::bind,
    ::vm
) {

    /**
     * The first lambda given to lifecycleLazy nulls both click handlers, so the adapter drops the
     * handlers that onViewCreated attached and that refer to this fragment.
     */
    val historyAdapter by lifecycleLazy({
        it.onItemClick = null
        it.onItemLongClick = null
    }) { SearchHistoryAdapter() }
    val hotAdapter by lifecycleLazy { SearchHotAdapter() }
    /**
     * Falls back to category 1 when there are no arguments or no "cat_id" key.
     */
    val catId by lazy { arguments?.getInt("cat_id", 1) ?: 1 }
    private val searchText by lazy { arguments?.getString("search_text") }
    lateinit var textWatcher: TextWatcher
    /**
     * Starts at -1 and is only read here; search() copies it into selectedState and the statistics
     * event.
     */
    var lastSearchType = -1
    private val sourcePage by lazy { arguments?.getString("source_page") ?: "NONE" }
    /**
     * A fresh map is built on each read and tags events with this page and the page it was opened
     * from.
     */
    override val pageParams: Map<String, String>
        get() = HashMap<String, String>().apply {
            put("page", "SEARCH")
            put("source_page", sourcePage)
        }

    /**
     * Removes the watcher that onViewCreated added to the search field.
     */
    override fun onBindingDestroy(binding: ActivitySearchBinding) {
        super.onBindingDestroy(binding)
        binding.searchLayout.edtSearch.removeTextChangedListener(textWatcher)
    }

    override fun createAdapter(): SearchListAdapter {
        return SearchListAdapter()
    }

    override fun createPagingFlow(): Flow<PagingData<Series>> {
        return viewModel.results
    }

    override fun setupViews() {
        super.setupViews()
        // 创建 GridLayoutManager 并设置 SpanSizeLookup
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Gives one position both columns. With 10 results, position 10 is the row after the
            // last result and spans 2 columns; positions 0 to 9 take 1 column each.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 位置等于条目数的一项占满整行
                    return if (position == (pagingAdapter as SearchListAdapter).itemCount)
                        spanCount else 1
                }
            }
        }

        // 初始化RecyclerView
        binding.apply {
            resultList.itemAnimator = null
            resultList.layoutManager = layoutManager
        }
    }

    /**
     * Triggers the view model's search, then drops existing observers before observing again. This
     * method runs on view creation and on every new search, and the removal keeps observers from
     * stacking up on queryLiveData.
     */
    fun observeViewModel() {
        viewModel.search()
        viewModel.queryLiveData.removeObservers(viewLifecycleOwner)
        viewModel.queryLiveData.observe(viewLifecycleOwner, SearchFragmentObserver(this, 3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setTab(PageState.NONE)
        binding.setLoading(false)
        binding.clearButton.setOnClickListener(SearchFragmentClickListener(this, 0))
        binding.setError(true)
        binding.setEmpty(true)
        binding.searchLayout.cancelButton.setOnClickListener(SearchFragmentClickListener(this, 1))

        binding.searchLayout.edtSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        binding.searchLayout.searchButton.setOnClickListener(SearchFragmentClickListener(this, 2))

        textWatcher = SearchTextWatcher(this).also {
            binding.searchLayout.edtSearch.addTextChangedListener(it)
        }
        binding.backButton.setOnClickListener(SearchFragmentClickListener(this, 3))
        val linearLayoutManager = GridLayoutManager(requireActivity(), 2).apply {
            isAutoMeasureEnabled = true
        }
        binding.historyList.layoutManager = linearLayoutManager
        binding.historyList.adapter = historyAdapter

        historyAdapter.onItemClick = SearchKeywordClickHandler(this)
        historyAdapter.onItemLongClick = SearchKeywordLongClickHandler(this)
        binding.titleText.setOnClickListener(SearchFragmentClickListener(this, 4))
        binding.suggestList.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.suggestList.adapter = hotAdapter
        hotAdapter.onItemClick = SearchHotWordClickHandler(this)
        AppConfig.searchHint.observe(viewLifecycleOwner, SearchFragmentObserver(this, 1))

        val adapter = ArrayAdapter.createFromResource(
            requireActivity(),
            R.array.search_choice,
            R.layout.spinner_search_text
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_search)
        binding.searchLayout.spinnerSearchType.adapter = adapter
        binding.searchLayout.spinnerSearchType.onItemSelectedListener =
            SearchSpinnerListener(this)

        (pagingAdapter as SearchListAdapter).onItemClick = SearchResultClickHandler(this)

        observeViewModel()

        viewModel.hotWords().observe(viewLifecycleOwner, SearchFragmentObserver(this, 2))

        // The startup search or focus runs only on first creation. After recreation the view model
        // already holds the state.
        if (savedInstanceState == null) {
            // Passed-in text triggers an immediate search tagged OUTSIDE, except in category 2,
            // where the field is focused instead.
            if (!CollectionUtils.isEmpty(searchText) && catId != 2) {
                binding.searchLayout.edtSearch.setText(searchText)
                search(StatisticsSource.OUTSIDE)
            } else {
                val editText = binding.searchLayout.edtSearch
                // Focuses the input and opens the keyboard once the view has settled.
                editText.postDelayed({
                    lifecycleScope.launchWhenCreated { SearchFocusCoroutine(editText, this@SearchFragment)() }
                }, 100L)
            }
        }
        homeViewModel.tabIndex.observe(viewLifecycleOwner, SearchFragmentObserver(this, 0))
    }

    /**
     * An empty field falls back to the hint, and its source becomes HINT. If the hint is also
     * empty, the error state is shown and nothing is searched.
     */
    fun search(keywordSource: StatisticsSource) {
        var source = keywordSource
        var searchText: CharSequence = binding.searchLayout.edtSearch.text
        if (CollectionUtils.isEmpty(searchText)) {
            searchText = binding.searchLayout.edtSearch.hint
            if (CollectionUtils.isEmpty(searchText)) {
                binding.setError(true)
                return
            }
            binding.searchLayout.edtSearch.setText(searchText)
            source = StatisticsSource.HINT
        }
        //光标移到文本末尾
        binding.searchLayout.edtSearch.setSelection(searchText.length)
        val currentQuery = searchText.toString()
        //查询词、搜索类型与分类都未变化时不再重新搜索
        if (CollectionUtils.equalsNullable(
                viewModel.queryState.value,
                currentQuery
            ) && viewModel.selectedState.value == lastSearchType && viewModel.pageState.value == catId
        ) {
            binding.refreshLayout.isRefreshing = false
            binding.setError(false)
        } else {
            // Reloads the stored history first so that the list being changed matches what is
            // saved.
            SearchHistoryCache.loadHistory()
            // A known keyword moves to the front, so it is never listed twice.
            if (SearchHistoryCache.history.contains(currentQuery)) {
                SearchHistoryCache.history.remove(currentQuery)
                SearchHistoryCache.history.add(0, currentQuery)
            } else {
                SearchHistoryCache.history.add(0, currentQuery)
                // The list is capped at 12 entries. Adding a 13th keyword to a full list puts it
                // at index 0 and drops the oldest, now at index 12.
                if (SearchHistoryCache.history.size > 12) {
                    SearchHistoryCache.history.removeAt(12)
                }
            }

            // Writes the whole list back as JSON after each new search.
            val json = JsonUtils.toJson(SearchHistoryCache.history)
            SearchHistoryCache.store.putString("resource-search-history", json)
            KeyboardUtils.hideKeyboard(requireActivity())
            val searchType = lastSearchType
            // The view model state must be set before observeViewModel and refreshData, so that
            // the reload uses the new keyword, type and category from page 1.
            viewModel.queryState.value = currentQuery
            viewModel.selectedState.value = searchType
            viewModel.pageState.value = catId
            viewModel.page.value = 1
            val params = HashMap<String, String>()
            params["keyword"] = currentQuery
            params["keyword_source"] = source.toString()
            params["search_type"] = searchType.toString()
            params["source_page"] = sourcePage
            StatisticsManager.onEvent("search_video", params)
            binding.setError(false)
            binding.setTab(PageState.CONTENT)

            observeViewModel()
            refreshData(true, true)
        }
    }
}
