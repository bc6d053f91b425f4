/*
 * Holds, as final fields, the views of the fragment_profile_list layout that callers reach
 * directly, each assigned once by the constructor. A subclass finds the views and passes them in a
 * fixed parameter order. The static bind method builds the matching binding for a view that is
 * already inflated, using the default component.
 */
package com.selrevik.video.databinding;

import androidx.databinding.DataBindingUtil;
import com.selrevik.video.awesome.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevik.video.ui.FrescoView;
import com.selrevik.video.view.MedalListLayout;

public abstract class FragmentProfileListBinding extends ViewDataBinding {

    /**
     * Number of observed fields for this layout, set to zero in the static block;
     * FragmentProfileListBindingImpl passes the same 0 as _localFieldCount.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final FrescoView avatar;
    @NonNull
    public final Group medalGroup;
    @NonNull
    public final ImageView coinIcon;
    @NonNull
    public final MedalListLayout medalList;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBarSplit;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView nicknameText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Takes thirteen views in the order FragmentProfileListBindingImpl casts them from its
     * bindings array, but stores only eight in fields; medalIcon, medalArrow, medalTitle, topBarBg
     * and topBgGuideline are received and not kept.
     */
    public FragmentProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount
              , FrescoView avatar
              , Group medalGroup
              , ImageView coinIcon
              , ImageView medalIcon
              , AppCompatImageView medalArrow
              , TextView medalTitle
              , MedalListLayout medalList
              , RecyclerView recyclerView
              , View statusBarSplit
              , View topBarBg
              , View topBgGuideline
              , TextView coinText
              , TextView nicknameText
    ) {
        // ViewDataBinding is set up with the component, root and observed-field count first; the
        // view fields are assigned afterwards and, being final, never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.medalGroup = medalGroup;
        this.coinIcon = coinIcon;
        this.medalList = medalList;
        this.recyclerView = recyclerView;
        this.statusBarSplit = statusBarSplit;
        this.coinText = coinText;
        this.nicknameText = nicknameText;
    }

    /**
     * Binds an already-inflated fragment_profile_list view using the default component.
     * The cast assumes the view came from that layout.
     */
    public static FragmentProfileListBinding bind(@NonNull android.view.View view) {
        return (FragmentProfileListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_list);
    }
}
