/*
 * Builds ActivityMainBinding from an inflated root view. A static table maps view ids to array
 * slots, mapBindings fills an 18-slot array, and the private constructor casts each slot into the
 * base fields. The layout declares no variables and no observed fields, so the rebind cycle only
 * sets and clears a dirty flag.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Each id maps to its slot in the bindings array, and slot 0 is the root, which needs no
     * entry. For example, R.id.bottom_nav maps to slot 12, which the constructor casts to
     * BottomNavigationView for bottomNav.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_pager, 1);
        sViewsWithIds.put(R.id.top_image_container, 2);
        sViewsWithIds.put(R.id.iv_close_video, 3);
        sViewsWithIds.put(R.id.iv_control_video, 4);
        sViewsWithIds.put(R.id.desc_container, 5);
        sViewsWithIds.put(R.id.series_name, 6);
        sViewsWithIds.put(R.id.episode_name, 7);
        sViewsWithIds.put(R.id.video_view, 8);
        sViewsWithIds.put(R.id.upnp_video_view, 9);
        sViewsWithIds.put(R.id.mini_progressbar, 10);
        sViewsWithIds.put(R.id.movie_detail_fragment_container, 11);
        sViewsWithIds.put(R.id.bottom_nav, 12);
        sViewsWithIds.put(R.id.tv_dot, 13);
        sViewsWithIds.put(R.id.popup_container, 14);
        sViewsWithIds.put(R.id.popup_content, 15);
        sViewsWithIds.put(R.id.keyboard_helper, 16);
        sViewsWithIds.put(R.id.keyboard_mask, 17);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot index, 17, because slot 0 holds the root. Null
        // means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (com.selrevik.video.view.ExcludeTouchRegionMotionLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (com.selrevik.video.activity.detail.UpnpControlLayout) bindings[9]
            , (com.selrevik.video.wigets.gsyvideo.LandLayoutVideo) bindings[8]
            );
        // Clearing the root's tag after mapping leaves that tag free for other uses. setRootTag
        // then stores this binding on the root so lookups from the view can find it.
        this.rootMotionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty, so hasPendingBindings reports true
                // until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, executing bindings only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
