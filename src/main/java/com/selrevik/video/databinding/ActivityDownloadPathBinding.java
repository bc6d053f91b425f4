/*
 * Abstract binding for the download-folder layout. It only stores four view references, which a
 * subclass finds in the inflated tree and hands to the constructor, and it passes the component,
 * root and observed-field count on to ViewDataBinding.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the download folder screen: back button, title and the list of storage places.
 */
public abstract class ActivityDownloadPathBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final TextView tvTitle;

    /**
     * The fields are final, so each view reference is fixed for the life of the binding once this
     * constructor has run.
     */
    public ActivityDownloadPathBinding(Object bindingComponent, View root, int localFieldCount,
           ImageView ivBack,
           RecyclerView recyclerView,
           LinearLayout titleBarLayout,
           TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.titleBarLayout = titleBarLayout;
        this.tvTitle = tvTitle;
    }
}
