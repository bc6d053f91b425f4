/*
 * Binds one input row that centres on an AppCompatCheckBox and carries a label, an icon, a second
 * content view and the icon's surrounding layout. All five are stored as given, and getRoot
 * returns the outer layout that the input list places in its rows. The Barrier argument is
 * received but not kept.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsInputCheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final SheetsContent content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SheetsContent secondContent;

  /**
   * Filled from iconContainer, so changes such as visibility apply to the area around the icon.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Argument order differs from field order; assignments go by name, so reordering parameters
   * needs matching call sites.
   */
  public SheetsInputCheckBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatCheckBox checkBox,
      @NonNull SheetsContent content, @NonNull ImageView icon,
      @NonNull SheetsContent secondContent, @NonNull ConstraintLayout iconContainer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
