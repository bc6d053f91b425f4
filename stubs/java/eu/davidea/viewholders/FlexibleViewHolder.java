// Stand-in for FlexibleAdapter 5.1.0's eu.davidea.viewholders.FlexibleViewHolder (the served AAR is
// built for Java 21): a view holder that reports clicks to its FlexibleAdapter's item click
// listener and may give animators for scroll animations.
package eu.davidea.viewholders;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    protected final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        super(view);
        mAdapter = adapter;
        view.setOnClickListener(this);
    }

    public int getFlexibleAdapterPosition() {
        return getBindingAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !mAdapter.isEnabled(position)) {
            return;
        }
        FlexibleAdapter.OnItemClickListener listener = mAdapter.mItemClickListener;
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    /** Elevation of the view while activated; 0 keeps the layout's own. */
    public float getActivationElevation() {
        return 0f;
    }

    /** Adds the animators to run when the item scrolls into sight. */
    public void scrollAnimators(@NonNull List<Animator> animators, int position,
            boolean isForward) {
    }
}
