/*
 * View binding for the UPnP video control layout: a FrameLayout root and twelve child views,
 * including navigation, playback and close icons, a seek bar, two time texts, a state text and a
 * cover image. Every instance comes from bind, which looks up each required id in a fixed order
 * and throws if any is absent. inflate always inflates without attaching, optionally adds the root
 * to the parent, and then binds.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selrevik.video.awesome.R;

/** View binding of layout/view_upnp_video_control. */
public final class ViewUpnpVideoControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout children;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivPauseResume;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final SimpleDraweeView upnpCover;

  /**
   * A private constructor, so an instance exists only after bind has found every view.
   */
  private ViewUpnpVideoControlBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout children, @NonNull TextView current, @NonNull ImageView ivBack, @NonNull ImageView ivBackward, @NonNull ImageView ivClose, @NonNull ImageView ivControl, @NonNull ImageView ivForward, @NonNull ImageView ivPauseResume, @NonNull SeekBar progress, @NonNull TextView total, @NonNull TextView tvState, @NonNull SimpleDraweeView upnpCover) {
    this.rootView = rootView;
    this.children = children;
    this.current = current;
    this.ivBack = ivBack;
    this.ivBackward = ivBackward;
    this.ivClose = ivClose;
    this.ivControl = ivControl;
    this.ivForward = ivForward;
    this.ivPauseResume = ivPauseResume;
    this.progress = progress;
    this.total = total;
    this.tvState = tvState;
    this.upnpCover = upnpCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpnpVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpnpVideoControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under this method's control, while a non-null parent
    // still supplies the layout params for the root; if parent is null and attachToParent is true,
    // the addView call below throws.
    View root = inflater.inflate(R.layout.view_upnp_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding, so if a required view is missing, the exception comes
    // after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewUpnpVideoControlBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was not
    // found.
    int id;
    // Any break from this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.children;
      // Searches the descendants of rootView for the id; the checks run in this order, so the
      // first missing view in the list is the one reported.
      LinearLayout children = ViewBindings.findChildViewById(rootView, id);
      if (children == null) {
        break missingId;
      }
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_backward;
      ImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_control;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }
      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }
      id = R.id.iv_pause_resume;
      ImageView ivPauseResume = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseResume == null) {
        break missingId;
      }
      id = R.id.progress;
      // A view with this id that is not a SeekBar fails with a ClassCastException rather than the
      // missing-view error.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }
      id = R.id.upnp_cover;
      SimpleDraweeView upnpCover = ViewBindings.findChildViewById(rootView, id);
      if (upnpCover == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so binding a root of any other view type throws a
      // ClassCastException.
      return new ViewUpnpVideoControlBinding((FrameLayout) rootView, children, current, ivBack, ivBackward, ivClose, ivControl, ivForward, ivPauseResume, progress, total, tvState, upnpCover);
    }
    // getResourceName returns the full resource name of the id, for example one ending in
    // id/progress when the seek bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
