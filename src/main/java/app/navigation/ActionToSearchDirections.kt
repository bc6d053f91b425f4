/*
 * Sends the search text, source page and category id to R.id.action_to_search under the keys
 * "search_text", "source_page" and "cat_id".
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevik.video.awesome.R

data class ActionToSearchDirections(
  val searchText: String?,
  val sourcePage: String,
  val catId: Int
) : NavDirections {
  override val actionId: Int get() {
    return R.id.action_to_search
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("cat_id", this.catId)
    // searchText may be null; Bundle.putString stores the null, and the destination reads it back
    // as null.
    result.putString("search_text", this.searchText)
    result.putString("source_page", this.sourcePage)
    return result
  }

  override fun toString(): String {
    return "ActionToSearch(searchText=$searchText, sourcePage=$sourcePage, catId=$catId)"
  }
}
