/*
 * Passes a row click to the onItemClick callback of either a StoryAdapter or a ProfileEditAdapter.
 * Which public constructor was used decides the single non-null adapter, and the row position is
 * fixed when the listener is made.
 */
package androidx.navigation

import android.view.View
import com.selrevik.video.view.adapter.ProfileEditAdapter
import com.selrevik.video.view.adapter.StoryAdapter

/** Row click of a paged adapter: hands the row's item and position to the adapter's onItemClick. */
class PagedRowClickListener private constructor(
    private val storyAdapter: StoryAdapter?,
    private val profileEditAdapter: ProfileEditAdapter?,
    private val position: Int,
) : View.OnClickListener {

    constructor(adapter: StoryAdapter, position: Int) : this(adapter, null, position)

    constructor(adapter: ProfileEditAdapter, position: Int) : this(null, adapter, position)

    override fun onClick(v: View) {
        // When peek gives null for the position, or no onItemClick is set, the click is dropped.
        storyAdapter?.let { adapter ->
            adapter.peek(position)?.let { adapter.onItemClick?.invoke(it, position) }
        }
        profileEditAdapter?.let { adapter ->
            adapter.peek(position)?.let { adapter.onItemClick?.invoke(it, position) }
        }
    }
}
