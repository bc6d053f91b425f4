/*
 * Forwards a click on a message row's user to the adapter's onUserClick for kinds 0 to 2, and
 * ignores the click for any other kind.
 */
package app.view.listener

import android.view.View
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.view.adapter.MessageAdapter

class MessageClickListener : View.OnClickListener {
    private val adapter: MessageAdapter
    private val message: Message
    private val kind: Int

    constructor(adapter: MessageAdapter, message: Message) {
        this.adapter = adapter
        this.message = message
        // The two-argument form sets kind 3, so its listener does nothing when clicked.
        kind = 3
    }

    constructor(message: Message, adapter: MessageAdapter, kind: Int) {
        this.adapter = adapter
        this.message = message
        this.kind = kind
    }

    override fun onClick(v: View?) {
        when (kind) {
            0, 1, 2 -> {
                // Messages with no user are ignored.
                message.user?.let {
                    adapter.onUserClick?.invoke(it)
                }
            }
            else -> {
                // other kinds have no action
            }
        }
    }
}
