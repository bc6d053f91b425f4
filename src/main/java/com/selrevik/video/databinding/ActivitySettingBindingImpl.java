/*
 * Binds the settings layout, which has no variables or expressions, so the class only resolves
 * views and tracks a single dirty bit. The constructor lets mapBindings fill 40 slots, with the
 * root at 0 and the 39 views that have ids at 1 to 39 from sViewsWithIds, and passes them to the
 * base class in parameter order. invalidateAll sets the bit and executeBindings clears it, which
 * keeps hasPendingBindings accurate for callers waiting on a pass.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor's casts read these same slot numbers; for example, R.id.cb_cat_2 at 11
        // becomes the first CheckBox argument, cbCat2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.top_bar, 1);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_back, 2);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_title, 3);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cl_app_path, 4);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_app_path, 5);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_app_path_arrow, 6);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.split_download_path, 7);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cl_cat_2, 8);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_cat_2, 9);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_cat_2_desc, 10);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cb_cat_2, 11);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.split_cat_2, 12);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cl_test_host, 13);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_test_host, 14);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_test_host_desc, 15);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cb_test_host, 16);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.split_test_host, 17);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cl_media_codec_only, 18);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_media_codec_only, 19);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cb_media_codec_only, 20);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.split_media_codec_only, 21);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cl_prefer_software, 22);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_prefer_software, 23);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_prefer_software_desc, 24);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cb_prefer_software, 25);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.split_prefer_software, 26);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cl_feedback, 27);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_feedback, 28);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_feedback_arrow, 29);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.view_card_2, 30);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cl_version, 31);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_version, 32);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_version_arrow, 33);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.split_version, 34);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.cl_sign_out, 35);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.tv_sign_out, 36);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.iv_sign_out_arrow, 37);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.view_bottom_placeholder, 38);
        sViewsWithIds.put(com.selrevik.video.awesome.R.id.view_cover, 39);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until its first pass;
     * invalidateAll in the constructor replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table is passed because none is declared here; 40 is the slot count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a field
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[34]
            , (com.selrevik.video.view.FSTopBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[39]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores nothing for any id and reports it as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, since no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push to views; clearing the flags is what makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
