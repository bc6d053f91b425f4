/*
 * Abstract binding for the video play-detail layout. It holds the left, center and right images,
 * two DefaultTimeBar instances, the current-time, total-time and title texts, and the nested speed
 * and seek-time bindings. Two bindable Boolean fields, playing and controlsVisible, carry state
 * for a generated subclass to read; no code in this class writes them. The constructor passes the
 * component, root and field count to ViewDataBinding before assigning the final view fields.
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

import com.selrevik.video.module.video.timebar.DefaultTimeBar;

public abstract class ViewVcPlayDetailBinding extends ViewDataBinding {

    /**
     * Boxed Boolean, so it stays null until assigned.
     */
    @Bindable
    public Boolean playing;
    /**
     * Also boxed and null until assigned.
     */
    @Bindable
    public Boolean controlsVisible;
    /**
     * Nested binding for the included speed layout, so callers reach its views through this
     * object.
     */
    @NonNull
    public final ViewVideoSpeedBinding speedBinding;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView rightImage;
    /**
     * Nested binding for the included seek-time layout.
     */
    @NonNull
    public final IncludeSeekTimeBinding seekTimeBinding;
    @NonNull
    public final DefaultTimeBar timeBar;
    @NonNull
    public final DefaultTimeBar fullScreenTimeBar;
    @NonNull
    public final TextView currentTimeText;
    @NonNull
    public final TextView totalTimeText;
    @NonNull
    public final TextView titleText;

    /**
     * Assigns the nested bindings, images, time bars and texts only after the ViewDataBinding base
     * has been set up with the root and local field count.
     */
    public ViewVcPlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
                                      , ConstraintLayout buttonsContainer, ViewVideoSpeedBinding speedBinding, ImageView leftImage
                                      , ImageView centerImage, ImageView rightImage, IncludeSeekTimeBinding seekTimeBinding, ProgressBar loadingProgress
                                      , DefaultTimeBar timeBar, DefaultTimeBar fullScreenTimeBar, TextView currentTimeText
                                      , TextView totalTimeText, TextView titleText, ImageView playerBgImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedBinding = speedBinding;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.seekTimeBinding = seekTimeBinding;
        this.timeBar = timeBar;
        this.fullScreenTimeBar = fullScreenTimeBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.titleText = titleText;
    }
}
