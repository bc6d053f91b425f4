/*
 * Base binding of a search result row. Its only exposed part is the nested include_search_small
 * card, held as a binding object of its own. The factories go through DataBindingUtil with the
 * item_search layout id.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrevik.video.awesome.R;
import com.selrevik.video.databinding.IncludeSearchSmallBinding;

/** One search result (item_search): the include_search_small card. */
public abstract class ItemSearchBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view: the card's children are reached as small.ivCover, small.title
     * and so on.
     */
    @NonNull
    public final IncludeSearchSmallBinding small;

    protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeSearchSmallBinding small) {
        super(_bindingComponent, _root, _localFieldCount);
        this.small = small;
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search, root, attachToRoot);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View view) {
        // The cast assumes the view came from item_search.
        return (ItemSearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search);
    }
}
