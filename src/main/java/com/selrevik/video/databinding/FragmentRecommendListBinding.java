/*
 * Base binding for the fragment_recommend_list layout. Its constructor accepts the loading view,
 * recycler view and refresh layout but keeps none of them in fields, so callers get what
 * ViewDataBinding offers plus the static bind factory for an already inflated view.
 */
package com.selrevik.video.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.view.PageLoadingView;

public abstract class FragmentRecommendListBinding extends ViewDataBinding {

    /**
     * Zero observed fields, the same count FragmentRecommendListBindingImpl passes to the
     * constructor as _localFieldCount.
     */
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FragmentRecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount
              , PageLoadingView loadingView
              , RecyclerView recyclerView
              , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Binds an already-inflated fragment_recommend_list view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentRecommendListBinding bind(@NonNull android.view.View view) {
        return (FragmentRecommendListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recommend_list);
    }
}
