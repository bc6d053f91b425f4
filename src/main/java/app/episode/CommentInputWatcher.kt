package app.episode

import android.text.Editable
import android.text.TextWatcher
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.FragmentCommentDetailBinding

/**
 * Input watcher of the detail and dialogue screens: like the comment list's own watcher, the send
 * button turns accent once the trimmed text has 3 characters or more.
 */
class CommentInputWatcher(private val fragment: FSBaseFragment<FragmentCommentDetailBinding>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (fragment.viewDestroyed) return
        val ready = (s?.toString()?.trim()?.length ?: 0) >= 3
        fragment.binding.inputSend.setImageResource(if (ready) R.drawable.ic_send_accent else R.drawable.ic_send)
    }
}
