/*
 * Fills the list dialog's binding from a nine-slot view array that the base class builds from the
 * id map. No data variables exist, so the dirty flag only marks that a rebind is pending. That
 * flag starts at 0x1 from the constructor's invalidateAll, and executeBindings clears it.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

public class DialogSelectListBindingImpl extends DialogSelectListBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Assigns fixed slots, with slot 0 kept for the root. For example, tv_title goes to 1 and
    // bar_shadow to the last slot, 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_sort, 2);
    sViewsWithIds.put(R.id.tv_sort_text, 3);
    sViewsWithIds.put(R.id.tv_quick_locate, 4);
    sViewsWithIds.put(R.id.close, 5);
    sViewsWithIds.put(R.id.sort_group, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    sViewsWithIds.put(R.id.bar_shadow, 8);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public DialogSelectListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 9 is the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private DialogSelectListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. Slot 8 (bar_shadow) goes
    // first as barShadow and slot 5 (close) second, so reordering either list would hand views to
    // the wrong parameters or throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value is enough here, because executeBindings tests no particular bit.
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
    // No views take data, so a pass only resets the flag under the lock.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
