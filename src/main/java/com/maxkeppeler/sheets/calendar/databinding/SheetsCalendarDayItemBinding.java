/*
 * Gives an adapter's day cell fast access to its outer layout, its text content view and its icon,
 * all supplied ready-made through the constructor. getRoot returns the cell's outer
 * ConstraintLayout.
 */
package com.maxkeppeler.sheets.calendar.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsCalendarDayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetsContent content;

  @NonNull
  public final ImageView icon;

  /**
   * Only rootView, content and icon are kept in fields, so these three are the only views
   * reachable through this binding.
   */
  public SheetsCalendarDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SheetsContent content, @NonNull ConstraintLayout secondContent,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
