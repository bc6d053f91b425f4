/*
 * Concrete data binding for the player detail controls. It fills 14 slots: the root, eleven views
 * found by id, and two included layouts whose bindings it owns, a seek-time view and a speed view.
 * The layout has no variables, so its own flags carry only an invalidate bit. Invalidation,
 * pending checks, lifecycle owner and execution are all forwarded to the two included bindings,
 * which keeps them in step with this one.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrevik.video.awesome.R;

/** Player controls with the seek-time and speed includes. No variables. */
public class ViewVcPlayDetailBindingImpl extends ViewVcPlayDetailBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 14 slots are the root at 0, views with ids at 1 to 7 and 9 to 12, and the two
        // includes at 8 and 13.
        sIncludes = new IncludedLayouts(14);
        // The includes belong to the view in slot 0, the root; the three arrays run in parallel,
        // so include_seek_time goes to slot 8 with its layout id, and view_video_speed goes to
        // slot 13.
        sIncludes.setIncludes(0, new String[] {"include_seek_time", "view_video_speed"}, new int[] {8, 13}, new int[] {R.layout.include_seek_time, R.layout.view_video_speed});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers skip 8 and 13 because the includes above use those slots.
        sViewsWithIds.put(R.id.player_bg_img, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.buttons_container, 3);
        sViewsWithIds.put(R.id.left_image, 4);
        sViewsWithIds.put(R.id.center_image, 5);
        sViewsWithIds.put(R.id.right_image, 6);
        sViewsWithIds.put(R.id.loading_progress, 7);
        sViewsWithIds.put(R.id.current_time_text, 9);
        sViewsWithIds.put(R.id.time_bar, 10);
        sViewsWithIds.put(R.id.total_time_text, 11);
        sViewsWithIds.put(R.id.full_screen_time_bar, 12);
    }

    public ViewVcPlayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewVcPlayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The position of each cast fixes which field it fills; for example, bindings[3] becomes
        // the buttons container, bindings[13] the speed binding, and bindings[8] the seek-time
        // binding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ViewVideoSpeedBinding) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (IncludeSeekTimeBinding) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (com.selrevik.video.module.video.timebar.DefaultTimeBar) bindings[10]
            , (com.selrevik.video.module.video.timebar.DefaultTimeBar) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers each include as contained in this binding; the fields are only set once super
        // has stored them, so this must come after the super call.
        setContainedBinding(this.seekTimeBinding);
        setContainedBinding(this.speedBinding);
        setRootTag(root);
        // This also invalidates both includes, so the first rebind refreshes them too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit this binding uses for itself.
            mDirtyFlags = 0x4L;
        }
        // The includes are invalidated along with this binding, so a full refresh of this binding
        // covers them as well.
        seekTimeBinding.invalidateAll();
        speedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own flags are checked under its own lock; each include is then asked separately
            // and keeps its own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seekTimeBinding.hasPendingBindings()) {
            return true;
        }
        if (speedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so no id is accepted.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on, so the includes follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        seekTimeBinding.setLifecycleOwner(lifecycleOwner);
        speedBinding.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // The includes run their pending work as part of this binding's pass, after its own flags
        // are cleared.
        executeBindingsOn(seekTimeBinding);
        executeBindingsOn(speedBinding);
    }

    /**
     * Field initializers run after the super call and before the rest of the constructor, so this
     * all-bits value is replaced by 0x4 when invalidateAll runs during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
