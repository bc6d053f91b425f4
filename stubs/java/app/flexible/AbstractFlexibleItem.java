// Stand-in for FlexibleAdapter's eu.davidea.flexibleadapter.items.AbstractFlexibleItem (relocated
// by the app into app.flexible): the item state and defaults of FlexibleItem.
package app.flexible;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder>
        implements FlexibleItem<VH> {

    protected boolean mEnabled = true;
    protected boolean mDraggable = false;

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public boolean isDraggable() {
        return mDraggable;
    }

    @Override
    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    @Override
    public int getItemViewType() {
        return getLayoutRes();
    }

    @Override
    public boolean shouldNotifyChange(FlexibleItem newItem) {
        return true;
    }

    @Override
    public abstract boolean equals(Object o);

    /**
     * Binds nothing in this stub, whereas FlexibleAdapter's AbstractFlexibleItem leaves
     * bindViewHolder abstract, so there each subclass must implement it.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<FlexibleItem> adapter, VH holder, int position,
            List<Object> payloads) {
    }
}
