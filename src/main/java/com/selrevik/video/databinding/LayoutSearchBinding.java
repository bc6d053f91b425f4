/*
 * Declares the data-binding class for the search bar layout and holds its five views: a spinner,
 * an edit text, two text buttons and a clear image. The constructor only stores views it is given;
 * finding them in the inflated tree is left to the concrete subclass that DataBindingUtil creates
 * for this layout. Both inflate overloads and bind go through the data binding library with this
 * layout's id.
 */
package com.selrevik.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrevik.video.awesome.R;

/** The search bar (layout_search): type spinner, query box, clear, search and cancel. */
public abstract class LayoutSearchBinding extends ViewDataBinding {
    @NonNull
    public final Spinner spinnerSearchType;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ImageView clearButton;

    /**
     * The views arrive already looked up, and _localFieldCount is handed straight to
     * ViewDataBinding.
     */
    protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinnerSearchType, EditText edtSearch, TextView searchButton, TextView cancelButton, ImageView clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerSearchType = spinnerSearchType;
        this.edtSearch = edtSearch;
        this.searchButton = searchButton;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the concrete subclass registered for
        // R.layout.layout_search, typed here as the abstract parent.
        return DataBindingUtil.inflate(inflater, R.layout.layout_search, root, attachToRoot);
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false means the result is not attached to anything, so the
        // caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchBinding bind(@NonNull View view) {
        // The view should be the root of a layout_search tree; the library returns the binding for
        // that layout, and it is cast to this type.
        return (LayoutSearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_search);
    }
}
