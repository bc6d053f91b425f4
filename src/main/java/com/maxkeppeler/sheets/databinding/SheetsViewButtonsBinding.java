/*
 * Binds the button strip of a sheet and keeps references to two SheetButtonContainer rows plus the
 * strip's outer layout. The constructor also receives a layout and a divider that it does not
 * store, so only these three views are reachable here, and getRoot returns the outer layout.
 */
package com.maxkeppeler.sheets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetButtonContainer;
import com.maxkeppeler.sheets.core.views.SheetsDivider;

public final class SheetsViewButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetButtonContainer primaryButtons;

  @NonNull
  public final SheetButtonContainer secondaryButtons;

  /**
   * Assigns only rootView and the two button containers; no null checks are performed despite the
   * annotations.
   */
  public SheetsViewButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SheetButtonContainer primaryButtons,
      @NonNull SheetButtonContainer secondaryButtons, @NonNull ConstraintLayout rangeRight,
      @NonNull SheetsDivider divider) {
    this.rootView = rootView;
    this.primaryButtons = primaryButtons;
    this.secondaryButtons = secondaryButtons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
