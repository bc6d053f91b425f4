/*
 * Concrete binding for the profile row that turns a ProfileItem into the arrow's visibility, a
 * count string and the row text. setVariable with id 11 stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll uses bit 0x2. executeBindings reads both bits, computes
 * every value from the item and writes all of them to the views in one pass.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;
import com.selrevik.video.bean.parcel.ProfileItem;

public class ItemProfileBindingImpl extends ItemProfileBinding {

  /**
   * Only the icon and the divider need ids, at slots 4 and 5; slots 1 to 3 hold the text, arrow
   * and count views, which are located through the binding tags the constructor clears.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 4);
    sViewsWithIds.put(R.id.split_message_center, 5);
  }

  public ItemProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.arrow.setTag(null);
    this.count.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the binding id of the item variable
    if (11 == variableId) {
      this.item = (ProfileItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The item is read once into a local, so the whole pass works from one value even if
    // setVariable replaces the field meanwhile.
    com.selrevik.video.bean.parcel.ProfileItem item = this.item;
    java.lang.String countText = null;
    java.lang.String itemDotString = null;
    boolean itemArrow = false;
    boolean itemDotOver99 = false;
    int arrowVisibility = 0;
    int itemDot = 0;
    java.lang.String textString = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item the defaults apply: the arrow is hidden, the text is null and a count
        // of 0 is shown as "0".
        if (item != null) {
            itemArrow = item.getArrow();
            textString = item.getText();
            itemDot = item.getDot();
        }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemArrow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        arrowVisibility = ((itemArrow) ? (View.VISIBLE) : (View.GONE));
        // Only counts of 100 or more exceed the limit; a count of 99 is still shown as a number.
        itemDotOver99 = itemDot > 99;

            if((dirtyFlags & 0x3L) != 0) {
                if(itemDotOver99) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
    }
    // Bit 0x4 is set only when the count is 99 or less, so the string is built only when it will
    // be shown: for 7 the label reads "7", while for 150 the string stays null and the label reads
    // "99+".
    if ((dirtyFlags & 0x4L) != 0) {
        itemDotString = java.lang.String.valueOf(itemDot);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // counts above 99 are shown as "99+"
        countText = ((itemDotOver99) ? ("99+") : (itemDotString));
    }
    // The arrow visibility and both texts are written together whenever the item has changed or
    // everything was invalidated.
    if ((dirtyFlags & 0x3L) != 0) {
        this.arrow.setVisibility(arrowVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, countText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textString);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
