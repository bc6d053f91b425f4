/*
 * Binds an input row that holds a SheetsSwitch, kept in the field named toggle, beside a label, an
 * icon, a second content view and the icon's layout. All are stored once at construction, and
 * getRoot returns the outer layout. The Barrier argument is not kept.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsSwitch;

public final class SheetsInputSwitchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetsContent content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SheetsContent secondContent;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The on/off control of the row, exposed as toggle rather than under the type's own name.
   */
  @NonNull
  public final SheetsSwitch toggle;

  /**
   * Each field is assigned from the argument of the same name, except container, which comes from
   * iconContainer.
   */
  public SheetsInputSwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull SheetsContent content, @NonNull ImageView icon,
      @NonNull SheetsContent secondContent, @NonNull ConstraintLayout iconContainer,
      @NonNull SheetsSwitch toggle) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.secondContent = secondContent;
    this.container = iconContainer;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
