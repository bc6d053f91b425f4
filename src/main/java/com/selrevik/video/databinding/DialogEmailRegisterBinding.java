/*
 * Exposes a layout's check box, three edit texts and several text views as public final fields. A
 * subclass passes the mapped views to the constructor, which calls ViewDataBinding first and then
 * stores the views that have fields.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.vanniktech.emoji.EmojiTextView;

public abstract class DialogEmailRegisterBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox agreeCheckBox;

    @NonNull
    public final EditText vcodeEdit;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final TextView getCodeText;

    @NonNull
    public final EmojiTextView readText;

    @NonNull
    public final TextView registerText;

    /**
     * Arguments must follow the order of the casts in the subclass constructor, where the
     * TextInputLayout values are interleaved with the EditText ones. Mixing them up still compiles
     * but binds the wrong views.
     */
    public DialogEmailRegisterBinding(Object bindingComponent, View root, int localFieldCount,
           AppCompatCheckBox agreeCheckBox,
           EditText vcodeEdit,
           TextInputLayout emailLayout,
           EditText emailEdit,
           TextInputLayout passwordLayout,
           EditText passwordEdit,
           TextInputLayout vcodeLayout,
           TextView getCodeText,
           TextView loginTitleText,
           EmojiTextView readText,
           TextView registerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.vcodeEdit = vcodeEdit;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.getCodeText = getCodeText;
        this.readText = readText;
        this.registerText = registerText;
    }
}
