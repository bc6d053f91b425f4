package app.view.listener

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingInflater {

    /**
     * Inflates a data-binding layout with the inflater of context's view into root; adapters
     * pass their parent and attach false, as RecyclerView adds the view itself.
     */
    fun inflate(context: ViewGroup, layoutId: Int, root: ViewGroup?, attach: Boolean): ViewDataBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(context.context), layoutId, root, attach)
    }
}
