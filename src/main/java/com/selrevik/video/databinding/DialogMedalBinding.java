package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrevik.video.ui.FrescoView;

/**
 * Plain view binding: no variables, dirty flags or rebinding. Fields are set once and never
 * change.
 */
public final class DialogMedalBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final RecyclerView medalList;

    @NonNull
    public final FrescoView iconView;

    @NonNull
    public final FrescoView medalImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView countText;

    public DialogMedalBinding(@NonNull ConstraintLayout rootView, @NonNull FrescoView medalImageIcon,
             @NonNull AppCompatImageView rankBadge, @NonNull FrescoView iconView,
             @NonNull RecyclerView medalList, @NonNull TextView nameText,
             @NonNull TextView descText, @NonNull TextView timeText,
             @NonNull TextView status, @NonNull AppCompatTextView medalCount) {
        // Field names differ from several parameter names: medalImageIcon goes to medalImage,
        // rankBadge to badgeImage, status to statusText, medalCount to countText.
        this.rootLayout = rootView;
        this.medalImage = medalImageIcon;
        this.badgeImage = rankBadge;
        this.iconView = iconView;
        this.medalList = medalList;
        this.nameText = nameText;
        this.descText = descText;
        this.timeText = timeText;
        this.statusText = status;
        this.countText = medalCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the same ConstraintLayout passed in as rootView.
        return rootLayout;
    }
}
