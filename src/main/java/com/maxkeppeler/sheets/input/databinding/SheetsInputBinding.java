/*
 * Binds the input sheet, whose root view is itself a SheetsRecyclerView that lists the input rows.
 * Both rootView and recyclerView are stored as given, and getRoot returns rootView.
 */
package com.maxkeppeler.sheets.input.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsRecyclerView;

public final class SheetsInputBinding implements ViewBinding {
  @NonNull
  public final SheetsRecyclerView rootView;

  @NonNull
  public final SheetsRecyclerView recyclerView;

  /**
   * The two arguments are assigned independently; the constructor does not check whether they
   * refer to the same view.
   */
  public SheetsInputBinding(@NonNull SheetsRecyclerView rootView,
      @NonNull SheetsRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
