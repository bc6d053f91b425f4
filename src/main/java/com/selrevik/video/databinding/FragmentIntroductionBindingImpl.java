/*
 * Concrete binding for fragment_introduction that shows the current series title and hot count
 * from a PlayerViewModel and drives six nested include bindings. setPlayerViewModel, LiveData
 * changes and include changes each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits under the lock and re-reads the model only when a relevant bit is
 * set. It then runs each include's pending bindings on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the includes so the nested bindings
 * stay in step with this one.
 */
package com.selrevik.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.awesome.R;

public class FragmentIntroductionBindingImpl extends FragmentIntroductionBinding  {

    /**
     * Records which slots of the bindings array hold included layouts and which parent slot
     * contains them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // Slot 1 (rootLayout) contains slots 8, 9 and 10, and slot 4 (llTitleBar) contains slots
        // 5, 6 and 7, all inflated from include_small_vertical_image. The size 42 matches the
        // bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image"},
            new int[] {8, 9, 10},
            new int[] {R.layout.include_small_vertical_image, R.layout.include_small_vertical_image, R.layout.include_small_vertical_image});
        sIncludes.setIncludes(4, 
            new String[] {"include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image"},
            new int[] {5, 6, 7},
            new int[] {R.layout.include_small_vertical_image, R.layout.include_small_vertical_image, R.layout.include_small_vertical_image});
        // Slots 11 to 41 are found by view id. Slots 0 to 4 are tagged views and slots 5 to 10 are
        // includes, so none of those appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_download_layout, 11);
        sViewsWithIds.put(R.id.ll_play_message, 12);
        sViewsWithIds.put(R.id.ll_source_param, 13);
        sViewsWithIds.put(R.id.ll_source, 14);
        sViewsWithIds.put(R.id.tv_source, 15);
        sViewsWithIds.put(R.id.source_arrow, 16);
        sViewsWithIds.put(R.id.ll_resolution, 17);
        sViewsWithIds.put(R.id.tv_resolution, 18);
        sViewsWithIds.put(R.id.resolution_arrow, 19);
        sViewsWithIds.put(R.id.ll_lang, 20);
        sViewsWithIds.put(R.id.tv_lang, 21);
        sViewsWithIds.put(R.id.lang_arrow, 22);
        sViewsWithIds.put(R.id.tv_req_update, 23);
        sViewsWithIds.put(R.id.tv_play_list_title, 24);
        sViewsWithIds.put(R.id.iv_sort, 25);
        sViewsWithIds.put(R.id.tv_sort_text, 26);
        sViewsWithIds.put(R.id.choose_group, 27);
        sViewsWithIds.put(R.id.tv_update_tips, 28);
        sViewsWithIds.put(R.id.tv_more_play, 29);
        sViewsWithIds.put(R.id.tv_quick_locate, 30);
        sViewsWithIds.put(R.id.rv_play_list, 31);
        sViewsWithIds.put(R.id.tv_desc_title, 32);
        sViewsWithIds.put(R.id.expand_tv_desc, 33);
        sViewsWithIds.put(R.id.expandable_text, 34);
        sViewsWithIds.put(R.id.expand_collapse_tv, 35);
        sViewsWithIds.put(R.id.tv_maybe_like, 36);
        sViewsWithIds.put(R.id.tv_like_refresh, 37);
        sViewsWithIds.put(R.id.tv_like_up, 38);
        sViewsWithIds.put(R.id.refreshing_recommend, 39);
        sViewsWithIds.put(R.id.group_maybe_like_all, 40);
        sViewsWithIds.put(R.id.group_maybe_like_second_line, 41);
    }

    /**
     * Bit map: 0x1 is the series LiveData, 0x2 to 0x40 are includeSmallImage1 to 6, 0x80 is the
     * player model and 0x100 is invalidate-all.
     */
    public long mDirtyFlags = -1L;

    public FragmentIntroductionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 42 slots and resolves the tagged views, the includes and the id-mapped views
        // into them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentIntroductionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields are the series LiveData (0) and the six includes (1 to 6), matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (com.selrevik.video.view.ExpandableTextView) bindings[33]
            , (com.vanniktech.emoji.EmojiTextView) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[5]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[6]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[7]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[8]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[9]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the binding tags on the tagged slots 0 to 4 once they are resolved; the includes
        // are instead registered as contained bindings.
        this.rootLayout.setTag(null);
        this.llTitleBar.setTag(null);
        // Makes each include treat this binding as its container, so the include's rebind requests
        // go through this parent.
        setContainedBinding(this.includeSmallImage1);
        setContainedBinding(this.includeSmallImage2);
        setContainedBinding(this.includeSmallImage3);
        setContainedBinding(this.includeSmallImage4);
        setContainedBinding(this.includeSmallImage5);
        setContainedBinding(this.includeSmallImage6);
        this.scrollView.setTag(null);
        this.tvHot.setTag(null);
        this.tvShowTitle.setTag(null);
        setRootTag(root);
        // Called only after every field is set, because invalidateAll touches each include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits collapse into 0x100, which lies
                // inside the 0x181 mask that executeBindings tests.
                mDirtyFlags = 0x100L;
        }
        // Each include keeps its own flags, which this binding's 0x100 does not cover, so each is
        // invalidated separately.
        includeSmallImage1.invalidateAll();
        includeSmallImage2.invalidateAll();
        includeSmallImage3.invalidateAll();
        includeSmallImage4.invalidateAll();
        includeSmallImage5.invalidateAll();
        includeSmallImage6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked after this binding's own flags, so a clean parent with a dirty
        // include still reports pending work.
        if (includeSmallImage1.hasPendingBindings()) {
            return true;
        }
        if (includeSmallImage2.hasPendingBindings()) {
            return true;
        }
        if (includeSmallImage3.hasPendingBindings()) {
            return true;
        }
        if (includeSmallImage4.hasPendingBindings()) {
            return true;
        }
        if (includeSmallImage5.hasPendingBindings()) {
            return true;
        }
        if (includeSmallImage6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19, the same id passed to notifyPropertyChanged in setPlayerViewModel, is
        // stored; any other id returns false.
        if (19 == variableId) {
            setPlayerViewModel((com.selrevik.video.viewmodel.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable com.selrevik.video.viewmodel.PlayerViewModel PlayerViewModel) {
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            // Sets 0x80, which lies inside 0x181, so the next pass fetches the series LiveData
            // again from the new model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or held by an include; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSeriesLive((androidx.lifecycle.LiveData<com.selrevik.video.bean.parcel.Series>) object, fieldId);
            case 1 :
                return onChangeIncludeSmallImage1((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 2 :
                return onChangeIncludeSmallImage2((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 3 :
                return onChangeIncludeSmallImage3((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 4 :
                return onChangeIncludeSmallImage4((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 5 :
                return onChangeIncludeSmallImage5((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 6 :
                return onChangeIncludeSmallImage6((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSeriesLive(androidx.lifecycle.LiveData<com.selrevik.video.bean.parcel.Series> ViewModelSeriesLive, int fieldId) {
        // Only a fieldId of 0 sets a bit; any other fieldId returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each include handler works the same way with its own bit, from 0x2 for include 1 up to 0x40
     * for include 6. These bits fall outside 0x181, so an include change never causes the series
     * to be read again.
     */
    private boolean onChangeIncludeSmallImage1(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSmallImage2(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSmallImage3(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSmallImage4(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSmallImage5(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSmallImage6(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down so that LiveData bound inside the includes follows the
        // same lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        includeSmallImage1.setLifecycleOwner(lifecycleOwner);
        includeSmallImage2.setLifecycleOwner(lifecycleOwner);
        includeSmallImage3.setLifecycleOwner(lifecycleOwner);
        includeSmallImage4.setLifecycleOwner(lifecycleOwner);
        includeSmallImage5.setLifecycleOwner(lifecycleOwner);
        includeSmallImage6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags inside one lock means a change that arrives while the
        // views are being set adds a fresh bit and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the model, its LiveData or the LiveData's value is null: a hot
        // count of 0 and a null title.
        int viewModelSeriesLiveViewModelSeriesHot = 0;
        androidx.lifecycle.LiveData<com.selrevik.video.bean.parcel.Series> viewModelSeriesLive = null;
        com.selrevik.video.viewmodel.PlayerViewModel playerViewModel = mPlayerViewModel;
        java.lang.String viewModelSeriesLiveViewModelSeriesHotJavaLangObject = null;
        java.lang.String viewModelSeriesLiveGetShowTitle = null;
        com.selrevik.video.bean.parcel.Series viewModelSeriesLiveGetValue = null;

        // 0x181 covers the LiveData (0x1), the model (0x80) and invalidate-all (0x100). For
        // example, a new model gives 0x80, and 0x80 & 0x181 = 0x80, so this block runs. A change
        // in include 3 gives 0x8, and 0x8 & 0x181 = 0, so the block is skipped.
        if ((dirtyFlags & 0x181L) != 0) {

                if (playerViewModel != null) {
                    // read PlayerViewModel.seriesLive
                    viewModelSeriesLive = playerViewModel.getSeriesLive();
                }
                // This call runs even when viewModelSeriesLive is null, so a LiveData previously
                // held in slot 0 is replaced. When the registered LiveData emits, onFieldChange(0,
                // ...) sets 0x1.
                updateLiveDataRegistration(0, viewModelSeriesLive);

                if (viewModelSeriesLive != null) {
                    // read PlayerViewModel.seriesLive.getValue()
                    viewModelSeriesLiveGetValue = viewModelSeriesLive.getValue();
                }


                // getValue is null until the LiveData has been given a value; in that case the
                // defaults above remain.
                if (viewModelSeriesLiveGetValue != null) {
                    // read PlayerViewModel.seriesLive.getValue().hot
                    viewModelSeriesLiveViewModelSeriesHot = viewModelSeriesLiveGetValue.getHot();
                    // read PlayerViewModel.seriesLive.getValue().showTitle
                    viewModelSeriesLiveGetShowTitle = viewModelSeriesLiveGetValue.getShowTitle();
                }

                // The count is formatted even when it is the default 0, so tvHot is given text
                // whenever this block runs.
                viewModelSeriesLiveViewModelSeriesHotJavaLangObject = tvHot.getResources().getString(R.string.play_hot, viewModelSeriesLiveViewModelSeriesHot);
        }
        // Uses the same mask as the read above, so the views are touched only when their values
        // were recomputed.
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHot, viewModelSeriesLiveViewModelSeriesHotJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowTitle, viewModelSeriesLiveGetShowTitle);
        }
        // Runs on every pass regardless of the bits, so the includes bind in the same pass as this
        // layout.
        executeBindingsOn(includeSmallImage1);
        executeBindingsOn(includeSmallImage2);
        executeBindingsOn(includeSmallImage3);
        executeBindingsOn(includeSmallImage4);
        executeBindingsOn(includeSmallImage5);
        executeBindingsOn(includeSmallImage6);
    }
}
