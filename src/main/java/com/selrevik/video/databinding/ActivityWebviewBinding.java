/*
 * Exposes a back button, a root layout and a title text as public final fields. A subclass finds
 * these views in the inflated layout and passes them to the constructor, which hands the
 * component, root and local field count to ViewDataBinding before storing the views.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.view.FSTopBar;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TextView titleText;

    public ActivityWebviewBinding(Object bindingComponent, View root, int localFieldCount,
           ImageView backButton,
           LinearLayoutCompat rootLayout,
           FSTopBar topBar,
           TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
