/*
 * Base binding of the medal strip. It holds three medal images and a constraint Group. Unlike the
 * other bases shown, it has no inflate or bind factories, only the protected constructor that its
 * implementation calls.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/layout_medal_list.xml. */
public abstract class LayoutMedalListBinding extends ViewDataBinding {
  /**
   * Also the first top-level view of the layout, which the implementation uses as the binding
   * root.
   */
  @NonNull
  public final com.selrevik.video.ui.FrescoView ivMedal1;

  @NonNull
  public final com.selrevik.video.ui.FrescoView ivMedal2;

  @NonNull
  public final com.selrevik.video.ui.FrescoView ivMedal3;

  /**
   * A constraint Group: a helper that refers to other views in the same ConstraintLayout rather
   * than containing them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupMedal;

  protected LayoutMedalListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.selrevik.video.ui.FrescoView ivMedal1, com.selrevik.video.ui.FrescoView ivMedal2, com.selrevik.video.ui.FrescoView ivMedal3, androidx.constraintlayout.widget.Group groupMedal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedal1 = ivMedal1;
    this.ivMedal2 = ivMedal2;
    this.ivMedal3 = ivMedal3;
    this.groupMedal = groupMedal;
  }
}
