/*
 * Binds an input row whose body is supplied by the caller, keeping the label, an icon, a second
 * content view and the icon's layout. The LinearLayout named adapterItemContainer and a Barrier
 * are passed in but not stored, so they cannot be reached through this binding. getRoot returns
 * the row's outer layout.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;

public final class SheetsInputCustomItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SheetsContent content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SheetsContent secondContent;

  /**
   * Set from iconContainer, matching how the other input item bindings name this field.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Only rootView, content, icon, secondContent and iconContainer are assigned; the other
   * arguments go unused.
   */
  public SheetsInputCustomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout adapterItemContainer,
      @NonNull SheetsContent content, @NonNull ImageView icon,
      @NonNull SheetsContent secondContent, @NonNull ConstraintLayout iconContainer) {
    this.rootView = rootView;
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
