package app.view.listener

import com.selrevik.video.view.adapter.StoryAdapter

/**
 * Passes a url tapped in a story comment to the adapter's onTagClick. Nothing happens if it is unset.
 */
class LinkClickListener(private val adapter: StoryAdapter) : (String) -> Unit {
    override fun invoke(url: String) {
        adapter.onTagClick?.invoke(url)
    }
}
