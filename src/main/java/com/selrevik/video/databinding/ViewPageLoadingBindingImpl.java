/*
 * Shows one of the loading, empty or error panels for a PageState. setState, or setVariable with
 * id 10, stores the state, sets dirty bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock; if the state bit or the invalidate-all bit 0x2 is set, it
 * derives four booleans from the state and passes each to BindingAdapters.setVisible. The layout
 * has several roots, so the binding is built from a View array, and the first root becomes the
 * base root.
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

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.awesome.R;
import com.selrevik.video.view.PageState;

import adapters.BindingAdapters;

public class ViewPageLoadingBindingImpl extends ViewPageLoadingBinding  {

    /**
     * Lists the views reached by id, at slots 4 to 9; slots 0 to 3 are the outer view and the
     * loading, error and empty panels, whose tags the constructor later clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_error, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.tv_retry, 6);
        sViewsWithIds.put(R.id.iv_empty, 7);
        sViewsWithIds.put(R.id.tv_empty, 8);
        sViewsWithIds.put(R.id.tv_refresh, 9);
    }
    /**
     * The view in slot 0; its visibility flag is true whenever the state is anything but CONTENT.
     */
    @NonNull
    public final View mboundView0;

    public ViewPageLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ten slots: 0 to 3 for the bound views and 4 to 9 for the ids listed above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, null, sViewsWithIds));
    }
    private ViewPageLoadingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (LottieAnimationView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        // Clears the tags that marked these bound views for mapping.
        this.loadingView.setTag(null);
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on every root view in the array.
        setRootTag(roots);
        // Sets 0x2, so the first executeBindings applies visibility for the initial null state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1 bit; executeBindings tests both bits
                // together, so the state is still applied.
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
        // 10: binding id of the state variable
        if (10 == variableId) {
            // Goes through setState so the dirty bit and the change notification are handled the
            // same way as in a direct call.
            setState((PageState) variable);
        }
        else {
            // Any other id is left unhandled and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable PageState State) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mState = State;
        synchronized(this) {
            // OR keeps an invalidate-all bit that may already be pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners before the rebind is scheduled.
        notifyPropertyChanged(10);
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
            // Copying and then zeroing under the lock means a setState that arrives during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four booleans come from the same value.
        PageState state = mState;
        boolean stateNotContent = false;
        boolean stateEmpty = false;
        boolean stateError = false;
        boolean stateLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: EMPTY gives notContent and empty true, with loading and error false, so
                // the outer view and the empty panel get true. A null state gives notContent true
                // and the other three false.
                stateNotContent = (state) != (PageState.CONTENT);
                stateEmpty = (state) == (PageState.EMPTY);
                stateError = (state) == (PageState.ERROR);
                stateLoading = (state) == (PageState.LOADING);
        }
        // The mask matches the one above; when neither bit is set, nothing is passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.loadingView, stateLoading);
            BindingAdapters.setVisible(this.emptyView, stateEmpty);
            BindingAdapters.setVisible(this.errorView, stateError);
            BindingAdapters.setVisible(this.mboundView0, stateNotContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
