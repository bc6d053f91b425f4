/*
 * Wraps the spinner entry layout, an icon beside a text view, so an adapter can fill entries
 * without repeated id lookups. Two ways in exist: the constructor takes views already found, while
 * bind starts from an inflated root and resolves each child by id before building the binding.
 * bind either returns a complete binding or throws, and getRoot returns the entry's outer layout.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.maxkeppeler.sheets.input.R;

public final class SheetsSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  public SheetsSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up icon first and text second; the first one missing ends the search, so only that
   * child's id is reported.
   */
  @NonNull
  public static SheetsSpinnerItemBinding bind(@NonNull View rootView) {
    // Holds the id of the child view being looked up, for the error message if it is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the child that was not found, so one throw covers both lookups. A successful pass returns
    // from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other view type raises
      // ClassCastException here rather than the missing-view error.
      return new SheetsSpinnerItemBinding((ConstraintLayout) rootView, icon, text);
    }
    // getResourceName turns the numeric id into its resource name, so a missing text child yields
    // a message ending in that id's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
