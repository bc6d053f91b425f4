/*
 * Concrete binding for the medal message row. It looks up six views by id, passes them to the
 * abstract parent in constructor order and manages a dirty flag that has nothing to compute.
 * Construction invalidates everything and requests a rebind, and executeBindings then simply
 * resets the flags to zero.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevik.video.awesome.R;

public class ItemMessageMedalBindingImpl extends ItemMessageMedalBinding {

  /**
   * Six ids map to slots 1 to 6; this row has no medal list or dots view, so the time label sits
   * at slot 3 rather than 4.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.nick, 2);
    sViewsWithIds.put(com.selrevik.video.awesome.R.id.time, 3);
    sViewsWithIds.put(R.id.expand_text_view, 4);
    sViewsWithIds.put(R.id.expandable_text, 5);
    sViewsWithIds.put(R.id.expand_collapse_tv, 6);
  }

  public ItemMessageMedalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots hold the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ItemMessageMedalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The expand/collapse label from slot 6 is the first argument and the time label from slot 3
    // the last, matching the parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (com.selrevik.video.view.ExpandableTextView) bindings[4]
        , (com.vanniktech.emoji.EmojiTextView) bindings[5]
        , (com.selrevik.video.ui.FrescoView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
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
    // The flags stay nonzero from construction until executeBindings clears them, so a freshly
    // built binding reports pending work.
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
