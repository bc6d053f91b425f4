/*
 * Declares the binding for the data-loading include, whose only exposed view is the FrameLayout
 * container supplied by the subclass.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeDataLoadingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout loadingContainer;

    public IncludeDataLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout loadingContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
    }
}
