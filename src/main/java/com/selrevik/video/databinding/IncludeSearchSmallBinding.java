package com.selrevik.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.video.awesome.R;
import com.selrevik.video.ui.FrescoView;

/**
 * View binding of layout/include_search_small.xml (cover, title, subtitle, episode count), the
 * include of item_search. That layout has no data binding variables, so it is bound by id.
 */
public final class IncludeSearchSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FrescoView ivCover;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView episodes;

  private IncludeSearchSmallBinding(@NonNull LinearLayout rootView, @NonNull FrescoView ivCover,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView episodes) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.title = title;
    this.subtitle = subtitle;
    this.episodes = episodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchSmallBinding bind(@NonNull View rootView) {
    int id = R.id.iv_cover;
    FrescoView ivCover = ViewBindings.findChildViewById(rootView, id);
    if (ivCover != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
          id = R.id.episodes;
          TextView episodes = ViewBindings.findChildViewById(rootView, id);
          if (episodes != null) {
            return new IncludeSearchSmallBinding((LinearLayout) rootView, ivCover, title, subtitle,
                episodes);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
