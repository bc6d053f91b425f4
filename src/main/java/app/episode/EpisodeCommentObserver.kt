/*
 * One observer class serves several LiveData sources of the comment screen, and kind fixes how
 * each changed value is cast and applied to the owner. A new first episode resets the root comment
 * state and loading flags. Other kinds refresh the hint, switch keyboard observation on or off by
 * an integer value, or redraw the whole comment list.
 */
package app.episode

import androidx.lifecycle.Observer
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.fragment.home.EpisodeComment
import com.selrevik.video.view.adapter.EpCommentAdapter

/**
 * kind must match the type the observed LiveData emits, because each branch casts o differently
 * and a mismatch throws.
 */
class EpisodeCommentObserver(val owner: EpisodeComment, val kind: Int) : Observer<Any?> {
    override fun onChanged(o1: Any?) {
        when (kind) {
            0 -> {
                val t = owner
                val firstEpisode = o1 as Episode?
                if (firstEpisode != null && t.playerViewModel.seriesLive.value != null) {
                    t.viewModel.rootCommentState.set(firstEpisode)
                    // loadingMore is true only when cntSortByHot is exactly 1; a value of 0 or 2
                    // gives false.
                    t.viewModel.loadingMore.value = t.playerViewModel.cntSortByHot == 1
                    t.viewModel.isLoading.value = true
                }
            }
            1 -> {
                val t = owner
                t.updateHint()
            }
            2 -> {
                val t = owner
                val heightDiff = o1 as Int?
                if (heightDiff != 1) {
                    t.startKeyboardObserving()
                } else {
                    t.stopKeyboardObserving()
                }
            }
            3 -> {
                val t = owner
                (t.pagingAdapter as EpCommentAdapter).notifyDataSetChanged()
            }
            else -> {
                val t = owner
                val state = o1 as Int?
                if (state == 5) {
                    t.emojiPopup.dismiss()
                    t.startKeyboardObserving()
                } else if (state == 4 || state == 3) {
                    t.stopKeyboardObserving()
                }
            }
        }
    }

}
