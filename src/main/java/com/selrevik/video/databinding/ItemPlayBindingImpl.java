/*
 * Concrete binding for the play row that recolours its text view according to the selected
 * variable. setSelected, which setVariable calls for id 13, stores the value, sets dirty bit 0x1,
 * notifies observers and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes a snapshot of the flags, clears them, and applies the colour when either bit is set.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevik.video.awesome.R;

public class ItemPlayBindingImpl extends ItemPlayBinding {

  public ItemPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, the root and the text view; with no id table, both are located through the
    // binding tags that the constructor clears below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ItemPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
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
    // 13 is the binding id of the selected variable
    if (13 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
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
    Boolean selected = this.selected;
    int selectedTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns a null selected into false, so an unset flag gives the primary text
        // colour.
        boolean selectedUnboxed = safeUnbox(selected);

            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x8 records the selected branch and bit 0x4 the unselected one.
                if(selectedUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // accent color when selected, primary text color otherwise
        selectedTextColor = ((selectedUnboxed) ? (getColorFromResource(textView, R.color.colorAccent)) : (getColorFromResource(textView, R.color.textPrimary)));
    }

    // Example: setSelected(true) leaves dirtyFlags at 0x1, 0x1 & 0x3 is nonzero, and the text
    // takes the accent colour; a later call with false or null switches it back to the primary
    // colour.
    if ((dirtyFlags & 0x3L) != 0) {
        this.textView.setTextColor(selectedTextColor);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
