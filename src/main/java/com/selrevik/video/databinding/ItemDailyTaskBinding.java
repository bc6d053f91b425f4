/*
 * Holds the views of a daily-task row and the DailyTask being shown. The constructor stores five
 * view references passed in by the implementing class. setDailyTask is left abstract; the
 * implementation stores the task in mDailyTask and schedules the pass that reads it.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.bean.parcel.DailyTask;
import com.selrevik.video.ui.FrescoView;

public abstract class ItemDailyTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrescoView icImage;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public DailyTask mDailyTask;

  public ItemDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoView icImage, TextView rewardText, AppCompatTextView descText, TextView statusText,
      AppCompatTextView titleText) {
    // Passes the local field count through unchanged; the implementation supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icImage = icImage;
    this.rewardText = rewardText;
    this.descText = descText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  public abstract void setDailyTask(@Nullable DailyTask dailyTask);
}
