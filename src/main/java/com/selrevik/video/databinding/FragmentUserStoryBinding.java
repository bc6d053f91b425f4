/*
 * Declares the typed binding for the user-story fragment layout. It exposes the swipe-to-refresh
 * container and lets bind attach to a view that is already inflated.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentUserStoryBinding extends ViewDataBinding {

    /**
     * Holds 0, assigned in the static block rather than at its declaration.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The list view arrives as a parameter, but only the refresh layout is kept as a field.
     */
    public FragmentUserStoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Binds an already-inflated fragment_user_story view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentUserStoryBinding bind(@NonNull android.view.View view) {
        return (FragmentUserStoryBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_story);
    }
}
