// Stand-in for FlexibleAdapter 5.1.0's eu.davidea.viewholders.ExpandableViewHolder: a click on the
// item expands or collapses it, then goes to the item click listener.
package eu.davidea.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    protected boolean isViewExpandableOnClick() {
        return true;
    }

    protected void toggleExpansion() {
        int position = getFlexibleAdapterPosition();
        if (position == -1) {
            return;
        }
        if (mAdapter.isExpanded(position)) {
            mAdapter.collapse(position);
        } else {
            mAdapter.expand(position);
        }
    }

    @Override
    public void onClick(View view) {
        if (isViewExpandableOnClick() && mAdapter.isEnabled(getFlexibleAdapterPosition())) {
            toggleExpansion();
        }
        super.onClick(view);
    }
}
