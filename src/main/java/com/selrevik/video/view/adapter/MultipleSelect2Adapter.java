/*
 * Base list adapter adding multi-select over an in-memory list, tracked as a set of adapter
 * positions plus a selection-mode flag. Subclass holders extend ItemView, whose bind shows the
 * checkbox only in selection mode, ticks it from the set, and installs checkbox, long-click and
 * click listeners built from this adapter and the row's position or item. Mode changes and bulk
 * select or clear refresh every row and notify the optional SelectionListener.
 */
package com.selrevik.video.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.episode.CommentActionClickListener;

import app.view.listener.ItemLongClickListener;

import dialogaction.OptionClickListener;

public abstract class MultipleSelect2Adapter<T, VH extends MultipleSelect2Adapter.ItemView<T>> extends RecyclerView.Adapter {
    public List<T> items = new ArrayList<>();
    public ClickListener<T> clickListener;
    public LongClickListener<T> longClickListener;
    public SelectionListener listener;
    /**
     * Positions are not shifted when items change, so getSelectedItems skips any that are past the
     * end.
     */
    public Set<Integer> selectedPositions = new HashSet<>();
    public boolean selectionMode = false;

    public interface ClickListener<T> {
        void onItemClick(T data);
    }

    /**
     * Declares no methods; a listener passed in is only stored.
     */
    public interface LongClickListener<T> {

    }

    public interface SelectionListener {
        void onSelectionModeChanged(boolean select);

        void onSelectionChanged();
    }

    public void setClickListener(ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(LongClickListener<T> longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Does not enter selection mode. Outside it the positions added here are ignored by
     * getSelectedItems, and they are cleared by the next mode switch.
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
        // Outside selection mode the result is always empty. The order follows HashSet iteration,
        // which is not guaranteed to match position order.
        if (!selectionMode) {
            return items;
        }
        for (Integer pos: selectedPositions) {
            if (pos < getItemCount()) {
                items.add(this.items.get(pos));
            }
        }
        return items;
    }

    public boolean isAllSelected() {
        // Compares sizes only, so an empty list with nothing selected counts as all selected.
        return getItemCount() == selectedPositions.size();
    }

    public void setSelectionMode(boolean selectionMode) {
        // Setting the current mode again does nothing and keeps the selection; a real switch in
        // either direction discards it.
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

    /**
     * Stays in the current mode, and reports through onSelectionChanged rather than
     * onSelectionModeChanged.
     */
    public void clearSelection() {
        int oldLength = getItemCount();
        this.selectedPositions.clear();
        this.notifyItemRangeChanged(0, oldLength);
        if (this.listener != null) {
            this.listener.onSelectionChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract static class ItemView<T> extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ItemView(View view) {
            super(view);
        }

        public abstract CheckBox getCheckBox();

        /**
         * Each bind installs fresh listeners built from this pos and data, so a recycled holder
         * never keeps another row's handlers.
         */
        public void bind(T data, int pos, MultipleSelect2Adapter adapter) {
            getCheckBox().setVisibility(adapter.selectionMode ? View.VISIBLE : View.GONE);
            getCheckBox().setChecked(adapter.selectedPositions.contains(pos));
            getCheckBox().setOnClickListener(
                new OptionClickListener(this, adapter, pos)
            );
            this.itemView.setOnLongClickListener(
                new ItemLongClickListener(adapter, data)
            );
            this.itemView.setOnClickListener(
                new CommentActionClickListener(this, adapter, data)
            );

        }
    }

    /**
     * Casts every holder to ItemView, so each holder a subclass creates must extend it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemView)holder).bind(this.items.get(position), position, this);
    }
}
