/*
 * Binds a dialog layout's views without data binding. inflate turns the layout resource into
 * views, and bind looks up each required child by id, builds the holder and fails at the first
 * missing view. The constructor stores the views in public final fields, and getRoot returns the
 * root ConstraintLayout. A caller can use inflate, or call bind on a root that is already
 * inflated.
 */
package com.selrevik.video.databinding;

import com.selrevik.video.awesome.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrevik.video.ui.FrescoView;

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

    /**
     * Parameter names differ from field names: rankBadge is stored as badgeImage, status as
     * statusText and medalCount as countText. bind passes its arguments in this parameter order.
     */
    public DialogMedalBinding(@NonNull ConstraintLayout rootView, @NonNull FrescoView medalImageIcon,
             @NonNull AppCompatImageView rankBadge, @NonNull FrescoView iconView,
             @NonNull RecyclerView medalList, @NonNull TextView nameText,
             @NonNull TextView descText, @NonNull TextView timeText,
             @NonNull TextView status, @NonNull AppCompatTextView medalCount) {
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
        return rootLayout;
    }

    @NonNull
    public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMedalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the root by hand keeps the layout
        // params derived from the parent in both cases. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMedalBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when the chain stops it still holds the id of the
        // first missing view.
        int id = R.id.medal_image;
        FrescoView medalImage = ViewBindings.findChildViewById(rootView, id);
        if (medalImage != null) {
            id = R.id.badge_image;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage != null) {
                id = R.id.icon_view;
                FrescoView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.medal_list;
                    RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
                    if (medalList != null) {
                        id = R.id.name_text;
                        TextView nameText = ViewBindings.findChildViewById(rootView, id);
                        if (nameText != null) {
                            id = R.id.desc_text;
                            TextView descText = ViewBindings.findChildViewById(rootView, id);
                            if (descText != null) {
                                id = R.id.time_text;
                                TextView timeText = ViewBindings.findChildViewById(rootView, id);
                                if (timeText != null) {
                                    id = R.id.status_text;
                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        id = R.id.count_text;
                                        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
                                        if (countText != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // whose root is of another type throws
                                            // ClassCastException here.
                                            return new DialogMedalBinding((ConstraintLayout) rootView, medalImage,
                                                    badgeImage, iconView, medalList, nameText, descText,
                                                    timeText, statusText, countText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if time_text is absent, the first six lookups succeed, id is still
        // R.id.time_text, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
