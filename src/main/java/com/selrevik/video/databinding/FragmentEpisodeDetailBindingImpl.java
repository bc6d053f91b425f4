/*
 * Builds the episode-detail binding from a five-slot view array that the base class fills using
 * the id map, and passes four views to the parent in its parameter order. There are no variables,
 * so the dirty flag is set to 0x1 by the constructor's invalidateAll and cleared by the first
 * executeBindings.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

public class FragmentEpisodeDetailBindingImpl extends FragmentEpisodeDetailBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root. For example, tab_layout is 1 and comment_pop_up_mask is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.bar_shadow, 3);
    sViewsWithIds.put(R.id.comment_pop_up_mask, 4);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public FragmentEpisodeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 is the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentEpisodeDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order puts slots 3 and 4 (bar_shadow, comment_pop_up_mask) before slots 1 and
    // 2, matching barShadow, commentPopUpMask, tabLayout, viewPager.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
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
    // Nothing to bind, so the pass only resets the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
