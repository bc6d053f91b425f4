/*
 * Fills a grid item's title and count from a ProfileItem. setProfileItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, which executeBindings treats
 * the same way. executeBindings takes the flags under the lock, reads the item's text and dot
 * once, and shows either the plain number or the capped label 99+ in the count view.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrevik.video.awesome.R;
import com.selrevik.video.bean.parcel.ProfileItem;

public class ItemProfileGridBindingImpl extends ItemProfileGridBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is looked up by resource id, into slot 3; slots 0 to 2 hold the container,
    // title and count views that the constructor casts below.
    sViewsWithIds.put(R.id.iv_icon, 3);
  }

  // 0x1: profileItem changed, 0x2: full rebind, 0x4/0x8: dot is at most / above 99
  public long mDirtyFlags = -1L;

  public ItemProfileGridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemProfileGridBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    this.container.setTag(null);
    this.countView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them; bit 0x2 alone is enough for executeBindings to
      // recompute both texts.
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
    // Only variable id 11 is accepted and cast to ProfileItem; any other id returns false.
    if (11 == variableId) {
      setProfileItem((ProfileItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setProfileItem(@Nullable ProfileItem ProfileItem) {
    this.mProfileItem = ProfileItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int dotProfile = 0;
    // Captured before the flags are taken; when it is null the dot stays 0 and the title stays
    // null.
    ProfileItem profileItem = mProfileItem;
    String profileItemText = null;
    String dotProfileString = null;
    String countText = null;
    boolean dotProfileIntGreaterThan99 = false;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      if (profileItem != null) {
        profileItemText = profileItem.getText();
        dotProfile = profileItem.getDot();
      }

      // Example: dot 150 gives true and sets 0x8, so the count reads 99+; dot 42 gives false and
      // sets 0x4, so the count reads 42; dot 99 also takes the 0x4 branch.
      dotProfileIntGreaterThan99 = (dotProfile) > (99);
      if((dirtyFlags & 0x3L) != 0) {
        if(dotProfileIntGreaterThan99) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }

    if ((dirtyFlags & 0x4L) != 0) {
        // Formatted only on the 0x4 branch, so no number string is built when the capped label
        // replaces it.
        dotProfileString = String.valueOf(dotProfile);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        countText = dotProfileIntGreaterThan99 ? "99+" : dotProfileString;
    }

    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.countView, countText);
        TextViewBindingAdapter.setText(this.titleView, profileItemText);
    }
  }
}
