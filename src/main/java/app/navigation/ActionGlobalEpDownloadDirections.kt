/*
 * Carries a series code string to the R.id.action_global_epDownload action, put under the
 * "seriesIdCode" key in a Bundle that is built anew each time arguments is read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevik.video.awesome.R

data class ActionGlobalEpDownloadDirections(
  val seriesIdCode: String
) : NavDirections {
  override val actionId: Int get() {
    return R.id.action_global_epDownload
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("seriesIdCode", this.seriesIdCode)
    return result
  }

  override fun toString(): String {
    return "ActionGlobalEpDownload(seriesIdCode=$seriesIdCode)"
  }
}
