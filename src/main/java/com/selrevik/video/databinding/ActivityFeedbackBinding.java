/*
 * Abstract binding for the feedback layout. It stores six references, which a subclass supplies
 * after mapping the view tree: two text boxes, the nested IncludeDataLoadingBinding, the back
 * icon, the title bar and the title.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for the feedback screen: title bar, the feedback and contact boxes and the loading cover.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText editContact;

    @NonNull
    public final EditText editFeedback;

    /**
     * This is a nested binding rather than a view, so the loading layout's own views are reached
     * through this field.
     */
    @NonNull
    public final IncludeDataLoadingBinding includeDataLoading;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes 1 as localFieldCount; that one observed field is this included binding.
     */
    public ActivityFeedbackBinding(Object bindingComponent, View root, int localFieldCount,
           EditText editContact,
           EditText editFeedback,
           IncludeDataLoadingBinding includeDataLoading,
           ImageView ivBack,
           LinearLayout titleBarLayout,
           TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editContact = editContact;
        this.editFeedback = editFeedback;
        this.includeDataLoading = includeDataLoading;
        this.ivBack = ivBack;
        this.titleBarLayout = titleBarLayout;
        this.tvTitle = tvTitle;
    }
}
