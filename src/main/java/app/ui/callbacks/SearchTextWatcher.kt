/*
 * Watches the search field but acts only in onTextChanged: empty text sets the binding's error
 * flag, and the clear button shows only when there is at least one character.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.toast.CollectionUtils
import com.selrevik.video.fragment.SearchFragment

class SearchTextWatcher(private val fragment: SearchFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (CollectionUtils.isEmpty(charSequence)) {
            fragment.binding.setError(true)
        }
        // Null text counts as length 0, which hides the button.
        if ((charSequence?.length ?: 0) <= 0) {
            fragment.binding.searchLayout.clearButton.visibility = View.GONE
        } else {
            fragment.binding.searchLayout.clearButton.visibility = View.VISIBLE
        }
    }
}
