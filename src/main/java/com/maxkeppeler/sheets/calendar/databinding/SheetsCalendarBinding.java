/*
 * Holds direct references to the views of the calendar sheet layout, so callers can reach each
 * child without looking it up by id. The constructor receives every view already resolved and
 * keeps a subset of them in public final fields. getRoot hands back the outer ConstraintLayout,
 * which is the view a host attaches to its window or sheet. Nothing is reassigned after
 * construction, so one instance stays tied to the single inflated layout it was built from.
 */
package com.maxkeppeler.sheets.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendarview.CalendarView;
import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsDivider;
import com.maxkeppeler.sheets.core.views.SheetsRecyclerView;
import com.maxkeppeler.sheets.core.views.SheetsValue;

/**
 * Immutable holder: every field is final and set once in the constructor, and getRoot only reads
 * rootView.
 */
public final class SheetsCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final SheetsValue value;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final SheetsRecyclerView recyclerView;

  @NonNull
  public final SheetsContent content;

  @NonNull
  public final SheetsContent secondaryContent;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final SheetsRecyclerView secondRecyclerView;

  public SheetsCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull SheetsValue value,
      @NonNull SheetsDivider divider, @NonNull ConstraintLayout rangeLeft,
      @NonNull ConstraintLayout rangeRight, @NonNull AppCompatCheckBox checkBox,
      @NonNull SheetsRecyclerView recyclerView, @NonNull SheetsContent content,
      @NonNull SheetsContent secondaryContent, @NonNull ConstraintLayout footer,
      @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull SheetsRecyclerView secondRecyclerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.value = value;
    // The container field is filled from the argument named rangeRight, so code that reads
    // container works with that layout.
    this.container = rangeRight;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
    this.content = content;
    this.secondaryContent = secondaryContent;
    this.footer = footer;
    this.secondCheckBox = secondCheckBox;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same layout passed in as rootView, never a new view.
    return rootView;
  }
}
