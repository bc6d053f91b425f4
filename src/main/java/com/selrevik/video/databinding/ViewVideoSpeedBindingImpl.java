/*
 * Concrete data binding for the speed-choice list: a LinearLayout root in slot 0 and six speed
 * TextViews in slots 1 to 6. It declares no variables. Its only work is flag bookkeeping:
 * invalidation sets one bit, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

/** Speed choices of the player. No variables. */
public class ViewVideoSpeedBindingImpl extends ViewVideoSpeedBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six ids map in order to slots 1 to 6, and the private constructor casts bindings[1]
        // to bindings[6] in the same order.
        sViewsWithIds.put(R.id.tv_075_speed, 1);
        sViewsWithIds.put(R.id.tv_100_speed, 2);
        sViewsWithIds.put(R.id.tv_125_speed, 3);
        sViewsWithIds.put(R.id.tv_150_speed, 4);
        sViewsWithIds.put(R.id.tv_175_speed, 5);
        sViewsWithIds.put(R.id.tv_200_speed, 6);
    }

    public ViewVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 7 slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ViewVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the bindings with an anonymous root, this one passes the root in slot 0 to the
        // parent, which stores it as speedLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag left on the root from inflation before setRootTag stores this binding
        // there.
        this.speedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single invalidate bit; with no includes, this alone decides whether work is
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock; with no variables, nothing is bound afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll, because field initializers run
     * before that point in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
