/*
 * Abstract base binding for the settings screen that keeps nineteen of the layout's views as
 * non-null public fields. The generated subclass calls the constructor with every bound view in a
 * fixed order. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then assigns the views it exposes.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.view.FSTopBar;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCat2;

  @NonNull
  public final CheckBox cbMediaCodecOnly;

  @NonNull
  public final CheckBox cbPreferSoftware;

  @NonNull
  public final CheckBox cbTestHost;

  @NonNull
  public final ConstraintLayout clAppPath;

  @NonNull
  public final ConstraintLayout clCat2;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clMediaCodecOnly;

  @NonNull
  public final ConstraintLayout clPreferSoftware;

  @NonNull
  public final ConstraintLayout clSignOut;

  @NonNull
  public final ConstraintLayout clTestHost;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View splitCat2;

  @NonNull
  public final View splitMediaCodecOnly;

  @NonNull
  public final View splitPreferSoftware;

  @NonNull
  public final View splitTestHost;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * The parameter order must match the subclass's argument list exactly; swapping two views of the
   * same type would still compile but bind the wrong view. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCat2, CheckBox cbMediaCodecOnly, CheckBox cbPreferSoftware, CheckBox cbTestHost,
      ConstraintLayout clAppPath, ConstraintLayout clCat2, ConstraintLayout clFeedback,
      ConstraintLayout clMediaCodecOnly, ConstraintLayout clPreferSoftware,
      ConstraintLayout clSignOut, ConstraintLayout clTestHost, ConstraintLayout clVersion,
      ImageView ivAppPathArrow, ImageView ivBack, ImageView ivFeedbackArrow,
      ImageView ivSignOutArrow, ImageView ivVersionArrow, View splitCat2, View splitDownloadPath,
      View splitMediaCodecOnly, View splitPreferSoftware, View splitTestHost, View splitVersion,
      FSTopBar topBar, TextView tvAppPath, TextView tvCat2, TextView tvCat2Desc, TextView tvFeedback,
      TextView tvMediaCodecOnly, TextView tvPreferSoftware, TextView tvPreferSoftwareDesc,
      TextView tvSignOut, TextView tvTestHost, TextView tvTestHostDesc, TextView tvTitle,
      TextView tvVersion, View viewBottomPlaceholder, View viewCard2, View viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCat2 = cbCat2;
    this.cbMediaCodecOnly = cbMediaCodecOnly;
    this.cbPreferSoftware = cbPreferSoftware;
    this.cbTestHost = cbTestHost;
    this.clAppPath = clAppPath;
    this.clCat2 = clCat2;
    this.clFeedback = clFeedback;
    this.clMediaCodecOnly = clMediaCodecOnly;
    this.clPreferSoftware = clPreferSoftware;
    this.clSignOut = clSignOut;
    this.clTestHost = clTestHost;
    this.clVersion = clVersion;
    this.ivBack = ivBack;
    this.splitCat2 = splitCat2;
    this.splitMediaCodecOnly = splitMediaCodecOnly;
    this.splitPreferSoftware = splitPreferSoftware;
    this.splitTestHost = splitTestHost;
    this.tvSignOut = tvSignOut;
    this.tvVersion = tvVersion;
  }
}
