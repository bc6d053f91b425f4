/*
 * Abstract binding for the fragment_home_holder layout that exposes its single
 * FragmentContainerView as a public field. FragmentHomeHolderBindingImpl supplies the view through
 * the constructor, and bind attaches to a view already inflated from that layout.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHomeHolderBinding extends ViewDataBinding {
  /**
   * This is not a compile-time constant because it is assigned in the static block, so other
   * classes read it at run time instead of inlining 0.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentHomeHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

    /**
     * Binds an already-inflated fragment_home_holder view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentHomeHolderBinding bind(@NonNull android.view.View view) {
        // getDefaultComponent returns whatever component was registered with
        // DataBindingUtil.setDefaultComponent, or null when none was, and that value is passed
        // along with the layout id.
        return (FragmentHomeHolderBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_holder);
    }
}
