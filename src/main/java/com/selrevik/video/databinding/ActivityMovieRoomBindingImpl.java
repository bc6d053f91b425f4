/*
 * Builds ActivityMovieRoomBinding from the inflated root and runs its rebind cycle. Two static
 * tables tell mapBindings which array slot each included layout and each view with an id goes
 * into. The private constructor casts the 43 slots into the base fields and registers the seven
 * included bindings. A long of dirty bits records what changed: bits 0x1 to 0x40 belong to the
 * included bindings, 0x80 to pageState and 0x100 to a full rebind. executeBindings snapshots and
 * clears those bits under the lock, applies the page state adapters when 0x80 or 0x100 is set, and
 * then runs every included binding.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.awesome.R;
import com.selrevik.video.view.PageState;

import adapters.BindingAdapters;

public class ActivityMovieRoomBindingImpl extends ActivityMovieRoomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 43 matches the slot count passed to mapBindings, so include slots and id slots share one
        // index space.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // Slot 0 is the root view. Its include_data_loading tag lands in slot 9, which the
        // constructor casts to dataLoading.
        sIncludes.setIncludes(0, 
            new String[] {"include_data_loading"},
            new int[] {9},
            new int[] {R.layout.include_data_loading});
        // Slot 1 is rootContainer. Its six include tags fill slots 3 to 8 in order, and these
        // become smallImage1 through smallImage6.
        sIncludes.setIncludes(1, 
            new String[] {"include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.include_small_vertical_image, R.layout.include_small_vertical_image, R.layout.include_small_vertical_image, R.layout.include_small_vertical_image, R.layout.include_small_vertical_image, R.layout.include_small_vertical_image});
        // Views found by id take slots 10 to 42. Slots 0 to 9 hold the root, rootContainer,
        // pageLoadingView and the includes, none of which has an entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dv_video_blur_bg, 10);
        sViewsWithIds.put(R.id.video_view, 11);
        sViewsWithIds.put(R.id.dv_cover, 12);
        sViewsWithIds.put(R.id.upnp_video_view, 13);
        sViewsWithIds.put(R.id.sv_content, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.ll_download_layout, 16);
        sViewsWithIds.put(R.id.ll_play_message, 17);
        sViewsWithIds.put(R.id.tv_hot, 18);
        sViewsWithIds.put(R.id.ll_source_param, 19);
        sViewsWithIds.put(R.id.ll_source, 20);
        sViewsWithIds.put(R.id.tv_source, 21);
        sViewsWithIds.put(R.id.source_arrow, 22);
        sViewsWithIds.put(R.id.ll_resolution, 23);
        sViewsWithIds.put(R.id.tv_resolution, 24);
        sViewsWithIds.put(R.id.resolution_arrow, 25);
        sViewsWithIds.put(R.id.ll_lang, 26);
        sViewsWithIds.put(R.id.tv_lang, 27);
        sViewsWithIds.put(R.id.lang_arrow, 28);
        sViewsWithIds.put(R.id.tv_req_update, 29);
        sViewsWithIds.put(R.id.tv_play_list_title, 30);
        sViewsWithIds.put(R.id.tv_update_tips, 31);
        sViewsWithIds.put(R.id.tv_more_play, 32);
        sViewsWithIds.put(R.id.rv_play_list, 33);
        sViewsWithIds.put(R.id.tv_desc_title, 34);
        sViewsWithIds.put(R.id.tv_desc, 35);
        sViewsWithIds.put(R.id.tv_maybe_like, 36);
        sViewsWithIds.put(R.id.tv_like_refresh, 37);
        sViewsWithIds.put(R.id.refreshing_recommend, 38);
        sViewsWithIds.put(R.id.b_group_1_barrier, 39);
        sViewsWithIds.put(R.id.group_maybe_like_all, 40);
        sViewsWithIds.put(R.id.group_maybe_like_second_line, 41);
        sViewsWithIds.put(R.id.view_cover, 42);
    }
    /**
     * Holds the root ConstraintLayout from slot 0, which has no field in the base class.
     * executeBindings toggles its content visibility.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMovieRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots cover indices 0 to 42, and view_cover takes the highest one, slot 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityMovieRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observed fields, one per included binding. Their ids, 0 to 6,
        // are the cases onFieldChange handles.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Barrier) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.selrevik.video.databinding.IncludeDataLoadingBinding) bindings[9]
            , (com.selrevik.video.ui.FrescoView) bindings[12]
            , (com.selrevik.video.ui.FrescoView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[41]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.selrevik.video.view.PageLoadingView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[3]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[4]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[5]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[6]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[7]
            , (com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (com.selrevik.video.activity.detail.UpnpControlLayout) bindings[13]
            , (com.selrevik.video.wigets.gsyvideo.LandLayoutVideo) bindings[11]
            , (android.view.View) bindings[42]
            );
        // The root is cast here separately because it is not passed to the base constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root, rootContainer and pageLoadingView are cleared after mapping, which
        // leaves those views' tags free for other use.
        this.mboundView0.setTag(null);
        this.rootContainer.setTag(null);
        // Registers the included binding as a child, so its changes reach this binding and it
        // rebinds as part of this one.
        setContainedBinding(this.dataLoading);
        this.pageLoadingView.setTag(null);
        setContainedBinding(this.smallImage1);
        setContainedBinding(this.smallImage2);
        setContainedBinding(this.smallImage3);
        setContainedBinding(this.smallImage4);
        setContainedBinding(this.smallImage5);
        setContainedBinding(this.smallImage6);
        // setRootTag stores this binding on the root view. invalidateAll then queues the first
        // full bind, so a fresh binding always has pending work.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits instead of adding to them. That is enough,
                // because executeBindings tests 0x180 and runs every include on every pass anyway.
                mDirtyFlags = 0x100L;
        }
        // Each included binding is invalidated too, so the whole tree refreshes on the next pass,
        // not just this level.
        smallImage1.invalidateAll();
        smallImage2.invalidateAll();
        smallImage3.invalidateAll();
        smallImage4.invalidateAll();
        smallImage5.invalidateAll();
        smallImage6.invalidateAll();
        dataLoading.invalidateAll();
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each include in a fixed order, and returns
        // true at the first one with work. It returns false only when none of them has any.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smallImage1.hasPendingBindings()) {
            return true;
        }
        if (smallImage2.hasPendingBindings()) {
            return true;
        }
        if (smallImage3.hasPendingBindings()) {
            return true;
        }
        if (smallImage4.hasPendingBindings()) {
            return true;
        }
        if (smallImage5.hasPendingBindings()) {
            return true;
        }
        if (smallImage6.hasPendingBindings()) {
            return true;
        }
        if (dataLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the pageState variable
        if (10 == variableId) {
            // The cast throws ClassCastException if an object that is not a PageState arrives
            // under this id. Null is accepted and stored.
            this.pageState = (PageState) variable;
            synchronized(this) {
                // OR-ing in 0x80 keeps any bits already pending, so an include change and a
                // pageState change made before the same pass are both handled.
                mDirtyFlags |= 0x80L;
            }
            // Notifies observers of this binding's own property 10 before the rebind is scheduled.
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else {
            // Any other id is left unhandled and reported with false, which tells the caller the
            // variable was not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Stores the owner here and then passes it to every included binding, so observation
        // inside the includes follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        smallImage1.setLifecycleOwner(lifecycleOwner);
        smallImage2.setLifecycleOwner(lifecycleOwner);
        smallImage3.setLifecycleOwner(lifecycleOwner);
        smallImage4.setLifecycleOwner(lifecycleOwner);
        smallImage5.setLifecycleOwner(lifecycleOwner);
        smallImage6.setLifecycleOwner(lifecycleOwner);
        dataLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which included binding sent the change. Ids 0 to 2 are
        // smallImage1 to smallImage3, 3 is dataLoading, and 4 to 6 are smallImage4 to smallImage6.
        // These match the dirty bits 0x1 to 0x40 that the handlers set, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSmallImage1((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 1 :
                return onChangeSmallImage2((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 2 :
                return onChangeSmallImage3((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 3 :
                return onChangeDataLoading((com.selrevik.video.databinding.IncludeDataLoadingBinding) object, fieldId);
            case 4 :
                return onChangeSmallImage4((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 5 :
                return onChangeSmallImage5((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
            case 6 :
                return onChangeSmallImage6((com.selrevik.video.databinding.IncludeSmallVerticalImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to field id 0, which data binding uses for a change to the whole object. Other
     * ids return false and leave the flags untouched. The other six handlers follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeSmallImage1(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding SmallImage1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallImage2(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding SmallImage2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallImage3(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding SmallImage3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLoading(com.selrevik.video.databinding.IncludeDataLoadingBinding DataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallImage4(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding SmallImage4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallImage5(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding SmallImage5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmallImage6(com.selrevik.video.databinding.IncludeSmallVerticalImageBinding SmallImage6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives mid-pass sets
        // new bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pageStateContent = false;
        com.selrevik.video.view.PageState pageState = this.pageState;

        // 0x80 marks a pageState change, 0x100 a full rebind
        if ((dirtyFlags & 0x180L) != 0) {
                // Example: a pageState of CONTENT gives true, while any other value or null gives
                // false, so the content is hidden whenever the state is not CONTENT.
                pageStateContent = pageState == PageState.CONTENT;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Reads the pageState snapshot taken above. Example: dirty bits of 0x10, from
            // smallImage4 alone, fail the 0x180 test, so both adapters are skipped.
            BindingAdapters.setPageState(this.pageLoadingView, pageState);
            BindingAdapters.setContentVisible(this.mboundView0, pageStateContent);
        }
        // Included bindings run after the parent's adapters, and they run on every pass whatever
        // bits were set. Each include's own dirty bits decide what it applies.
        executeBindingsOn(smallImage1);
        executeBindingsOn(smallImage2);
        executeBindingsOn(smallImage3);
        executeBindingsOn(smallImage4);
        executeBindingsOn(smallImage5);
        executeBindingsOn(smallImage6);
        executeBindingsOn(dataLoading);
    }
    /**
     * Starts with every bit set until the constructor's call to invalidateAll replaces it with
     * 0x100. The field is public, so code outside this class can change the pending state.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
