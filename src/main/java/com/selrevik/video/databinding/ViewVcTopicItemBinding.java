/*
 * Abstract binding for a topic list item. It keeps the item layout, the cover and badge images and
 * the title text, plus a bindable checked flag that the generated subclass uses to set those
 * views.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVcTopicItemBinding extends ViewDataBinding {

    /**
     * Boxed, so null until set; the subclass reads null as false.
     */
    @Bindable
    public Boolean checked;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView titleText;

    /**
     * Stores the layout, both images and the title after ViewDataBinding takes the component, root
     * and field count.
     */
    public ViewVcTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     , ConstraintLayout itemLayout, ImageView coverImage, ImageView badgeImage
                                     , ProgressBar pbLoading, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
    }
}
