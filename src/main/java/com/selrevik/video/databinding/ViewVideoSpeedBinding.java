/*
 * Abstract binding for the playback speed layout; it keeps the speedLayout container as a final
 * field and passes the component, root and local field count to ViewDataBinding.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewVideoSpeedBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout speedLayout;

    /**
     * speedLayout is assigned only after the base constructor has run.
     */
    public ViewVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
                                    , LinearLayout speedLayout, TextView tv075spe, TextView tv100spe
                                    , TextView tv125spe, TextView tv150spe, TextView tv175spe, TextView tv200spe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedLayout = speedLayout;
    }
}
