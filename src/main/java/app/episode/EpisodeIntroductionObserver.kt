/*
 * Applies LiveData values to the episode introduction screen through one observer class, with kind
 * deciding how the value is cast and which widgets change. Most branches read the owner's
 * viewModel and binding and skip network-backed steps when the source is offline. A new series
 * resets list state, update tips and selectors and then loads episodes. Episode changes refresh
 * the play list and scroll to the current episode, while other kinds fill six recommendation
 * tiles, the sort label and the update-request button.
 */
package app.episode

import kotlin.jvm.internal.Ref
import android.util.SparseBooleanArray
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.CheckReqEpUpdateResponse
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.statistics.PageName
import app.common.showToast
import app.toast.CollectionUtils
import app.toast.dpToPx
import kotlinx.coroutines.launch
import app.fresco.loadUrl
import screen.ScreenUtils
import resource.Resource
import resource.Success
import app.calendar2.TaggedClickListener

/**
 * kind must be fixed to the source LiveData, because o is cast per branch and a mismatch throws
 * ClassCastException.
 */
class EpisodeIntroductionObserver(val owner: EpisodeIntroduction, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val t = owner
                // Ignores o and re-reads seriesLive; nothing happens while it is null.
                t.viewModel.seriesLive.value?.let {series ->
                    t.updateSelectorTexts(series)
                    if (!t.viewModel.isOfflineSource()) {
                        val model = t.viewModel
                        val showIdCode = series.showIdCode
                        // The three index LiveData must hold values and the series lists must be
                        // non-null, or !! throws; an index out of range also throws.
                        val langId = series.playLangs!![t.viewModel.playLangIndex.value!!].langId
                        val sourceId = series.playSources!![t.viewModel.playSourceIndex.value!!].sourceId
                        val resolution = series.playResolutions!![t.viewModel.playResolutionIndex.value!!]

                        // The load runs in viewModelScope, so it is cancelled together with the
                        // view model.
                        model.viewModelScope.launch {
                            model.playLoader.baseLoad(
                                showIdCode,
                                langId,
                                sourceId,
                                resolution,
                            )
                        }
                    }
                }
            }
            1 -> {
                val t = owner
                val series = o as Series?
                if (series != null) {
                    // Lists, history and tab index are reset unless the screen came from
                    // DETAIL_RECOMMEND; sourcePageLiveData must already hold a value.
                    if (t.viewModel.sourcePageLiveData.value!!.page != PageName.DETAIL_RECOMMEND) {
                        t.viewModel.seriesListLiveData.value = emptyList()
                        t.viewModel.seriesHistory.clear()
                        t.viewModel.tabIndexLiveData.value = 0
                    }
                    t.binding.scrollView.scrollTo(0, 0)
                    t.binding.expandTvDesc.applyText(series.showDesc, TextView.BufferType.NORMAL, SparseBooleanArray(), 0)

                    if (!t.viewModel.isOfflineSource()) {
                        t.binding.groupMaybeLikeAll.visibility = View.VISIBLE
                        t.updateSelectorTexts(series)

                        // 更新提示，是否完结
                        if (series.isEpisodes == 1) {
                            // Tip priority is the ended text, then episodesUpdateRemark, then
                            // episodesUpdateDesc; e.g. isEpisodesEnd 0 with an empty remark and a
                            // non-empty desc shows the desc.
                            if (series.isEpisodesEnd == 1) {
                                t.binding.tvUpdateTips.visibility = View.VISIBLE
                                t.binding.tvUpdateTips.text = t.getString(R.string.episode_end)
                            } else if (!series.episodesUpdateRemark.isNullOrEmpty()) {
                                t.binding.tvUpdateTips.visibility = View.VISIBLE
                                t.binding.tvUpdateTips.text = series.episodesUpdateRemark
                            } else if (!series.episodesUpdateDesc.isNullOrEmpty()) {
                                t.binding.tvUpdateTips.visibility = View.VISIBLE
                                t.binding.tvUpdateTips.text = series.episodesUpdateDesc
                            } else {
                                t.binding.tvUpdateTips.visibility = View.GONE
                            }
                        } else {
                            t.binding.tvUpdateTips.visibility = View.GONE
                        }
                        // observeShowData starts only when updateMoreButton returns true, but
                        // episodes load either way.
                        if (t.updateMoreButton(series)) {
                            t.observeShowData()
                        }
                        t.loadEpisodes(series)
                    }
                }
            }
            2 -> {
                val t = owner
                @Suppress("UNCHECKED_CAST")
                val lists = o as List<Episode>
                // The group shows for more than one episode or more than one language, resolution
                // or source; e.g. one episode offered in two resolutions still shows it.
                t.binding.chooseGroup.visibility =
                    if (lists.size > 1 || t.viewModel.seriesLive.value?.run {
                            CollectionUtils.size(playLangs) > 1
                                    || CollectionUtils.size(playResolutions) > 1
                                    || CollectionUtils.size(playSources) > 1
                        } == true) View.VISIBLE else View.GONE
                // submitList diffs against the old list, and the callback runs once the new list
                // is committed.
                t.playListAdapter.submitList(lists) {
                    // 等待布局计算完毕再执行
                    t.scrollToCurrentEpisode()
                }
            }
            3 -> {
                val t = owner
                val episode = o as Episode?
                if (episode != null) {
                    // The selected playIdCode is set first, then every row is rebound so the
                    // selection is redrawn.
                    t.playListAdapter.selectedPlayIdCode = episode.playIdCode
                    t.playListAdapter.notifyDataSetChanged()
                    t.scrollToCurrentEpisode()
                    t.updateDownloadVisibility()
                    // For offline sources the request-update button is hidden on each episode
                    // change.
                    if (t.viewModel.isOfflineSource()) {
                        t.binding.tvReqUpdate.isVisible = false
                    }
                }
            }
            4 -> {
                val t = owner

                val series = o as List<Series>
                t.binding.refreshingRecommend.run {
                    // The refresh animation is stopped and rewound before any result is shown,
                    // empty or not.
                    cancelAnimation()
                    setProgress(0f)
                }
                // An empty list hides the whole group and leaves the tiles as they were.
                if (series.isEmpty()) {
                    t.binding.groupMaybeLikeAll.isVisible = false
                } else {
                    t.binding.groupMaybeLikeAll.isVisible = true
                    // Tiles are filled by position; with 4 series, tiles 1 to 4 show and tiles 5
                    // and 6 are hidden, while series past the sixth are ignored.
                    for (i in 0..5) {
                        val itemBinding = when (i) {
                            0 -> t.binding.includeSmallImage1
                            1 -> t.binding.includeSmallImage2
                            2 -> t.binding.includeSmallImage3
                            3 -> t.binding.includeSmallImage4
                            4 -> t.binding.includeSmallImage5
                            5 -> t.binding.includeSmallImage6
                            else -> null
                        }
                        if (series.size > i) {
                            val seriesItem = series[i]
                            itemBinding?.root?.isVisible = true
                            itemBinding?.title?.text = seriesItem.showTitle
                            itemBinding?.cover?.let {
                                // showImg must be non-null, or !! throws.
                                it.loadUrl(
                                    seriesItem.showImg!!,
                                    500,
                                    700,
                                    ScreenUtils.getScreenWidth() / 4,
                                    120.dpToPx
                                )
                            }
                            itemBinding?.root?.setOnClickListener(
                                TaggedClickListener(
                                    t,
                                    Ref.ObjectRef<Series>().also { it.element = seriesItem }
                                )
                            )
                        } else {
                            // Unused tiles drop any listener left from an earlier, longer list.
                            itemBinding?.root?.setOnClickListener(
                                null
                            )
                            itemBinding?.root?.isVisible = false
                        }
                    }
                }
            }
            5 -> {
                val t = owner
                t.updateRecommendVisibility()
            }
            6 -> {
                val t = owner
                t.updateDownloadVisibility()
                // The group is hidden for offline sources and shown otherwise.
                t.binding.groupMaybeLikeAll.isVisible = !t.viewModel.isOfflineSource()
            }
            7 -> {
                val t = owner
                val sortType = o as Int?
                t.binding.tvSortText.setText(t.getText(if (sortType == 0) {
                    R.string.sort_positive
                } else {
                    R.string.sort_reverse
                }))
            }
            8 -> {
                val t = owner
                val state = o as Resource<CheckReqEpUpdateResponse>?
                if (state is Success) {
                    t.binding.tvReqUpdate.isVisible = true
                    t.binding.tvReqUpdate.isEnabled = state.data?.remind == 0
                } else {
                    t.binding.tvReqUpdate.isVisible = false
                }
            }
            else -> {
                val t = owner
                val state = o as Resource<BaseResponse>?
                if (state is Success) {
                    t.binding.tvReqUpdate.isEnabled = false
                    showToast(state.data?.msg.orEmpty(), R.drawable.toast_succeed_bg, false)
                } else {
                    t.binding.tvReqUpdate.isEnabled = true
                }
            }
        }
    }

}
