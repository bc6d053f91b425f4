/*
 * Concrete binding for the feedback layout. It has no variables of its own and forwards its work
 * to the included loading binding. mapBindings fills eight slots using sIncludes and
 * sViewsWithIds, and the constructor casts them into the base fields, links the child and starts a
 * full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * the call on to includeDataLoading, and onFieldChange raises bit 0x1 when the child reports a
 * change.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevik.video.awesome.R;

/**
 * Wraps one included binding. Bits: 0x1 the included binding changed, 0x2 full rebind.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots. The frame tagged binding_1 includes include_data_loading, bound to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three arrays line up by index: one include name, its target slot and its layout.
        sIncludes.setIncludes(1,
            new String[] {"include_data_loading"},
            new int[] {2},
            new int[] {R.layout.include_data_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.edit_feedback, 6);
        sViewsWithIds.put(R.id.edit_contact, 7);
    }

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root, the include frame, the included binding and the five id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed field: local field 0 is includeDataLoading, which matches the case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (IncludeDataLoadingBinding) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            );
        // Registers the included binding as a child, so it is rebound together with this one.
        setContainedBinding(this.includeDataLoading);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also redraws the loading view.
        includeDataLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (includeDataLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that LiveData in the included layout follows the same lifecycle.
        includeDataLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDataLoading((IncludeDataLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDataLoading(IncludeDataLoadingBinding IncludeDataLoading, int fieldId) {
        // Any other field id returns false, so the change is ignored and no rebind is requested.
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no views of its own to set; executeBindingsOn runs the child's pending
        // bindings inside this pass.
        ViewDataBinding.executeBindingsOn(includeDataLoading);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDataLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
