/*
 * Binds the recommend banner layout, which has no variables. The static id table tells mapBindings
 * where to put the banner and its two text views, and the constructor passes them to the base in
 * the base's parameter order. After that the dirty flag only records whether a rebind is pending.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;
import com.youth.banner.Banner;

public class ItemRecommendBannerBindingImpl extends ItemRecommendBannerBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.current_banner_info, 2);
    // Slot 2 is the info text and slot 3 the index text, so the constructor passes bindings[3]
    // before bindings[2].
    sViewsWithIds.put(R.id.current_banner_index, 3);
  }

  public long mDirtyFlags = -1L;

  public ItemRecommendBannerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemRecommendBannerBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Banner) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resets the flag to 0x1 before requesting a rebind; executeBindings has no views to update
      // and only clears the flag.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
