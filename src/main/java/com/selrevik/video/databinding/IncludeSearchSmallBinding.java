/*
 * Wraps a search result card so callers get its cover image and three text views as fields. bind
 * finds all four children under a view the caller has already inflated, then either builds the
 * holder or throws. Nothing is inflated here.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.video.awesome.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The cover card of a search result (include_search_small). The data binding mapper has no entry
 * for this layout, so it is a plain view binding found by ids.
 */
public final class IncludeSearchSmallBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final SimpleDraweeView ivCover;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView episodes;

    private IncludeSearchSmallBinding(@NonNull View rootView, @NonNull SimpleDraweeView ivCover,
            @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView episodes) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.title = title;
        this.subtitle = subtitle;
        this.episodes = episodes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSearchSmallBinding bind(@NonNull View rootView) {
        // All four lookups run before any check, rather than stopping at the first miss.
        SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
        TextView episodes = ViewBindings.findChildViewById(rootView, R.id.episodes);
        // A single combined null test, so the exception message does not say which of the four
        // views was missing.
        if (ivCover == null || title == null || subtitle == null || episodes == null) {
            throw new NullPointerException("include_search_small is missing a view");
        }
        // The root is kept as passed, with no cast, so any View type can serve as the card root.
        return new IncludeSearchSmallBinding(rootView, ivCover, title, subtitle, episodes);
    }
}
