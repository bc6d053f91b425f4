/*
 * Base binding of a hot search row. It holds two text views, one for the rank and one for the
 * word. Its factories inflate or bind the item_search_hot layout through DataBindingUtil.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrevik.video.awesome.R;

/** A hot search word with its rank (item_search_hot). */
public abstract class ItemSearchHotBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the mapped views.
     */
    @NonNull
    public final TextView index;
    /**
     * Filled from slot 2 of the mapped views.
     */
    @NonNull
    public final TextView value;

    protected ItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView index, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.index = index;
        this.value = value;
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_hot, root, attachToRoot);
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHotBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from item_search_hot.
        return (ItemSearchHotBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_hot);
    }
}
