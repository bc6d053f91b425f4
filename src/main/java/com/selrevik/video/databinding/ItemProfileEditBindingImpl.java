/*
 * Concrete binding for the profile edit row that turns a ProfileEditItem into the title text and
 * the visibility of the arrow, icon and subtitle. setItem, which setVariable calls for id 4,
 * stores the item, sets dirty bit 0x1, notifies observers and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags, clears them, derives each value
 * when either bit is set and writes the values in one pass.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;
import com.selrevik.video.bean.parcel.ProfileEditItem;

public class ItemProfileEditBindingImpl extends ItemProfileEditBinding {

  /**
   * Only the divider needs an id, at slot 5; the root and the four views in slots 1 to 4 are
   * located through the binding tags the constructor clears.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.split_message_center, 5);
  }

  public ItemProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ItemProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The icon comes from slot 2 and the arrow from slot 4, so slot numbers do not follow the
    // parameter order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (com.selrevik.video.ui.FrescoView) bindings[2]
        , (android.view.View) bindings[5]
        , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.arrow.setTag(null);
    this.icon.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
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
    // 4 is the binding id of the item variable
    if (4 == variableId) {
      setItem((ProfileEditItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ProfileEditItem Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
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
    com.selrevik.video.bean.parcel.ProfileEditItem item = this.item;
    int itemIconVisibility = 0;
    int itemSubtitleVisibility = 0;
    java.lang.String itemTitle = null;
    boolean itemArrow = false;
    com.selrevik.video.bean.parcel.Type itemType = null;
    int arrowVisibility = 0;
    boolean itemTypeIsIcon = false;
    boolean itemTypeIsNotIcon = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves the arrow hidden, the title null and the type null, and a null type
        // counts as not ICON.
        if (item != null) {
            itemArrow = item.getArrow();
            itemType = item.getType();
            itemTitle = item.getTitle();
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
        // The two booleans are always opposites: Type.ICON shows the icon and hides the subtitle,
        // while any other type, null included, does the reverse.
        itemTypeIsNotIcon = itemType != com.selrevik.video.bean.parcel.Type.ICON;
        itemTypeIsIcon = itemType == com.selrevik.video.bean.parcel.Type.ICON;

            // Branch bits: 0x8 and 0x4 for the not-icon test, 0x80 and 0x40 for the icon test,
            // alongside 0x20 and 0x10 for the arrow.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeIsNotIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTypeIsIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        // the icon shows for Type.ICON items, the subtitle for all others
        itemSubtitleVisibility = ((itemTypeIsNotIcon) ? (View.VISIBLE) : (View.GONE));
        // Example: an item of Type.ICON with arrow true gives an arrow that is VISIBLE, an icon
        // that is VISIBLE and a subtitle that is GONE.
        itemIconVisibility = ((itemTypeIsIcon) ? (View.VISIBLE) : (View.GONE));
    }
    // The icon and subtitle receive only a visibility here, with no image or text, while the title
    // gets the item's title.
    if ((dirtyFlags & 0x3L) != 0) {
        this.arrow.setVisibility(arrowVisibility);
        this.icon.setVisibility(itemIconVisibility);
        this.subtitle.setVisibility(itemSubtitleVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
