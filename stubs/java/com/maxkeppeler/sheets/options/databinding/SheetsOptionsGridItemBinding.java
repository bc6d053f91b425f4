// Stand-in for the Sheets options library's view binding of sheets_options_grid_item (the
// library, com.maxkeppeler.sheets:options, is not served).
package com.maxkeppeler.sheets.options.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.maxkeppeler.sheets.core.views.SheetsContent;
import com.maxkeppeler.sheets.core.views.SheetsIcon;
import com.selrevik.video.awesome.R;

public final class SheetsOptionsGridItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SheetsIcon icon;
    @NonNull
    public final LinearLayout optionContainer;
    @NonNull
    public final SheetsContent subtitle;
    @NonNull
    public final SheetsContent title;

    private SheetsOptionsGridItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.optionContainer = rootView;
        // A view missing from the layout leaves its field null here, despite @NonNull, while
        // generated view binding throws a NullPointerException naming the missing ID.
        this.icon = rootView.findViewById(R.id.icon);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.title = rootView.findViewById(R.id.title);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetsOptionsGridItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheets_options_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SheetsOptionsGridItemBinding((LinearLayout) root);
    }
}
