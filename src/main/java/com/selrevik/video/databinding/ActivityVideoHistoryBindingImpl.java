/*
 * Keeps a layout's views in step with three bound values. Empty and loading decide the visibility
 * of four views through BindingAdapters.setVisible, and tab goes to BindingAdapters.setPageState
 * on the page loading view. Each setter stores its value, sets its own dirty bit under the object
 * lock and requests a rebind. executeBindings then takes and clears the bits and updates only the
 * views whose inputs changed. Bit 0x1 is empty, 0x2 loading, 0x4 tab and 0x8 a full rebind from
 * invalidateAll.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.awesome.R;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.PageLoadingView;
import com.selrevik.video.view.PageState;

import adapters.BindingAdapters;

public class ActivityVideoHistoryBindingImpl extends ActivityVideoHistoryBinding  {

    /**
     * Maps view ids to their slot in the array that mapBindings fills. The seven views found by id
     * take slots 6 to 12, and the lower slots hold the root and the views located by their binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.btn_select_all, 9);
        sViewsWithIds.put(R.id.btn_delete_history, 10);
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }

    public ActivityVideoHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: the root at 0, five tagged views at 1 to 5, and the seven id views
        // above them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityVideoHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (PageLoadingView) bindings[5]
            , (RecyclerView) bindings[12]
            , (SwipeRefreshLayout) bindings[11]
            , (FSTopBar) bindings[6]
            , (TextView) bindings[8]
            );
        // Once the fields are set, this clears the tags that mapBindings used to find these views.
        // setRootTag then links this binding to root, and invalidateAll schedules a first pass
        // that applies all three values.
        this.tabFirst.setTag(null);
        this.tabSecond.setTag(null);
        this.tabFourth.setTag(null);
        this.pageLoadingView.setTag(null);
        this.tabContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it in, because 0x8 alone matches every
                // mask in executeBindings and so covers any single bits set earlier.
                mDirtyFlags = 0x8L;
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
        // These ids match the ones passed to notifyPropertyChanged in the setters. A null for
        // empty or loading throws NullPointerException when it is unboxed, while tab accepts null.
        // An unknown id returns false and changes nothing.
        if (12 == variableId) {
            setEmpty((boolean) variable);
        }
        else if (9 == variableId) {
            setLoading((boolean) variable);
        }
        else if (10 == variableId) {
            setTab((PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(boolean Empty) {
        // The field is written before the dirty bit is set under the lock, so an executeBindings
        // that sees the bit also reads the new value.
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTab(@Nullable PageState Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a localFieldCount of 0, so no field is observed and every change
        // gets false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means that a setter running during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean empty = mEmpty;
        boolean loading = mLoading;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmpty3 = false;
        PageState tab = mTab;
        boolean loadingBoolean0EmptyEmpty21 = false;

        // 0xb covers empty, loading or a full rebind. Example: after setLoading alone the flags
        // are 0x2. 0x2 & 0xb is nonzero, so Clear is recomputed, while 0x2 & 0x9 is zero, so
        // the other three views keep their state.
        if ((dirtyFlags & 0xbL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxEmpty3 = !empty;
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmpty3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // Clear shows outside edit mode, on a screen that sets loading (History)
                loadingBoolean0EmptyEmpty21 = ((androidxDatabindingViewDataBindingSafeUnboxEmpty3) ? (loading) : (false));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // empty is edit mode: Cancel and the bar holding Select all and Delete show exactly
            // then; Edit gets the inverse.
            BindingAdapters.setVisible(this.tabFirst, empty);
            BindingAdapters.setVisible(this.tabFourth, androidxDatabindingViewDataBindingSafeUnboxEmpty3);
            BindingAdapters.setVisible(this.tabContainer, empty);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With empty false and loading true, setVisible gets false for tabFirst and
            // tabContainer and true for tabFourth and tabSecond. With empty true, tabSecond gets
            // false whatever loading is.
            BindingAdapters.setVisible(this.tabSecond, loadingBoolean0EmptyEmpty21);
        }
        // 0xc is the tab bit plus a full rebind, so after setTab alone (0x4) only the page state
        // is reapplied, and that state may be null.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setPageState(this.pageLoadingView, tab);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
