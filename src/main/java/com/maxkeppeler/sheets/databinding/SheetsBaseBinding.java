/*
 * Describes the shell shared by the sheets: a root layout that holds a handle, a top section, a
 * LinearLayout content container and a button area. The top and button areas are themselves
 * bindings, so callers reach their inner views through a two-step path such as top.title or
 * buttons.primaryButtons. getRoot returns the outer ConstraintLayout.
 */
package com.maxkeppeler.sheets.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsHandle;

public final class SheetsBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding: its own getRoot gives the button area's layout, and its fields give the two
   * button rows.
   */
  @NonNull
  public final SheetsViewButtonsBinding buttons;

  @NonNull
  public final SheetsHandle handle;

  /**
   * The LinearLayout in which sheet-specific content is placed, between the top section and the
   * buttons.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SheetsViewTopBinding top;

  public SheetsBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SheetsViewButtonsBinding buttons, @NonNull SheetsHandle handle,
      @NonNull LinearLayout container, @NonNull SheetsViewTopBinding top) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.handle = handle;
    this.container = container;
    this.top = top;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
