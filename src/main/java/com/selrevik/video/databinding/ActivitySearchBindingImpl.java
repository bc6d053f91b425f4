/*
 * Binds the search screen's layout to four nullable values (two Booleans held in the loading and
 * error fields, an empty flag and a PageState) and to an included layout_search binding nested
 * inside the top bar. setVariable routes each value to a setter, which stores it, raises a dirty
 * bit under the object lock and requests a rebind. executeBindings later copies and clears the
 * bits and updates only the views whose inputs changed, through setVisibility or BindingAdapters.
 * The included binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.selrevik.video.view.PageState;

import adapters.BindingAdapters;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    /**
     * Slot 1 (the top bar) holds one include of layout_search, whose binding is stored in slot 8;
     * 15 is the total number of binding slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"layout_search"},
            new int[] {8},
            new int[] {com.selrevik.video.awesome.R.layout.layout_search});
        // Views that have ids but no expressions get the fixed slots 9 to 14, after the tagged
        // views 0 to 7 and the include at 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_back, 9);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.recycler_view, 10);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_search_history_title, 11);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.search_history_recycler_view, 12);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_search_hot_title, 13);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.search_hot_recycler_view, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // bits 0x1 to 0x10 mark the included layout and the four variables as changed, 0x20 a full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 15-slot array from the binding tags,
     * sViewsWithIds and sIncludes; the private constructor then hands the slots to the base class.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; a local field
        // count of 1 reserves observed field 0 for the included searchLayout, as onFieldChange
        // expects.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.selrevik.video.databinding.LayoutSearchBinding) bindings[8]
            , (com.selrevik.video.view.PageLoadingView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.selrevik.video.view.FSTopBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // Marks searchLayout as contained in this binding, so a rebind it requests is routed up to
        // this parent.
        setContainedBinding(this.searchLayout);
        this.pageLoadingView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 7 is a tagged layout with no id, so it is kept as a field here; executeBindings
        // shows it only while loading is true.
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.refreshLayout.setTag(null);
        this.topBar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass and replaces the all-ones starting flags with 0x20.
        invalidateAll();
    }

    /**
     * Setting 0x20 alone is enough because every mask in executeBindings includes that bit;
     * searchLayout is invalidated as well, so its nested pass also redraws everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids are matched against the same numbers each setter passes to notifyPropertyChanged; an
     * unknown id stores nothing and returns false, and a value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setError((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setTab((com.selrevik.video.view.PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps this order: store the value, raise its bit under the lock, notify
     * observers, then request a rebind so the scheduled pass sees the bit; here the value goes to
     * the loading field with bit 0x2.
     */
    @Override
    public void setError(@Nullable java.lang.Boolean Error) {
        this.loading = Error;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Stores into error and raises 0x4, which appears only in mask 0x24, so it affects just the
     * back button and title text.
     */
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.error = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in mask 0x2a, so a new empty value changes only rootLayout.
     */
    @Override
    public void setEmpty(@Nullable java.lang.Boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in masks 0x32 and 0x30, so a new tab updates the page loading state and the
     * refresh layout.
     */
    @Override
    public void setTab(@Nullable com.selrevik.video.view.PageState Tab) {
        this.viewState = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Local field 0 is the included searchLayout; only a change with field id 0 sets bit 0x1 and
     * returns true to the base class, and every other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        com.selrevik.video.databinding.LayoutSearchBinding SearchLayout = (com.selrevik.video.databinding.LayoutSearchBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner so LiveData in the included layout is observed under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass raises
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean error = this.error;
        java.lang.Boolean empty = this.empty;
        com.selrevik.video.view.PageState viewState = this.viewState;

        boolean loadingBoolean = false;
        boolean loadingInverse = false;
        boolean loadingInverseBoolean = false;
        int errorVisibility = 0;
        int errorInverseVisibility = 0;
        boolean viewStateBoolean = false;

        // Mask 0x2a covers loading, empty and full rebind. Bits above 0x20 live only in this local
        // copy, and 0x800 records loading true so it can gate the empty lookup further down.
        if ((dirtyFlags & 0x2aL) != 0) {
            loadingBoolean = safeUnbox(loading);
            if(loadingBoolean) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // For loading or a full rebind, pageLoadingView gets the negated value; loading null
            // unboxes to false, so the flag becomes true.
            if ((dirtyFlags & 0x22L) != 0) {
                loadingInverse = !loadingBoolean;
                loadingInverseBoolean = safeUnbox(java.lang.Boolean.valueOf(loadingInverse));
            }
        }
        // error true gives titleText VISIBLE and backButton GONE; false or null gives the reverse.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean errorBoolean = safeUnbox(error);
            if(errorBoolean) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            errorVisibility = ((errorBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            boolean errorBooleanInverse = !errorBoolean;
            if((dirtyFlags & 0x24L) != 0) {
                if(errorBooleanInverse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            errorInverseVisibility = ((errorBooleanInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // viewStateBoolean is true only for PageState.CONTENT, and null or any other state gives
        // false; 0x2000 records the true case.
        if ((dirtyFlags & 0x32L) != 0) {
            viewStateBoolean = viewState == PageState.CONTENT;
            if(viewStateBoolean) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // Under 0x2000 the negated loading flag is computed even when the loading bits are clear,
        // so a tab change to CONTENT on its own still gets the current value.
        if ((dirtyFlags & 0x2000L) != 0) {
            loadingBoolean = safeUnbox(loading);
            if((dirtyFlags & 0x2aL) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            loadingInverse = !loadingBoolean;
        }
        // the refresh layout is shown only for content that is not loading
        if ((dirtyFlags & 0x32L) == 0 || !viewStateBoolean) {
            loadingInverse = false;
        }
        // rootLayout is visible only when loading is true and empty is not; for example, loading
        // true with empty null gives true, while loading false skips the empty lookup and gives
        // false.
        boolean emptyBooleanInverse = (dirtyFlags & 0x800L) != 0 ? !safeUnbox(empty) : false;
        boolean loadingBooleanEmptyInverse = (dirtyFlags & 0x2aL) != 0 ? (loadingBoolean ? emptyBooleanInverse : false) : false;

        if ((dirtyFlags & 0x24L) != 0) {
            this.backButton.setVisibility(errorInverseVisibility);
            this.titleText.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.setVisible(this.rootLayout, loadingBooleanEmptyInverse);
        }
        // Mask 0x30 excludes 0x2, so the page state adapter runs again only for a new tab or a
        // full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setPageState(this.pageLoadingView, viewState);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setVisible(this.pageLoadingView, loadingInverseBoolean);
            BindingAdapters.setVisible(this.mboundView7, loadingBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(this.refreshLayout, loadingInverse);
        }
        // The included binding is executed last on every pass, whatever the dirty bits were.
        executeBindingsOn(searchLayout);
    }
}
