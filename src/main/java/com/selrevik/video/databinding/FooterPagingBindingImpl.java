/*
 * Shows exactly the footer views that match the current load state. setLoadState or setVariable
 * stores the state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, and if either bit is set it compares
 * the state with LOADING, ERROR and NO_MORE. It then passes one boolean per view to
 * BindingAdapters.setVisible.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.view.adapter.CommonFooterAdapter;

import adapters.BindingAdapters;

public class FooterPagingBindingImpl extends FooterPagingBinding {
  // dirty flag
  public long mDirtyFlags = -1L;

  public FooterPagingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Passing no id map means all five slots are found through the views' binding tags, which the
    // constructor then clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private FooterPagingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tags now that each view is held in a field.
    this.loadingView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.errorText.setTag(null);
    this.noMoreText.setTag(null);
    this.errorRetryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2, separate from the load-state bit 0x1. Both fall inside the 0x3 mask that
        // executeBindings tests.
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
      // Id 16 is the only one accepted. Any other id returns false and leaves the state unchanged.
      if (16 == variableId) {
          setLoadState((com.selrevik.video.view.adapter.CommonFooterAdapter.FooterState) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLoadState(
      @Nullable com.selrevik.video.view.adapter.CommonFooterAdapter.FooterState loadState) {
    this.loadState = loadState;
    synchronized(this) {
        // ORs rather than assigns, so a pending 0x2 from invalidateAll is not lost.
        mDirtyFlags |= 0x1L;
    }
    // Uses the same id 16 that setVariable accepts.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Taking the flags and zeroing them in one locked step lets a setLoadState call made
        // during binding mark new work for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CommonFooterAdapter.FooterState loadState = this.loadState;
    boolean loadingVisible = false;
    boolean errorVisible = false;
    boolean noMoreVisible = false;
    // For example, ERROR gives errorVisible true and the other two false. Null matches none of the
    // three, so all three stay false.
    if ((dirtyFlags & 0x3L) != 0) {
        loadingVisible = loadState == CommonFooterAdapter.FooterState.LOADING;
        errorVisible = loadState == CommonFooterAdapter.FooterState.ERROR;
        noMoreVisible = loadState == CommonFooterAdapter.FooterState.NO_MORE;
    }
    // each view is shown only for its own footer state
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setVisible(this.loadingView, loadingVisible);
        BindingAdapters.setVisible(this.errorText, errorVisible);
        BindingAdapters.setVisible(this.noMoreText, noMoreVisible);
        // The retry text shares errorVisible, so it appears and hides together with the error
        // text.
        BindingAdapters.setVisible(this.errorRetryText, errorVisible);
    }
  }
}
