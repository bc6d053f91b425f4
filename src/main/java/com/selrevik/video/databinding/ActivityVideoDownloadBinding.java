/*
 * Abstract binding for the video-download layout. It holds thirteen view references filled by a
 * subclass, two nullable Boolean variables whose setters the subclass implements to mark them
 * dirty and schedule a rebind, and static helpers that inflate or bind the layout through
 * DataBindingUtil.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/activity_video_download.xml. */
public abstract class ActivityVideoDownloadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout titleBarLayout;

  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView create;

  @NonNull
  public final android.widget.TextView select;

  @NonNull
  public final android.widget.TextView complete;

  @NonNull
  public final android.widget.LinearLayout allDownload;

  @NonNull
  public final android.widget.ImageView allDownloadIcon;

  @NonNull
  public final android.widget.TextView allDownloadText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout editBar;

  @NonNull
  public final android.widget.TextView selectAll;

  @NonNull
  public final android.widget.TextView delete;

  /**
   * Null until setIsEmpty runs; the subclass unboxes null as false, so the select button shows.
   */
  @Nullable
  protected Boolean mIsEmpty;

  /**
   * Stored and readable through getIsSeries, but the subclass's executeBindings never reads it.
   */
  @Nullable
  protected Boolean mIsSeries;

  /**
   * The parameter order must match the subclass's casts of slots 1 to 13.
   */
  protected ActivityVideoDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout titleBarLayout, android.widget.ImageView back, android.widget.TextView title, android.widget.TextView create, android.widget.TextView select, android.widget.TextView complete, android.widget.LinearLayout allDownload, android.widget.ImageView allDownloadIcon, android.widget.TextView allDownloadText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout editBar, android.widget.TextView selectAll, android.widget.TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLayout = titleBarLayout;
    this.back = back;
    this.title = title;
    this.create = create;
    this.select = select;
    this.complete = complete;
    this.allDownload = allDownload;
    this.allDownloadIcon = allDownloadIcon;
    this.allDownloadText = allDownloadText;
    this.recyclerView = recyclerView;
    this.editBar = editBar;
    this.selectAll = selectAll;
    this.delete = delete;
  }

  /**
   * Implementations store the value and request a rebind; the views change on the next
   * executeBindings, not here.
   */
  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    // Returns the stored value, possibly null, not what the views show.
    return mIsEmpty;
  }

  public abstract void setIsSeries(@Nullable Boolean isSeries);

  @Nullable
  public Boolean getIsSeries() {
    return mIsSeries;
  }

  @NonNull
  public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.activity_video_download, root, attachToRoot);
  }

  @NonNull
  public static ActivityVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return DataBindingUtil.inflate(inflater, com.selrevik.video.awesome.R.layout.activity_video_download, null, false);
  }

  public static ActivityVideoDownloadBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_video_download;
    // DataBindingUtil's default component is used.
    return (ActivityVideoDownloadBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.selrevik.video.awesome.R.layout.activity_video_download);
  }
}
