/*
 * Forwards a URL clicked in message text to the adapter's onUrlClick, if one is set.
 */
package app.view.listener

import com.selrevik.video.view.adapter.MessageAdapter

class MessageTextCallback(private val adapter: MessageAdapter) : (String) -> Unit {
    override fun invoke(url: String) {
        adapter.onUrlClick?.invoke(url)
    }
}
