/*
 * Base binding for the fragment_swipe_list_with_topbar layout. It keeps the back button and title
 * text as final fields, while the loading view, recycler view, refresh layout and top bar passed
 * to the constructor are not stored.
 */
package com.selrevik.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.awesome.R;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.PageLoadingView;

public abstract class FragmentSwipeListWithTopbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;

    public FragmentSwipeListWithTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount
              , ImageView backButton
              , PageLoadingView loadingView
              , RecyclerView recyclerView
              , SwipeRefreshLayout refreshLayout
              , FSTopBar topBar
              , TextView titleText
    ) {
        // The base class is initialised before the two view fields are assigned; each is set once
        // and cannot be replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
    }

    public static FragmentSwipeListWithTopbarBinding bind(@NonNull android.view.View view) {
        // Binds an existing view with the default component; the cast assumes the view was
        // inflated from fragment_swipe_list_with_topbar.
        return (FragmentSwipeListWithTopbarBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_swipe_list_with_topbar);
    }
}
