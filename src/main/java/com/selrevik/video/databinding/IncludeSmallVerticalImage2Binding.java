/*
 * Declares the binding for the second small vertical image item, holding the cover, bottom-right
 * text, description and title views. It declares no bindable variable.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.ui.FrescoView;

public abstract class IncludeSmallVerticalImage2Binding extends ViewDataBinding {

    @NonNull
    public final FrescoView cover;
    @NonNull
    public final TextView bottomRightText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView title;

    /**
     * descText comes before title here, while the subclass's id map lists tv_title (slot 3) before
     * tv_desc_1 (slot 4).
     */
    public IncludeSmallVerticalImage2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.selrevik.video.ui.FrescoView cover, TextView bottomRightText, TextView descText
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.bottomRightText = bottomRightText;
        this.descText = descText;
        this.title = title;
    }
}
