/*
 * Holds typed references to every view of the dialog_upnp_pannel layout, so callers reach the cast
 * panel controls without repeated id lookups. The inflate methods always build the view tree
 * unattached and hand it to bind. bind looks each child up by id under the root and builds the
 * holder only when every lookup succeeds; the first missing view aborts with an exception naming
 * its resource. The root is a SlideDetectConstraintLayout and is exposed twice, through getRoot()
 * and through clTouchPanel. All fields are final and set once in the private constructor, so a
 * binding stays tied to one view tree.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrevik.video.awesome.R;
import com.selrevik.video.wigets.SlideDetectConstraintLayout;

/** View binding of layout/dialog_upnp_pannel. */
public final class DialogUpnpPannelBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes the same object here and to clTouchPanel.
   */
  @NonNull
  private final SlideDetectConstraintLayout rootView;

  /**
   * Not searched for by id: bind reuses the root view itself for this field.
   */
  @NonNull
  public final SlideDetectConstraintLayout clTouchPanel;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackward;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivPauseResume;

  @NonNull
  public final ImageView ivVolumeDown;

  @NonNull
  public final ImageView ivVolumeUp;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvDeviceChange;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMovie;

  @NonNull
  public final ProgressBar volumeProgressbar;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null before calling it.
   */
  private DialogUpnpPannelBinding(@NonNull SlideDetectConstraintLayout rootView, @NonNull SlideDetectConstraintLayout clTouchPanel, @NonNull TextView current, @NonNull ImageView ivBack, @NonNull ImageView ivBackward, @NonNull ImageView ivClose, @NonNull ImageView ivForward, @NonNull ImageView ivPauseResume, @NonNull ImageView ivVolumeDown, @NonNull ImageView ivVolumeUp, @NonNull LinearLayout llVolume, @NonNull SeekBar progress, @NonNull TextView total, @NonNull TextView tvDeviceChange, @NonNull TextView tvDeviceName, @NonNull TextView tvMovie, @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.clTouchPanel = clTouchPanel;
    this.current = current;
    this.ivBack = ivBack;
    this.ivBackward = ivBackward;
    this.ivClose = ivClose;
    this.ivForward = ivForward;
    this.ivPauseResume = ivPauseResume;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.llVolume = llVolume;
    this.progress = progress;
    this.total = total;
    this.tvDeviceChange = tvDeviceChange;
    this.tvDeviceName = tvDeviceName;
    this.tvMovie = tvMovie;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public SlideDetectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpnpPannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpnpPannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards, because
    // attaching inside inflate would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_upnp_pannel, parent, false);
    if (attachToParent) {
      // Adds the view as the last child of parent; parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpnpPannelBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that on leaving the block early it still names the view that
    // was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips construction,
    // so reaching the return means all fifteen lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if both iv_back
      // and total are absent, only iv_back is reported.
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
      id = R.id.iv_volume_down;
      ImageView ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }
      id = R.id.iv_volume_up;
      ImageView ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUp == null) {
        break missingId;
      }
      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }
      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }
      id = R.id.tv_device_change;
      TextView tvDeviceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceChange == null) {
        break missingId;
      }
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }
      id = R.id.tv_movie;
      TextView tvMovie = ViewBindings.findChildViewById(rootView, id);
      if (tvMovie == null) {
        break missingId;
      }
      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }
      // Casts the root to SlideDetectConstraintLayout, so a root of any other type throws
      // ClassCastException here even when all children exist.
      return new DialogUpnpPannelBinding((SlideDetectConstraintLayout) rootView, (SlideDetectConstraintLayout) rootView, current, ivBack, ivBackward, ivClose, ivForward, ivPauseResume, ivVolumeDown, ivVolumeUp, llVolume, progress, total, tvDeviceChange, tvDeviceName, tvMovie, volumeProgressbar);
    }
    // getResourceName gives the full package:type/entry name of the id. This local shares its name
    // with the label, but the two are unrelated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
