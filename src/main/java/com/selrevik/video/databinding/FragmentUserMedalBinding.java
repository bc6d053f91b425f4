/*
 * Base binding for the fragment_user_medal layout. It keeps all six views its constructor receives
 * as final fields: avatar, icon, recycler view, root ConstraintLayout, top bar and title. The
 * static bind method attaches it to a view that is already inflated.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.FSTopBar;

public abstract class FragmentUserMedalBinding extends ViewDataBinding {

    /**
     * Set to zero in the static block below; the constructor takes its own count in
     * _localFieldCount rather than reading this value.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final FrescoView avatarView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FSTopBar topBar;
    @NonNull
    public final TextView titleText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FragmentUserMedalBinding(Object _bindingComponent, View _root, int _localFieldCount
              , FrescoView avatarView
              , ImageView iconView
              , RecyclerView recyclerView
              , ConstraintLayout rootLayout
              , FSTopBar topBar
              , TextView titleText
    ) {
        // ViewDataBinding is initialised first; each of the six view fields is then assigned once
        // and, being final, cannot be replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.titleText = titleText;
    }

    /**
     * Binds an already-inflated fragment_user_medal view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentUserMedalBinding bind(@NonNull android.view.View view) {
        return (FragmentUserMedalBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_medal);
    }
}
