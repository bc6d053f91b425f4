/*
 * Abstract binding for the activity_filter layout. It keeps seven final view references supplied
 * by the subclass and offers inflate and bind helpers that go through DataBindingUtil with
 * R.layout.activity_filter.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.selrevik.video.awesome.R;
import com.selrevik.video.view.PageLoadingView;

/** The video tab (activity_filter): title bar with back and search, the result list with its refresh and loading views. */
public abstract class ActivityFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBarLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final PageLoadingView loadingView;

    /**
     * The parameter order must match the subclass's casts of slots 1 to 7.
     */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleBarLayout, ImageView ivBack, TextView tvTitle, ImageView ivSearch, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, PageLoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarLayout = titleBarLayout;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivSearch = ivSearch;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the return is typed by this method's signature
        // without a cast.
        return DataBindingUtil.inflate(inflater, R.layout.activity_filter, root, attachToRoot);
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, the same as calling the three-argument form with
        // null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterBinding bind(@NonNull View view) {
        // bind needs the root of an already inflated activity_filter layout; the cast relies on
        // DataBindingUtil returning this layout's binding.
        return (ActivityFilterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_filter);
    }
}
