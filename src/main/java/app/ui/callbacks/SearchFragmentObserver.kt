/*
 * A single LiveData observer for the search screen, where kind fixes the expected value: a
 * navigation id, a hint string, hot words, or history strings. Values are cast without a check, so
 * each instance must observe data of its kind's type.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.SearchHotWord
import com.selrevik.video.fragment.SearchFragment

class SearchFragmentObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Int?
                if (it != null && it == R.id.nav_home_search) {
                    fragment.markRefreshing()
                }
            }
            1 -> {
                val it = value as String?
                if (fragment.catId == 2) {
                    fragment.binding.searchLayout.edtSearch.hint = fragment.getString(R.string.recmd_search_hint_2)
                } else {
                    fragment.binding.searchLayout.edtSearch.hint = it
                }
            }
            2 -> {
                val it = value as List<SearchHotWord>?
                fragment.hotAdapter.submitList(it)
                fragment.hotAdapter.notifyDataSetChanged()
            }
            else -> {
                val it = value as List<String>?
                if (it != null) {
                    fragment.binding.setEmpty(it.isEmpty())
                    fragment.historyAdapter.submitList(it)
                    fragment.historyAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
