/*
 * Abstract binding for the episode-download layout. It holds thirteen view references filled by a
 * subclass, two Boolean variables whose setters the subclass implements so they schedule a rebind,
 * and static helpers that inflate or bind the layout through DataBindingUtil.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_episode_download.xml. */
public abstract class ActivityEpisodeDownloadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout titleBarLayout;

  @NonNull
  public final android.widget.ImageView tvBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.LinearLayout pview;

  @NonNull
  public final android.widget.ImageView btnAllDown;

  @NonNull
  public final android.widget.TextView tvAllDown;

  @NonNull
  public final android.widget.TextView tvClear;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView episodes;

  @NonNull
  public final android.widget.LinearLayout editBar;

  @NonNull
  public final android.widget.TextView tvSelectAll;

  @NonNull
  public final android.widget.TextView tvDelete;

  /**
   * Null until setIsEdit is called; the subclass unboxes null as false.
   */
  @Nullable
  protected Boolean mIsEdit;
  /**
   * Also nullable and read through safeUnbox in the subclass, so null counts as false.
   */
  protected Boolean mAllChecked;

  /**
   * The subclass passes the views in this parameter order, so a reorder here needs matching casts
   * there.
   */
  protected ActivityEpisodeDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout titleBarLayout, android.widget.ImageView tvBack, android.widget.TextView tvTitle, android.widget.TextView tvEdit, android.widget.TextView tvCancel, android.widget.LinearLayout pview, android.widget.ImageView btnAllDown, android.widget.TextView tvAllDown, android.widget.TextView tvClear, androidx.recyclerview.widget.RecyclerView episodes, android.widget.LinearLayout editBar, android.widget.TextView tvSelectAll, android.widget.TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLayout = titleBarLayout;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.tvEdit = tvEdit;
    this.tvCancel = tvCancel;
    this.pview = pview;
    this.btnAllDown = btnAllDown;
    this.tvAllDown = tvAllDown;
    this.tvClear = tvClear;
    this.episodes = episodes;
    this.editBar = editBar;
    this.tvSelectAll = tvSelectAll;
    this.tvDelete = tvDelete;
  }

  /**
   * Implementations store the value and mark it dirty; the views change only when the binding next
   * executes.
   */
  public abstract void setIsEdit(@Nullable Boolean isEdit);

  @Nullable
  public Boolean getIsEdit() {
    return mIsEdit;
  }

  /** True while the list is in selection mode (edit bar shown). */
  public abstract void setAllChecked(@Nullable Boolean allChecked);

  /**
   * Returns the last value set, which may be null; it does not read anything back from the views.
   */
  @Nullable
  public Boolean getAllChecked() {
    return mAllChecked;
  }

  @NonNull
  public static ActivityEpisodeDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.activity_episode_download, root, attachToRoot);
  }

  @NonNull
  public static ActivityEpisodeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.activity_episode_download, null, false);
  }

  /**
   * The view is expected to be the root of an inflated activity_episode_download;
   * DataBindingUtil's default component is used.
   */
  public static ActivityEpisodeDownloadBinding bind(@NonNull View view) {
    return (ActivityEpisodeDownloadBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selrevik.video.awesome.R.layout.activity_episode_download);
  }
}
