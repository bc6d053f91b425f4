/*
 * Builds the comment screen binding from a nine-slot view array that the base class fills using
 * the id map, and passes eight views to the parent in its parameter order. With no variables, the
 * dirty flag just goes from 0x1 at construction to 0 after the first executeBindings.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

public class FragmentCommentBindingImpl extends FragmentCommentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root. For example, refresh_layout is 1 and input_send is 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
    sViewsWithIds.put(R.id.input_divider, 4);
    sViewsWithIds.put(R.id.input_container, 5);
    sViewsWithIds.put(R.id.toggle_emoji, 6);
    sViewsWithIds.put(R.id.emoji_input, 7);
    sViewsWithIds.put(R.id.input_send, 8);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public FragmentCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 9 is the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's order. Slot 7 (emoji_input) is first as emojiInput and slot 1
    // (refresh_layout) is second to last, so changing either side alone breaks the mapping.
    super(bindingComponent, root, 0
        , (com.vanniktech.emoji.EmojiEditText) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (com.selrevik.video.view.PageLoadingView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (android.widget.ImageButton) bindings[6]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until a pass clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id and stores nothing.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing to bind, so the pass only clears the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
