/*
 * Fills a daily-task row. The constructor gathers six view slots and queues a first rebind.
 * setDailyTask stores the task and raises bit 0x1. executeBindings copies the task's reward string
 * into rewardText. Setters and the rebind pass read and change the bits only while synchronized on
 * this. Only rewardText is bound; the icon, title, description and status views are simply exposed
 * to callers.
 */
package com.selrevik.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.awesome.R;

public class ItemDailyTaskBindingImpl extends ItemDailyTaskBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are found by view id. Slot 0 is the root, and slot 1 (rewardText) is
        // located by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    public ItemDailyTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one above the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemDailyTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in parameter order; for example, slot 4 (tv_desc) is the third
        // argument. Each cast must match the view's class in the layout.
        super(bindingComponent, root, 0
            , (com.selrevik.video.ui.FrescoView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Removes the binding tag that was used to locate rewardText.
        this.rewardText.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass writes rewardText even if setDailyTask is
        // never called; with no task, the text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 17 is the binding id of the dailyTask variable
        if (17 == variableId) {
            setDailyTask((com.selrevik.video.bean.parcel.DailyTask) variable);
        }
        else {
            // Ids other than 17 are refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyTask(@Nullable com.selrevik.video.bean.parcel.DailyTask DailyTask) {
        this.mDailyTask = DailyTask;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit; either bit alone triggers the reward update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under one lock, so a bit set during the rest of this pass
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dailyTaskReward = null;
        com.selrevik.video.bean.parcel.DailyTask dailyTask = mDailyTask;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null task, dailyTaskReward stays null and rewardText is cleared.
                if (dailyTask != null) {
                    // read dailyTask.reward
                    dailyTaskReward = dailyTask.getReward();
                }
        }
        // For example, flags 0x1 (task set) and 0x2 (invalidated) both pass the 0x3 test, while
        // flags 0 skip the write.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, dailyTaskReward);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dailyTask
        flag 1 (0x2L): null
    flag mapping end*/
}
