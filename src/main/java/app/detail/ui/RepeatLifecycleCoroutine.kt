/*
 * Each time the activity reaches the given lifecycle state, this registers an observer on the
 * player view model's series. It then loads that series' cover image into the UPnP cover view. The
 * call suspends until the activity's lifecycle is destroyed.
 */
package app.detail.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.activity.detail.UpnpControlLayout
import app.fresco.FrescoUtil
import kotlinx.coroutines.launch
import panel.PlaybackSelection

suspend fun repeatLifecycleCoroutine(
    activity: FragmentActivity,
    source: Lifecycle.State,
    layout: UpnpControlLayout,
    lifecycleOwner: FragmentActivity
) {
    activity.repeatOnLifecycle(source) {
        launch {
            layout.playerVm.series.observe(lifecycleOwner) { series ->
                if (series != null) {
                    // A series already chosen in PlaybackSelection wins over the emitted one, so
                    // the emitted series only sets the cover when nothing is chosen.
                    val url = PlaybackSelection.currentSeries.let { current ->
                        if (current == null) series.showImg else current.showImg
                    }
                    // A null image URL leaves the cover as it was.
                    if (url != null) {
                        FrescoUtil.loadUrlWithOptions(
                            layout.binding.upnpCover,
                            url,
                            width = 960,
                            height = 540,
                            aspectRatio = 960.toFloat()
                        )
                    }
                }
            }
        }
    }
}
