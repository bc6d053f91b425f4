/*
 * Paging adapter base with the same position-based multi-select, reading items through peek.
 * MultipleHolder wraps a subclass's item view in a shared layout that adds a checkbox.
 * onItemClickCallback is the click handler: in selection mode it toggles the clicked position,
 * refreshes that row and notifies the listener, and otherwise it forwards the item to
 * clickListener. Switching mode clears the selection and refreshes all rows.
 */
package com.selrevik.video.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevik.video.awesome.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MultipleSelectAdapter<T, H extends RecyclerView.ViewHolder> extends BasePagingAdapter<T, H> {
    public ClickListener<? super T> clickListener;
    public SelectionListener listener;
    /**
     * Holds adapter positions, which are not remapped when the paged data changes.
     */
    public Set<Integer> selectedPositions = new HashSet<>();
    public boolean selectionMode = false;

    public interface ClickListener<T> {
        void onItemClick(T data);
    }

    public interface SelectionListener {
        void onSelectionModeChanged(boolean select);

        void onSelectionChanged();
    }

    public class MultipleHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public CheckBox checkBox;

        public MultipleHolder(View itemView) {
            // The wrapper layout becomes this holder's itemView, and the passed view is added into
            // its container, so itemView is not the view given. The passed view must have no
            // parent yet, or addView throws.
            super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_multiple_select, null, false));
            checkBox = this.itemView.findViewById(R.id.ck_multiple);
            container = this.itemView.findViewById(R.id.fl_multiple);
            container.addView(itemView);
        }
    }

    /**
     * Row click (checkbox or container): in selection mode toggles the position, otherwise hands
     * a non-null item to clickListener.
     */
    public kotlin.jvm.functions.Function2<Integer, T, kotlin.Unit> onItemClickCallback = (position, item) -> {
        if (selectionMode) {
            // remove returns false when the position was absent, which turns remove-then-add into
            // a toggle.
            if (!selectedPositions.remove(position)) {
                selectedPositions.add(position);
            }
            notifyItemChanged(position);
            if (listener != null) {
                listener.onSelectionChanged();
            }
        } else if (clickListener != null && item != null) {
            clickListener.onItemClick(item);
        }
        // Kotlin's Function2 needs a Unit result, even though the caller gets no value from it.
        return kotlin.Unit.INSTANCE;
    };

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public MultipleSelectAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public void setClickListener(ClickListener<? super T> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Works even outside selection mode, where getSelectedItems ignores these positions.
     */
    public void selectAll() {
        int oldLength = getItemCount();
        for (int i = 0; i < oldLength; i++) {
            this.selectedPositions.add(i);
        }

        this.notifyItemRangeChanged(0, oldLength);
        if (this.listener != null) {
            this.listener.onSelectionChanged();
        }
    }

    public List<T> getSelectedItems() {
        List<T> items = new ArrayList<>();
        if (!selectionMode) {
            return items;
        }
        for (Integer pos: selectedPositions) {
            if (pos < getItemCount()) {
                items.add(this.peek(pos));
            }
        }
        return items;
    }

    public boolean isAllSelected() {
        // Size comparison only, so an empty adapter with no selection returns true.
        return getItemCount() == selectedPositions.size();
    }

    public void setSelectionMode(boolean selectionMode) {
        // Re-setting the current mode keeps the selection; a real switch discards it.
        if (selectionMode == this.selectionMode) {
            return;
        }
        this.selectionMode = selectionMode;
        this.selectedPositions.clear();
        this.notifyItemRangeChanged(0, getItemCount());
        if (this.listener != null) {
            this.listener.onSelectionModeChanged(this.selectionMode);
        }
    }
}
