/*
 * Binds one month entry of the calendar to its outer layout and its single SheetsContent view,
 * both set once in the constructor. getRoot returns the outer layout for the list that displays
 * the entry.
 */
package com.maxkeppeler.sheets.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsCalendarMonthItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetsContent content;

  /**
   * Plain assignment with no checks; the annotations only document that neither view may be null.
   */
  public SheetsCalendarMonthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SheetsContent content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
