package app.episode

import com.selrevik.video.fragment.home.EpisodeIntroduction
import kotlinx.coroutines.CoroutineScope

// Scrolls the play list to the top once if requested, otherwise to the current episode.
internal fun EpisodeIntroduction.playListScrollTask(): suspend CoroutineScope.() -> Unit = {
    val model = viewModel
    val scrollToTop = model.scrollToTopPending
    model.scrollToTopPending = false
    if (scrollToTop) {
        // The flag is already reset, so the next run scrolls to the current episode instead.
        binding.rvPlayList.scrollToPosition(0)
    } else {
        scrollToCurrentEpisode()
    }
}
