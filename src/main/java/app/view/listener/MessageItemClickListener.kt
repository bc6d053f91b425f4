/*
 * Passes a click on a message row to the adapter's onItemClick, along with the message and the row
 * position given at construction.
 */
package app.view.listener

import android.view.View
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.view.adapter.MessageAdapter

class MessageItemClickListener(
    private val adapter: MessageAdapter,
    private val item: Message,
    private val position: Int,
    // every kind triggers the same item callback
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClick?.accept(item, position)
    }
}
