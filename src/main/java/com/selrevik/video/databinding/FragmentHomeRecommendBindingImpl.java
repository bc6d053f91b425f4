/*
 * Concrete binding for fragment_home_recommend whose one variable, a PageState, is applied to
 * loadingView through BindingAdapters.bindPageState. setPageState, or setVariable with the
 * matching id, ORs a dirty bit and requests a rebind. executeBindings later snapshots and clears
 * the bits under the lock and calls the adapter when the state bit or the invalidate-all bit is
 * set. The constructor looks up the views once through mapBindings.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

import adapters.BindingAdapters;

public class FragmentHomeRecommendBindingImpl extends FragmentHomeRecommendBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.view_b, 3);
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.iv_history, 8);
        sViewsWithIds.put(R.id.iv_download, 9);
        sViewsWithIds.put(R.id.magic_indicator, 10);
    }

    /**
     * Bit 0x1 means pageState changed and bit 0x2 means everything is invalid.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentHomeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.selrevik.video.view.PageLoadingView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (com.selrevik.video.view.FSTopBar) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.loadingView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is folded into the full rebind;
                // the full rebind calls the adapter as well.
                mDirtyFlags = 2L;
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
        // Only id 10, the same id passed to notifyPropertyChanged in setPageState, is stored; any
        // other id returns false and stores nothing.
        if (10 == variableId) {
            setPageState((com.selrevik.video.view.PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageState(@Nullable com.selrevik.video.view.PageState PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            // OR keeps a pending 0x2. Starting from 0 this gives 0x1, and 0x1 & 0x3 is non-zero,
            // so the next pass calls bindPageState.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released, so a value set in between may be applied
        // now and again on the following pass, which its own dirty bit triggers.
        com.selrevik.video.view.PageState pageState = mPageState;
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindPageState(this.loadingView, pageState);
        }
    }
}
