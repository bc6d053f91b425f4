/*
 * Concrete binding for the like/comment row. It resolves the shared message-row views plus a
 * sub-comment container and its first sub-comment from the inflated layout, then passes them to
 * the abstract parent. There are no variables or expressions, so the dirty flags only record
 * whether a rebind is pending. The constructor sets them, and executeBindings clears them.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevik.video.awesome.R;

public class ItemMessageLikeCommentBindingImpl extends ItemMessageLikeCommentBinding {

  /**
   * Ten view ids map to slots 1 to 10; the sub-comment container and the first sub-comment take
   * the last two, after the views this row shares with the follow row.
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
    sViewsWithIds.put(R.id.sub_comment_container, 9);
    sViewsWithIds.put(R.id.sub_comment_1, 10);
  }

  public ItemMessageLikeCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots hold the root at index 0 plus the ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ItemMessageLikeCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to its parameter's type, so a layout whose view at one of these ids has
    // another class fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (com.selrevik.video.view.ExpandableTextView) bindings[6]
        , (com.vanniktech.emoji.EmojiTextView) bindings[7]
        , (com.selrevik.video.ui.FrescoView) bindings[1]
        , (com.selrevik.video.view.MedalListLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.vanniktech.emoji.EmojiTextView) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets only the 0x1 full-invalidation bit and schedules a rebind, so hasPendingBindings
    // reports true until executeBindings runs.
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
    // With no expressions, rebinding consists only of clearing the flags under the lock; after
    // that, hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
