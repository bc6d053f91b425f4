/*
 * Drives the episode panel beside the player: play list, source, resolution and language
 * selectors, download and update-request buttons, and the recommendation entry. All state lives in
 * the activity-scoped PlayerViewModel. onViewCreated binds the layout, attaches
 * EpisodeIntroductionObserver instances, each tagged with an integer, to the view model's
 * LiveData, and wires clicks to EpisodeIntroductionClickListener the same way; on recreation it
 * also reloads the series from offline storage or the network. The other methods read view model
 * values and write binding views, so they may run only while the view exists.
 */
package com.selrevik.video.fragment.home

import app.storage.SessionManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.episode.EpisodeIntroductionClickListener
import app.episode.EpisodeIntroductionObserver
import app.episode.EpisodeIntroductionSelectLambda
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.activity.detail.DownloadSeriesDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.FragmentIntroductionBinding
import com.selrevik.video.view.adapter.detail.PlayListAdapter
import com.selrevik.video.viewmodel.PlayerViewModel
import com.tencent.mars.xlog.Log
import util.lifecycleLazy
import dialogs.LoadingDialog
import app.coroutine.AppDispatchers
import app.download.SeriesDownloader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.comment.CheckEpUpdate
import app.comment.RecommendLoader
import app.comment.SeriesLoadedHandler
import com.selrevik.video.bean.netapi.response.CheckReqEpUpdateResponse
import resource.Resource

class EpisodeIntroduction : FSBaseFragment<FragmentIntroductionBinding>(
    R.layout.fragment_introduction, FragmentIntroductionBinding::bind
) {
    /**
     * Scoped to the activity, so its values survive view recreation, which the restore path in
     * onViewCreated relies on.
     */
    val viewModel: PlayerViewModel by activityViewModels()
    val playListAdapter by lifecycleLazy { PlayListAdapter() }
    /**
     * Dismissed in onStop but cleared only in onDestroyView, so the reference can outlive a stop.
     */
    var downloadDialog: DownloadSeriesDialog? = null
    /**
     * Built on first access from requireActivity(), which throws if the fragment is not attached;
     * the first lambda dismisses the dialog.
     */
    val loadingDialog by lifecycleLazy({ dialog: LoadingDialog -> dialog.dismiss() }) {
        LoadingDialog(requireActivity())
    }

    /**
     * Does nothing when logged out or when no show id is set; otherwise it starts the
     * episode-update check and routes the result to an observer tagged 8.
     */
    fun observeShowData() {
        if (!SessionManager.isLoggedIn()) {
            return
        }
        viewModel.showIdLiveData.value?.let { showId ->
            val resultLiveData = MutableLiveData<Resource<CheckReqEpUpdateResponse>>()
            // The check sets the LiveData on the launching (main) dispatcher
            viewModel.viewModelScope.launch {
                CheckEpUpdate(resultLiveData, showId)()
            }
            // The check runs in viewModelScope, but the observer follows the view lifecycle. Each
            // call adds one more LiveData and observer.
            resultLiveData.observe(viewLifecycleOwner, EpisodeIntroductionObserver(this, 8))
        }
    }

    fun updateDownloadVisibility() {
        // Hidden for offline sources or when the playing episode has external equal to 1; with no
        // playing episode the button stays visible.
        binding.llDownloadLayout.visibility = if (viewModel.isOfflineSource()) {
            // 离线源禁用下载按钮
            View.GONE
        } else if (viewModel.playEpisodeLiveData.value?.external == 1) {
            // 外源剧情禁用下载按钮
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun updateRecommendVisibility() {
        // 有推荐连播内容，显示推荐连播入口。
        val recommendDequeSize: Int = viewModel.recommendDequeSize.value!!.toInt()
        binding.tvLikeUp.visibility = if (recommendDequeSize > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setPlayerViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.apply {
            // One observer instance serves all three index sources, so a change to the language,
            // resolution or source index is handled by the same object.
            val dataObserver = EpisodeIntroductionObserver(this@EpisodeIntroduction, 0)
            langIndexDistinct.observe(viewLifecycleOwner, dataObserver)
            resolutionIndexDistinct.observe(viewLifecycleOwner, dataObserver)
            sourceIndexDistinct.observe(viewLifecycleOwner, dataObserver)

            seriesLive.observe(viewLifecycleOwner, EpisodeIntroductionObserver(this@EpisodeIntroduction, 1))

            episodesLive.observe(viewLifecycleOwner, EpisodeIntroductionObserver(this@EpisodeIntroduction, 2))

            playEpisodeLive.observe(viewLifecycleOwner, EpisodeIntroductionObserver(this@EpisodeIntroduction, 3))
        }

        // Runs only on recreation, using the show id still held by the view model to rebuild the
        // series and the episode list.
        if (savedInstanceState != null) {
            with(viewModel) {
                showIdLiveData.value?.let {
                    if (isOfflineSource()) {
                        val series = SeriesDownloader.instance.getSeriesWithSortedPlays(it)
                        if (series != null) {
                            seriesLiveData.value = series
                            shareForcedLiveData.value = series.shareForced
                            // Any sort other than 0, including no value, reverses the order: plays
                            // e1, e2, e3 with sort 1 become e3, e2, e1, while sort 0 keeps the
                            // stored order.
                            episodesLiveData.value = sortLiveData.value.let { sort ->
                                if (sort != 0) series.plays?.toMutableList()?.reversed()
                                else series.plays?.toMutableList()
                            }
                        }
                    } else {
                        loadSeriesDetail(it, SeriesLoadedHandler(this))
                    }
                }
            }
        }

        viewModel.homeRecommendSeriesLive.observe(viewLifecycleOwner, EpisodeIntroductionObserver(this, 4))

        updateRecommendVisibility()

        viewModel.recommendDequeSize.observe(viewLifecycleOwner, EpisodeIntroductionObserver(this, 5))

        viewModel.videoSourcePage.observe(viewLifecycleOwner, EpisodeIntroductionObserver(this, 6))

        val minState = Lifecycle.State.STARTED
        if (minState == Lifecycle.State.INITIALIZED || minState == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("minState must be between INITIALIZED and DESTROYED")
        }
        // Collects only while the view is at least STARTED; below that the collection is
        // cancelled, and it restarts on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                launch {
                    // collectLatest cancels the handling of the previous user value when a new one
                    // arrives. A non-null user reruns the update check, and null refreshes the
                    // update button from the current series.
                    SessionManager.userInfoFlow.collectLatest {
                        if (it != null) {
                            observeShowData()
                        } else {
                            viewModel.seriesLive.value?.let {
                                updateMoreButton(it)
                            }
                        }
                    }
                }
            }
        }

        viewModel.downloadedEpisodeLive.observe(viewLifecycleOwner, EpisodeIntroductionObserver(this, 7))

        // Keep parent pagers from taking over the play list's touch gestures
        binding.rvPlayList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The framework resets the disallow flag at each new gesture, so it is requested
                // again on every ACTION_DOWN. Returning false leaves every event to the
                // RecyclerView itself.
                if (e.action == MotionEvent.ACTION_DOWN) {
                    binding.rvPlayList.parent?.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        playListAdapter.onItemClick = EpisodeIntroductionSelectLambda(this)
        binding.rvPlayList.adapter = playListAdapter

        // Each clickable view gets its own EpisodeIntroductionClickListener with a distinct
        // integer from 0 to 10; the sort text and the sort icon use different codes.
        binding.tvSortText.setOnClickListener(EpisodeIntroductionClickListener(
            this, 0))

        binding.ivSort.setOnClickListener(EpisodeIntroductionClickListener(
            this, 2))

        binding.tvQuickLocate.setOnClickListener(EpisodeIntroductionClickListener(
            this, 3))

        binding.tvMorePlay.setOnClickListener(EpisodeIntroductionClickListener(
            this, 4))

        binding.llResolution.setOnClickListener(EpisodeIntroductionClickListener(
            this, 5))

        binding.llPlayMessage.setOnClickListener(EpisodeIntroductionClickListener(
            this, 6))

        binding.llLang.setOnClickListener(EpisodeIntroductionClickListener(
            this, 7))

        binding.llDownloadLayout.setOnClickListener(EpisodeIntroductionClickListener(
            this, 8))

        binding.tvReqUpdate.setOnClickListener(EpisodeIntroductionClickListener(
            this, 9))

        binding.tvLikeRefresh.setOnClickListener(EpisodeIntroductionClickListener(
            this, 10))

        binding.tvLikeUp.setOnClickListener(EpisodeIntroductionClickListener(
            this, 1))
    }

    /**
     * Starts the refresh animation and runs RecommendLoader with the series' channelId and
     * showTypeId.
     */
    fun loadEpisodes(series: Series) {
        binding.refreshingRecommend.playAnimation()
        // The launched block uses only these locals, so it holds no reference to the fragment
        // while it runs in viewModelScope, which outlives the view.
        val model = viewModel
        val channelId = series.channelId
        val showTypeId = series.showTypeId
        // The loader requests on io and sets the LiveData on main
        model.viewModelScope.launch {
            RecommendLoader(model, channelId, showTypeId).load()
        }
    }

    /**
     * Both values must be set. indexOf uses equality, so a playing episode at index 2 scrolls to
     * position 2, and one absent from the list (-1) leaves the list where it is.
     */
    fun scrollToCurrentEpisode() {
        val currentEpisode = viewModel.playEpisodeLive.value ?: return
        val episodes = viewModel.episodesLive.value ?: return
        val currentIndex = episodes.indexOf(currentEpisode)
        if (currentIndex >= 0) {
            binding.rvPlayList.scrollToPosition(currentIndex)
        }
    }

    /**
     * Shows and re-enables the request button only for an episode-based series that has not ended,
     * and returns whether the button is shown. isEpisodes 1 with isEpisodesEnd 0 gives true;
     * isEpisodesEnd 1 gives false.
     */
    fun updateMoreButton(series: Series): Boolean {
        // 是否有更多
        if (series.isEpisodes == 1 && series.isEpisodesEnd != 1) {
            binding.tvReqUpdate.visibility = View.VISIBLE
            binding.tvReqUpdate.isEnabled = true
            return true
        } else {
            binding.tvReqUpdate.visibility = View.GONE
            return false
        }
    }

    /**
     * Each selector is updated only if its index is set; the matching series list must be non-null
     * and contain that index, or the call throws. With one option or an offline source, the arrow
     * turns INVISIBLE, keeping its space, and the row stops being clickable.
     */
    fun updateSelectorTexts(series: Series) {
        viewModel.sourceIndexDistinct.value?.let { index ->
            binding.tvSource.text =
                String.format(getString(R.string.play_source, series.playSources!![index].sourceName))
            binding.sourceArrow.visibility =
                if (series.playSources!!.size > 1 && viewModel.isOfflineSource().not()) View.VISIBLE else View.INVISIBLE
            // The source count controls llResolution, and the resolution count below controls
            // llPlayMessage.
            binding.llResolution.isClickable = series.playSources!!.size > 1 && viewModel.isOfflineSource().not()
        }
        viewModel.resolutionIndexDistinct.value?.let { index ->
            binding.tvResolution.text = String.format(getString(R.string.play_resolution, series.playResolutions!![index]))
            binding.resolutionArrow.visibility =
                if (series.playResolutions!!.size > 1 && viewModel.isOfflineSource().not()) View.VISIBLE else View.INVISIBLE
            binding.llPlayMessage.isClickable = series.playResolutions!!.size > 1 && viewModel.isOfflineSource().not()
        }
        viewModel.langIndexDistinct.value?.let { index ->
            binding.tvLang.text = String.format(getString(R.string.play_lang, series.playLangs!![index].langName))
            binding.langArrow.visibility =
                if (series.playLangs!!.size > 1 && viewModel.isOfflineSource().not()) View.VISIBLE else View.INVISIBLE
            binding.llLang.isClickable = series.playLangs!!.size > 1 && viewModel.isOfflineSource().not()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        downloadDialog?.dismiss()
        downloadDialog = null
    }

    override fun onStop() {
        super.onStop()
        downloadDialog?.dismiss()
    }

    fun playEpisode(episode: Episode) {
        val showId = viewModel.showIdLiveData.value
        // Without a show id nothing is played; videoSourcePage must hold a value, or the !!
        // throws.
        if (showId == null) {
            Log.w(logTag, "Had closed player.")
            return
        }
        viewModel.play(showId, episode, viewModel.videoSourcePage.value!!)
    }
}
