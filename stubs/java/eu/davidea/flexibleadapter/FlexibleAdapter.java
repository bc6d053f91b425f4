// Stand-in for FlexibleAdapter 5.1.0's eu.davidea.flexibleadapter.FlexibleAdapter (the served AAR
// is built for Java 21 and javac 17 can't read it): a RecyclerView adapter over FlexibleItems,
// each giving its layout and view holder, with expandable items (their sub-items are inserted
// after them), item click listener and forward scroll animations. Sticky headers are only a flag
// here (no floating header view).
package eu.davidea.flexibleadapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.flexible.ExpandableItem;
import app.flexible.FlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FlexibleAdapter<T extends FlexibleItem> extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        /** @return true when the click activated the item */
        boolean onItemClick(View view, int position);
    }

    private final List<T> mItems;
    // These two lists stay empty in this stub, so the getters below always return empty views; the
    // real adapter fills them through its addScrollableHeader and addScrollableFooter methods.
    private final List<T> mScrollableHeaders = new ArrayList<>();
    private final List<T> mScrollableFooters = new ArrayList<>();
    /** One item per view type, to create its view holder. */
    private final SparseArray<T> mTypeInstances = new SparseArray<>();
    public OnItemClickListener mItemClickListener;
    private RecyclerView mRecyclerView;

    private boolean autoCollapseOnExpand = false;
    private boolean autoScrollOnExpand = false;
    private int mAnimateToLimit = 1000;
    private boolean notifyMoveOfFilteredItems = false;
    private boolean forwardAnimation = false;
    private boolean longPressDragEnabled = false;
    private boolean handleDragEnabled = false;
    private boolean headersSticky = false;
    private boolean headersShown = false;
    private int mLastAnimatedPosition = -1;

    public FlexibleAdapter(List<T> items) {
        this(items, null, false);
    }

    public FlexibleAdapter(List<T> items, Object listeners) {
        this(items, listeners, false);
    }

    public FlexibleAdapter(List<T> items, Object listeners, boolean stableIds) {
        mItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        setHasStableIds(stableIds);
        addListener(listeners);
    }

    /** Takes the listener interfaces the object implements. */
    public FlexibleAdapter<T> addListener(Object listener) {
        // Only OnItemClickListener is taken here; the real adapter also picks up its other
        // listener interfaces, such as OnItemLongClickListener, which this stub ignores.
        if (listener instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listener;
        }
        return this;
    }

    public List<T> getScrollableHeaders() {
        return Collections.unmodifiableList(mScrollableHeaders);
    }

    public List<T> getScrollableFooters() {
        return Collections.unmodifiableList(mScrollableFooters);
    }

    public T getItem(int position) {
        return position < 0 || position >= mItems.size() ? null : mItems.get(position);
    }

    public boolean isEnabled(int position) {
        T item = getItem(position);
        return item != null && item.isEnabled();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        return item != null ? item.hashCode() : RecyclerView.NO_ID;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        if (item == null) {
            return 0;
        }
        int type = item.getItemViewType();
        if (mTypeInstances.get(type) == null) {
            mTypeInstances.put(type, item);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        T item = mTypeInstances.get(viewType);
        if (item == null) {
            throw new IllegalStateException("No item of view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(item.getLayoutRes(), parent, false);
        return item.createViewHolder(view, (FlexibleAdapter) this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
            @NonNull List payloads) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        item.bindViewHolder((FlexibleAdapter) this, holder, position, payloads);
        if (forwardAnimation && position > mLastAnimatedPosition
                && holder instanceof FlexibleViewHolder) {
            List<Animator> animators = new ArrayList<>();
            ((FlexibleViewHolder) holder).scrollAnimators(animators, position, true);
            if (!animators.isEmpty()) {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                set.setDuration(300);
                set.start();
            }
        }
        mLastAnimatedPosition = Math.max(mLastAnimatedPosition, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    public boolean isExpanded(int position) {
        T item = getItem(position);
        return item instanceof ExpandableItem && ((ExpandableItem) item).isExpanded();
    }

    /** Opens the expandable item at position: its sub-items follow it. Returns how many. */
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof ExpandableItem)) {
            return 0;
        }
        ExpandableItem expandable = (ExpandableItem) item;
        List<T> subItems = expandable.getSubItems();
        if (expandable.isExpanded() || subItems == null || subItems.isEmpty()) {
            return 0;
        }
        if (autoCollapseOnExpand) {
            for (int i = mItems.size() - 1; i >= 0; i--) {
                if (i != position && isExpanded(i)) {
                    int removed = collapse(i);
                    if (i < position) {
                        position -= removed;
                    }
                }
            }
        }
        mItems.addAll(position + 1, subItems);
        expandable.setExpanded(true);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        if (autoScrollOnExpand && mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(position);
        }
        return subItems.size();
    }

    /** Closes the expandable item at position. Returns how many sub-items went. */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof ExpandableItem) || !((ExpandableItem) item).isExpanded()) {
            return 0;
        }
        ExpandableItem expandable = (ExpandableItem) item;
        List<T> subItems = expandable.getSubItems();
        int count = 0;
        while (position + 1 < mItems.size() && count < subItems.size()
                && subItems.contains(mItems.get(position + 1))) {
            mItems.remove(position + 1);
            count++;
        }
        expandable.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    public FlexibleAdapter<T> setAutoCollapseOnExpand(boolean collapseOnExpand) {
        autoCollapseOnExpand = collapseOnExpand;
        return this;
    }

    public FlexibleAdapter<T> setAutoScrollOnExpand(boolean scrollOnExpand) {
        autoScrollOnExpand = scrollOnExpand;
        return this;
    }

    public FlexibleAdapter<T> setAnimateToLimit(int limit) {
        // Stored only: this stub has no filtering, which is where the real adapter uses this limit
        // and the move flag below.
        mAnimateToLimit = limit;
        return this;
    }

    public FlexibleAdapter<T> setNotifyMoveOfFilteredItems(boolean notifyMove) {
        notifyMoveOfFilteredItems = notifyMove;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnForwardScrolling(boolean enabled) {
        forwardAnimation = enabled;
        return this;
    }

    public FlexibleAdapter<T> setLongPressDragEnabled(boolean enabled) {
        // The drag flags are only stored in this stub; the real adapter turns on drag and drop of
        // items through an ItemTouchHelper when they are set.
        longPressDragEnabled = enabled;
        return this;
    }

    public FlexibleAdapter<T> setHandleDragEnabled(boolean enabled) {
        handleDragEnabled = enabled;
        return this;
    }

    public FlexibleAdapter<T> setStickyHeaders(boolean sticky) {
        headersSticky = sticky;
        return this;
    }

    public boolean areHeadersSticky() {
        return headersSticky;
    }

    /** Section headers of sectionable items; the items here carry their headers in the list. */
    public FlexibleAdapter<T> setDisplayHeadersAtStartUp(boolean displayHeaders) {
        // Only the flag is kept; unlike the real adapter, no header items are inserted into the
        // list.
        headersShown = displayHeaders;
        return this;
    }

    public boolean areHeadersShown() {
        return headersShown;
    }
}
