/*
 * Binds a row that contains two copies of the small horizontal image layout and passes binding
 * work on to their child bindings. The static include table tells mapBindings to build those
 * children at slots 2 and 3 inside the LinearLayout at slot 1, and the constructor registers them
 * as contained bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each repeat their call on both children after handling this binding's own flags.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevik.video.awesome.R;

public class ItemRecommendSmallHorizontalImageBindingImpl extends ItemRecommendSmallHorizontalImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Four slots: 0 is the root LinearLayout, 1 the inner LinearLayout, and 2 and 3 the included
    // layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
          new String[] {"include_small_horizontal_image", "include_small_horizontal_image"},
          new int[] {2, 3},
          new int[] {R.layout.include_small_horizontal_image, R.layout.include_small_horizontal_image});
  }

  public long mDirtyFlags = -1L;

  public ItemRecommendSmallHorizontalImageBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
  }

  private ItemRecommendSmallHorizontalImageBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, numbered 0 and 1, match the two cases handled in onFieldChange.
    super(bindingComponent, root, 2
        , (IncludeSmallHorizontalImageBinding) bindings[2]
        , (IncludeSmallHorizontalImageBinding) bindings[3]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    setContainedBinding(this.firstItem);
    setContainedBinding(this.secondItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is this binding's own full-rebind bit, kept apart from the per-child bits 0x1
        // and 0x2 that the onChange methods set.
        mDirtyFlags = 0x4L;
    }
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending for the row, so callers need only ask the
    // outer binding.
    if (firstItem.hasPendingBindings()) {
        return true;
    }
    if (secondItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both children get the same owner as the row.
    firstItem.setLifecycleOwner(lifecycleOwner);
    secondItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFirstItem((IncludeSmallHorizontalImageBinding) object, fieldId);
      case 1 :
        return onChangeSecondItem((IncludeSmallHorizontalImageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstItem(IncludeSmallHorizontalImageBinding FirstItem, int fieldId) {
    // Only field id 0 counts as a change; it sets bit 0x1, and any other field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondItem(IncludeSmallHorizontalImageBinding SecondItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared before the children run, and each child then executes its own pending
    // bindings.
    executeBindingsOn(firstItem);
    executeBindingsOn(secondItem);
  }
}
