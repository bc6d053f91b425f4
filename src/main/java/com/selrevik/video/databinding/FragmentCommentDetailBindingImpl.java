/*
 * Shows a comment's child count in sonCountText, using a sixteen-slot view array that the base
 * class fills from the id map and layout tags. setComment or setVariable with id 1 stores the
 * comment, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags under the lock and, when either bit is set, writes the count as
 * text.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

public class FragmentCommentDetailBindingImpl extends FragmentCommentDetailBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 has no entry. sonCountText is found through its binding tag, because it is the one
    // view that receives data.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.loading_view, 4);
    sViewsWithIds.put(R.id.input_divider, 5);
    sViewsWithIds.put(R.id.input_container, 6);
    sViewsWithIds.put(R.id.toggle_emoji, 7);
    sViewsWithIds.put(R.id.emoji_input, 8);
    sViewsWithIds.put(R.id.input_send, 9);
    sViewsWithIds.put(R.id.status_bar_place_holder, 10);
    sViewsWithIds.put(R.id.title_container, 11);
    sViewsWithIds.put(R.id.back, 12);
    sViewsWithIds.put(R.id.reply_title, 13);
    sViewsWithIds.put(R.id.close, 14);
    sViewsWithIds.put(R.id.bar_shadow, 15);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public FragmentCommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 16 is the root, the tagged sonCountText, and fourteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private FragmentCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order. Slot 12 (back) goes first as backButton and
    // slot 1 (the tagged count text) is twelfth as sonCountText.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (android.view.View) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (com.vanniktech.emoji.EmojiEditText) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (com.selrevik.video.view.PageLoadingView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageButton) bindings[7]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the tag that located this view, now that it is held in a field.
    this.sonCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2, separate from the comment bit 0x1. Both fall inside the 0x3 mask tested in
        // executeBindings.
        mDirtyFlags = 0x2L;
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
      boolean variableSet = true;
      // Only id 1 is accepted. Other ids return false and change nothing.
      if (1 == variableId) {
          setComment((com.selrevik.video.bean.parcel.EpComment) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable com.selrevik.video.bean.parcel.EpComment comment) {
    this.comment = comment;
    synchronized(this) {
        // ORs so that a pending 0x2 from invalidateAll survives.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String stringValueOfRes = null;
    int commentSonCount = 0;

    synchronized(this) {
        // Copying and zeroing in one locked step lets a setComment during binding schedule another
        // pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.selrevik.video.bean.parcel.EpComment comment = this.comment;

    // A null comment leaves commentSonCount at 0, giving the text "0". A comment with a son count
    // of 12 gives "12".
    if ((dirtyFlags & 0x3L) != 0) {
        if (comment != null) {
            commentSonCount = comment.getSonCount();
        }
        stringValueOfRes = java.lang.String.valueOf(commentSonCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs under the same mask as the computation, so stringValueOfRes is never the unset null
        // here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonCountText, stringValueOfRes);
    }
  }
}
