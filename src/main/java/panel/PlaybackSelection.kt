/*
 * Holds the currently selected series and episode process-wide; both start null.
 */
package panel

import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series

object PlaybackSelection {
    var currentSeries: Series? = null
    var currentEpisode: Episode? = null
}
