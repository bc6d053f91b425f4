/*
 * Abstract binding for the topic full-screen layout. It keeps the left and right images, an inline
 * and a full-screen DefaultTimeBar, and the current-time and total-time texts. A bindable
 * fullScreen flag, set by the generated subclass through setVariable, decides how those views are
 * shown.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.module.video.timebar.DefaultTimeBar;

public abstract class ViewVcTopicFullScreenBinding extends ViewDataBinding {

    /**
     * Boxed and null until set; the subclass unboxes null as false, meaning not full screen.
     */
    @Bindable
    public Boolean fullScreen;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final DefaultTimeBar seekBar;
    @NonNull
    public final DefaultTimeBar fullSeekBar;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView totalTimeText;

    /**
     * Stores the six views after ViewDataBinding takes the component, root and field count.
     */
    public ViewVcTopicFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
                                           , ImageView leftImage, ImageView rightImage, ProgressBar pbLoading, DefaultTimeBar seekBar
                                           , DefaultTimeBar fullSeekBar, TextView currentTimeText, TextView totalTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.seekBar = seekBar;
        this.fullSeekBar = fullSeekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
    }
}
