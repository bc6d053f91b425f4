package app.comment

import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.viewmodel.PlayerViewModel

/**
 * Fans a freshly-loaded [Series] out across the relevant [PlayerViewModel] LiveData channels
 * in one pass: stores it, surfaces `shareForced`, and publishes the episode list in its own
 * order when the sort value is 0, reversed otherwise.
 */
internal class SeriesLoadedHandler(private val viewModel: PlayerViewModel) : (Series) -> Unit {
    override fun invoke(series: Series) {
        viewModel.seriesLiveData.value = series
        viewModel.shareForcedLiveData.value = series.shareForced
        // Only a sort value of exactly 0 keeps the list's order; null counts as non-zero and
        // reverses it. Null plays publishes null episodes.
        val episodes =
            if (viewModel.sortLiveData.value == 0) series.plays?.toMutableList()
            else series.plays?.toMutableList()?.reversed()
        viewModel.episodesLiveData.value = episodes
    }
}
