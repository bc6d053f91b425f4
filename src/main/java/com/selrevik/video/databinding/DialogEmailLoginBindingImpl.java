/*
 * Binds a layout that includes one other layout and passes each binding step on to the included
 * binding. The include is registered as local field 0, so its change reports arrive in
 * onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on loadingLayout. This binding has no variables of its own, and its dirty bits only
 * mark that a pass is needed.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.selrevik.video.awesome.R;
import com.vanniktech.emoji.EmojiTextView;

public class DialogEmailLoginBindingImpl extends DialogEmailLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots. The include under the root (index 0) goes into slot 1 with the
        // include_data_loading layout, and the ten ids take slots 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_data_loading"},
            new int[] {1},
            new int[] {R.layout.include_data_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_title, 2);
        sViewsWithIds.put(R.id.edit_email_layout, 3);
        sViewsWithIds.put(R.id.edit_email, 4);
        sViewsWithIds.put(R.id.edit_password_layout, 5);
        sViewsWithIds.put(R.id.edit_password, 6);
        sViewsWithIds.put(R.id.tv_login, 7);
        sViewsWithIds.put(R.id.cb_read, 8);
        sViewsWithIds.put(R.id.tv_read, 9);
        sViewsWithIds.put(R.id.tv_register, 10);
        sViewsWithIds.put(R.id.tv_forget_password, 11);
    }

    public DialogEmailLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogEmailLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the included binding.
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[8]
            , (IncludeDataLoadingBinding) bindings[1]
            , (EditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (EditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (EmojiTextView) bindings[9]
            , (TextView) bindings[10]
            );
        // This registers loadingLayout as local field 0, so that its change reports reach
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.loadingLayout);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full rebind also rebinds the included layout.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding too.
        if (loadingLayout.hasPendingBindings()) {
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
        // The include gets the same lifecycle owner as this binding.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((IncludeDataLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(IncludeDataLoadingBinding LoadingLayout, int fieldId) {
        // fieldId 0 marks the include dirty with bit 0x1 and returns true, so a rebind follows.
        // Any other fieldId returns false and changes nothing.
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
        // This runs the include's pass from inside this one, after this binding's own bits have
        // been cleared.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
