// Stand-in for FlexibleAdapter's item interface (eu.davidea.flexibleadapter.items.IFlexible), which
// the app carries relocated in app.flexible. Only the members the app and the adapter use.
package app.flexible;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public interface FlexibleItem<VH extends RecyclerView.ViewHolder> {

    boolean isEnabled();

    boolean isDraggable();

    void setDraggable(boolean draggable);

    /** The layout this item inflates; also its view type. */
    int getLayoutRes();

    int getItemViewType();

    VH createViewHolder(View view, FlexibleAdapter<FlexibleItem> adapter);

    void bindViewHolder(FlexibleAdapter<FlexibleItem> adapter, VH holder, int position,
            List<Object> payloads);

    /** Whether replacing this item by newItem must rebind it. */
    boolean shouldNotifyChange(FlexibleItem newItem);
}
