/*
 * Base binding of a search history row. It exposes the word's text view and a nullable selected
 * variable. The setter is left to the implementing subclass. getSelected only returns the value
 * last stored, which is null before any set.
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

/** A past search word (item_search_history); selected marks it in delete mode. */
public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView value;
    /**
     * Null until setSelected stores a value; the implementation reads this field when it binds.
     */
    @Nullable
    protected Boolean mSelected;

    protected ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.value = value;
    }

    /**
     * Implementations store the value and request a rebind, so the change reaches the view on the
     * next pass.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_history, root, attachToRoot);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from item_search_history.
        return (ItemSearchHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_history);
    }
}
