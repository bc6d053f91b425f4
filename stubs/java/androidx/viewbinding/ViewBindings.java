// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding, not served here).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Helpers the view binding classes call. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the first descendant of rootView (rootView itself excluded) with the given id, looking
     * through its children in order.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
