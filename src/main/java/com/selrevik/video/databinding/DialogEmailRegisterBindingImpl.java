/*
 * Binds a layout that has no variables or expressions. The constructor maps twelve slots into the
 * base class fields, and the one dirty bit 0x1 only marks a pending pass. executeBindings just
 * clears it, so this class never changes the views after inflation.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.selrevik.video.awesome.R;
import com.vanniktech.emoji.EmojiTextView;

public class DialogEmailRegisterBindingImpl extends DialogEmailRegisterBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eleven ids take slots 1 to 11 and the root ConstraintLayout takes slot 0, which is
        // why mapBindings uses 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_title, 1);
        sViewsWithIds.put(R.id.edit_email_layout, 2);
        sViewsWithIds.put(R.id.edit_email, 3);
        sViewsWithIds.put(R.id.edit_vcode_layout, 4);
        sViewsWithIds.put(R.id.edit_vcode, 5);
        sViewsWithIds.put(R.id.edit_password_layout, 6);
        sViewsWithIds.put(R.id.edit_password, 7);
        sViewsWithIds.put(R.id.tv_get_code, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
        sViewsWithIds.put(R.id.cb_read, 10);
        sViewsWithIds.put(R.id.tv_read, 11);
    }

    public DialogEmailRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DialogEmailRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a view by its slot in sViewsWithIds. For example, slot 10 is the view
        // with id cb_read and becomes agreeCheckBox.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[10]
            , (EditText) bindings[5]
            , (TextInputLayout) bindings[2]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[6]
            , (EditText) bindings[7]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (EmojiTextView) bindings[11]
            , (TextView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag and the invalidateAll that follows leave bit 0x1 set, so hasPendingBindings
        // reports true until the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate in this pass, so clearing the bit is all it does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
