/*
 * Concrete binding for the follow-message row. It finds the row's views by id in the inflated
 * layout and hands them to the abstract parent. The layout declares no variables or expressions,
 * so its rebinding logic only tracks a single dirty bit. Construction marks everything dirty and
 * requests a rebind, and executeBindings later just clears the flags.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevik.video.awesome.R;

public class ItemMessageFollowBindingImpl extends ItemMessageFollowBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids fill slots
   * 1 to 8.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.nick, 2);
    sViewsWithIds.put(R.id.layout_medal_list, 3);
    sViewsWithIds.put(com.selrevik.video.awesome.R.id.time, 4);
    sViewsWithIds.put(R.id.dots, 5);
    sViewsWithIds.put(R.id.expand_text_view, 6);
    sViewsWithIds.put(R.id.expandable_text, 7);
    sViewsWithIds.put(R.id.expand_collapse_tv, 8);
  }

  public ItemMessageFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots hold the root plus the eight id-mapped views; the null argument means the layout
    // has no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ItemMessageFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not slot order, so dots from slot
    // 5 comes first and the expand/collapse label from slot 8 second.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (com.selrevik.video.view.ExpandableTextView) bindings[6]
        , (com.vanniktech.emoji.EmojiTextView) bindings[7]
        , (com.selrevik.video.ui.FrescoView) bindings[1]
        , (com.selrevik.video.view.MedalListLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so that it can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses and stands for a full invalidation; it
        // replaces the all-ones initial value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
