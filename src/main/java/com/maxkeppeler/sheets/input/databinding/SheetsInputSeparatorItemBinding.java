/*
 * Binds a separator row of the input list: a SheetsDivider plus a label, an icon, a second content
 * view and the icon's layout. All five are stored as passed and exposed through public final
 * fields, while getRoot returns the outer layout. Only the Barrier argument is dropped.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsDivider;

public final class SheetsInputSeparatorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetsContent content;

  /**
   * The dividing line drawn by this row; it is what sets a separator row apart from the other
   * input rows.
   */
  @NonNull
  public final SheetsDivider divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SheetsContent secondContent;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Plain field assignment; nothing is looked up or validated, so the caller decides which views
   * the fields point to.
   */
  public SheetsInputSeparatorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull SheetsContent content, @NonNull SheetsDivider divider,
      @NonNull ImageView icon, @NonNull SheetsContent secondContent,
      @NonNull ConstraintLayout iconContainer) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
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
