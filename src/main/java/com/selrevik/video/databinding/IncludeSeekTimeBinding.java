/*
 * Declares the seek-time include's binding. It keeps the container FrameLayout as a field, while
 * the two TextViews arrive as parameters but are not stored.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSeekTimeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout seekTimeContainer;

    public IncludeSeekTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout seekTimeContainer, TextView tvSeekTime, TextView tvTotalTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekTimeContainer = seekTimeContainer;
    }
}
