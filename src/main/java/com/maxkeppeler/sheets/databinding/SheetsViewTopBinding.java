/*
 * Binds the header area of a sheet: a title, an image, a row of five icon slots, a divider and a
 * guideline. Every view is passed in fully built and kept in a public final field, except one
 * trailing layout argument that is not stored. Callers usually reach this binding through the top
 * field of SheetsBaseBinding, and getRoot returns the header's outer ConstraintLayout.
 */
package com.maxkeppeler.sheets.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.maxkeppeler.sheets.core.views.SheetsDivider;
import com.maxkeppeler.sheets.core.views.SheetsIcon;
import com.maxkeppeler.sheets.core.views.SheetsTitle;

public final class SheetsViewTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five icon fields are separate references, not a list; code that handles every slot must
   * name icon, secondIcon, thirdIcon, fourthIcon and fifthIcon one by one.
   */
  @NonNull
  public final SheetsIcon icon;

  @NonNull
  public final SheetsIcon secondIcon;

  @NonNull
  public final SheetsIcon thirdIcon;

  @NonNull
  public final SheetsIcon fourthIcon;

  @NonNull
  public final SheetsIcon fifthIcon;

  /**
   * The LinearLayout that holds the icon slots, so hiding or showing it affects the whole row at
   * once.
   */
  @NonNull
  public final LinearLayout iconRow;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final SheetsDivider divider;

  /**
   * A Guideline is an invisible ConstraintLayout anchor; moving it shifts every view constrained
   * to it rather than drawing anything.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SheetsTitle title;

  /**
   * Arguments map one-to-one to the fields of the same names, except the final rangeRight layout,
   * which is received but not assigned.
   */
  public SheetsViewTopBinding(@NonNull ConstraintLayout rootView, @NonNull SheetsIcon icon,
      @NonNull SheetsIcon secondIcon, @NonNull SheetsIcon thirdIcon,
      @NonNull SheetsIcon fourthIcon, @NonNull SheetsIcon fifthIcon,
      @NonNull LinearLayout iconRow, @NonNull ShapeableImageView image,
      @NonNull SheetsDivider divider, @NonNull Guideline guideline, @NonNull SheetsTitle title,
      @NonNull ConstraintLayout rangeRight) {
    this.rootView = rootView;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.iconRow = iconRow;
    this.image = image;
    this.divider = divider;
    this.guideline = guideline;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
