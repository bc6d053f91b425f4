/*
 * Hot-word click callback: a word with a non-null keyword is written into the search box and a
 * search runs with the HOT source, while a null keyword does nothing.
 */
package app.ui.callbacks

import com.selrevik.video.bean.parcel.SearchHotWord
import com.selrevik.video.fragment.SearchFragment
import com.selrevik.video.statistics.StatisticsSource

class SearchHotWordClickHandler(private val fragment: SearchFragment) : (SearchHotWord) -> Unit {
    override fun invoke(hotWord: SearchHotWord) {
        val keyword = hotWord.keyword
        if (keyword != null) {
            fragment.binding.searchLayout.edtSearch.setText(keyword)
            fragment.search(StatisticsSource.HOT)
        }
    }
}
