/*
 * Removes every series currently held by the fragment's adapter.
 */
package app.ui.callbacks

import com.selrevik.video.fragment.SeriesDownloadFragment

class SeriesDownloadReloadAction(private val fragment: SeriesDownloadFragment): () -> Unit {
    override fun invoke() {
        fragment.removeSeries(fragment.adapter.items)
    }
}
