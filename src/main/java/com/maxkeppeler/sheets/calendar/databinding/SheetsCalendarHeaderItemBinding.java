/*
 * Wraps a calendar header row and exposes only its outer ConstraintLayout through rootView and
 * getRoot. The constructor stores nothing else, so callers reach no other view through this
 * binding.
 */
package com.maxkeppeler.sheets.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SheetsCalendarHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SheetsCalendarHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
