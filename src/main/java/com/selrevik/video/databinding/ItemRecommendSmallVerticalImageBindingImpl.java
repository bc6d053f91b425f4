/*
 * Binds a row that contains three copies of the small vertical image layout and passes binding
 * work on to their child bindings. The static include table places the children at slots 2 to 4
 * inside the LinearLayout at slot 1, and the constructor registers each one as a contained
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings handle this
 * binding's own flags and then repeat the call on each child. A change reported by a child sets
 * that child's bit through onFieldChange.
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

public class ItemRecommendSmallVerticalImageBindingImpl extends ItemRecommendSmallVerticalImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Five slots: 0 is the root LinearLayout, 1 the inner LinearLayout holding the includes, and 2
    // to 4 the three included layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
          new String[] {"include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image"},
          new int[] {2, 3, 4},
          new int[] {R.layout.include_small_vertical_image, R.layout.include_small_vertical_image, R.layout.include_small_vertical_image});
  }

  public long mDirtyFlags = -1L;

  public ItemRecommendSmallVerticalImageBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private ItemRecommendSmallVerticalImageBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, 0 to 2, one per included binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (IncludeSmallVerticalImageBinding) bindings[2]
        , (IncludeSmallVerticalImageBinding) bindings[3]
        , (IncludeSmallVerticalImageBinding) bindings[4]
    );
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    setContainedBinding(this.firstItem);
    setContainedBinding(this.secondItem);
    setContainedBinding(this.thirdItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 sits above the three per-child bits 0x1, 0x2 and 0x4, so a full rebind can be
        // told apart from a single child's change.
        mDirtyFlags = 0x8L;
    }
    firstItem.invalidateAll();
    secondItem.invalidateAll();
    thirdItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked in order, and the first one with pending work ends the search.
    if (firstItem.hasPendingBindings()) {
        return true;
    }
    if (secondItem.hasPendingBindings()) {
        return true;
    }
    if (thirdItem.hasPendingBindings()) {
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
    // The owner is set here and on all three children, so they share one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    firstItem.setLifecycleOwner(lifecycleOwner);
    secondItem.setLifecycleOwner(lifecycleOwner);
    thirdItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Example: a change on local field 2 with field id 0 reaches onChangeThirdItem and ORs in 0x4;
    // a nonzero field id or an unknown local field returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstItem((IncludeSmallVerticalImageBinding) object, fieldId);
      case 1 :
        return onChangeSecondItem((IncludeSmallVerticalImageBinding) object, fieldId);
      case 2 :
        return onChangeThirdItem((IncludeSmallVerticalImageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstItem(IncludeSmallVerticalImageBinding FirstItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondItem(IncludeSmallVerticalImageBinding SecondItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeThirdItem(IncludeSmallVerticalImageBinding ThirdItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    // The flags are reset first; then each child runs its own pending bindings in the order first,
    // second, third.
    executeBindingsOn(firstItem);
    executeBindingsOn(secondItem);
    executeBindingsOn(thirdItem);
  }
}
