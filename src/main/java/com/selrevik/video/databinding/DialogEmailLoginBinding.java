/*
 * Exposes a layout's edit fields, check box and text views, together with the binding of an
 * included layout, as public final fields. A subclass passes them to the constructor, which calls
 * ViewDataBinding first and then stores the views that have fields.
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

public abstract class DialogEmailLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox rememberCheckBox;

    @NonNull
    public final IncludeDataLoadingBinding loadingLayout;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final EmojiTextView readText;

    @NonNull
    public final TextView registerText;

    /**
     * The subclass passes arguments in this order from its mapped array. loadingLayout is a nested
     * binding rather than a view, so its own views are reached through it.
     */
    public DialogEmailLoginBinding(Object bindingComponent, View root, int localFieldCount,
           AppCompatCheckBox rememberCheckBox,
           IncludeDataLoadingBinding loadingLayout,
           EditText emailEdit,
           TextInputLayout emailLayout,
           EditText passwordEdit,
           TextInputLayout passwordLayout,
           TextView forgetPasswordText,
           TextView loginButton,
           TextView loginTitleText,
           EmojiTextView readText,
           TextView registerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rememberCheckBox = rememberCheckBox;
        this.loadingLayout = loadingLayout;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.forgetPasswordText = forgetPasswordText;
        this.loginButton = loginButton;
        this.readText = readText;
        this.registerText = registerText;
    }
}
