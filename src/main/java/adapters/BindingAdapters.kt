package adapters

import android.view.View
import com.selrevik.video.view.PageLoadingView
import com.selrevik.video.view.PageState

/** The binding adapters the generated bindings call. */
object BindingAdapters {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setContentVisible(view: View, visible: Boolean) {
        setVisible(view, visible)
    }

    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    fun bindSelected(view: View, selected: Boolean) {
        setSelected(view, selected)
    }

    /** A null state shows the view with no pane, as NONE does. */
    @JvmStatic
    fun setPageState(view: PageLoadingView, state: PageState?) {
        view.setPage(state ?: PageState.NONE)
    }

    @JvmStatic
    fun bindPageState(view: PageLoadingView, state: PageState?) {
        setPageState(view, state)
    }
}
