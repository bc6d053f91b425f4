/*
 * Binds an input row for text entry: a SheetsTextInputLayout wrapping a SheetsInputEditText, plus
 * a label, a second content view and the layout around an icon. These views are kept in public
 * final fields, and getRoot returns the outer layout. Unlike the other input rows, this binding
 * does not store the ImageView it receives, and it also does not store the Barrier.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsInputEditText;
import com.maxkeppeler.sheets.core.views.SheetsTextInputLayout;

public final class SheetsInputEditTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetsContent content;

  @NonNull
  public final SheetsContent secondContent;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The text field itself; read or listen to it here, while inputLayout carries the surrounding
   * hint or error presentation.
   */
  @NonNull
  public final SheetsInputEditText editText;

  @NonNull
  public final SheetsTextInputLayout inputLayout;

  /**
   * Assigns six of the eight arguments; icon and barrier are accepted but not kept, so no field
   * refers to them.
   */
  public SheetsInputEditTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull SheetsContent content, @NonNull ImageView icon,
      @NonNull SheetsContent secondContent, @NonNull ConstraintLayout iconContainer,
      @NonNull SheetsInputEditText editText, @NonNull SheetsTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.content = content;
    this.secondContent = secondContent;
    this.container = iconContainer;
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
