/*
 * Binds an input row built around a RadioGroup, with a label, a second content view and a layout
 * for the icon area. Each of these is kept as given, and getRoot returns the row's outer layout.
 * No ImageView is taken or stored here, and the Barrier argument is not kept.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsInputRadioButtonsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetsContent content;

  @NonNull
  public final SheetsContent secondContent;

  /**
   * The group that holds the row's radio buttons; a RadioGroup lets only one of its direct
   * RadioButton children be checked at a time.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Copies references only, so every field is exactly the view passed in and is never
   * null-checked.
   */
  public SheetsInputRadioButtonsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull SheetsContent content,
      @NonNull SheetsContent secondContent, @NonNull RadioGroup radioGroup,
      @NonNull ConstraintLayout iconContainer) {
    this.rootView = rootView;
    this.content = content;
    this.secondContent = secondContent;
    this.radioGroup = radioGroup;
    this.container = iconContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
