/*
 * Binds one input row built around a SheetButtonToggleGroup, together with a label content view,
 * an icon, a second content view and the layout around the icon. The constructor keeps these five
 * views in fields, and getRoot returns the row's outer layout. A Barrier argument is accepted but
 * not stored, so it cannot be reached from here.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup;
import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsInputButtonToggleGroupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetButtonToggleGroup toggleGroup;

  @NonNull
  public final SheetsContent content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SheetsContent secondContent;

  /**
   * Holds the argument named iconContainer; the binding exposes it under the shorter name
   * container, as the other input row bindings do.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The constructor only copies references and does no null checks, so a caller that passes views
   * from different inflations gets a binding whose fields disagree with getRoot.
   */
  public SheetsInputButtonToggleGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull SheetButtonToggleGroup toggleGroup,
      @NonNull SheetsContent content, @NonNull ImageView icon,
      @NonNull SheetsContent secondContent, @NonNull ConstraintLayout iconContainer) {
    this.rootView = rootView;
    this.toggleGroup = toggleGroup;
    this.content = content;
    this.icon = icon;
    this.secondContent = secondContent;
    this.container = iconContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
