/*
 * Exposes a dialog layout's close button, resolution row, list and text views as public final
 * fields. A subclass finds the views and passes them in, and the constructor calls ViewDataBinding
 * first, as Java requires, before copying the stored arguments into fields of the same name.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogDownloadSeriesBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView resolutionArrow;

    @NonNull
    public final LinearLayout resolutionLayout;

    @NonNull
    public final TextView allDownloadText;

    @NonNull
    public final TextView downloadCountText;

    @NonNull
    public final TextView downloadListText;

    @NonNull
    public final TextView resolutionText;

    @NonNull
    public final TextView titleText;

    /**
     * The argument order is fixed by the casts in the subclass constructor. Swapping two TextView
     * arguments still compiles but binds the wrong views to the fields.
     */
    public DialogDownloadSeriesBinding(Object bindingComponent, View root, int localFieldCount,
           View barShadow,
           AppCompatImageView closeButton,
           ImageView resolutionArrow,
           LinearLayout resolutionLayout,
           RecyclerView recyclerView,
           TextView allDownloadText,
           TextView downloadCountText,
           TextView downloadListText,
           TextView resolutionText,
           TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.resolutionArrow = resolutionArrow;
        this.resolutionLayout = resolutionLayout;
        this.recyclerView = recyclerView;
        this.allDownloadText = allDownloadText;
        this.downloadCountText = downloadCountText;
        this.downloadListText = downloadListText;
        this.resolutionText = resolutionText;
        this.titleText = titleText;
    }
}
