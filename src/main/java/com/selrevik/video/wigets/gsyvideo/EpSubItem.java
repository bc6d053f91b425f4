/*
 * Episode entry for a draggable, animated flexible list. Its id comes from the episode's play id
 * code, and its title text comes from the episode's display name. The listener passed in decides
 * on each bind whether the title shows in the accent colour or in white. The adapter is asked to
 * redraw only when a replacing item carries a different episode.
 */
package com.selrevik.video.wigets.gsyvideo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.flexible.FlexibleItem;
import app.flexible.HeaderItem;

import app.toast.DisplayHelper;

import com.selrevik.video.awesome.R;
import com.selrevik.video.bean.parcel.Episode;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;

public class EpSubItem extends AbstractItem<EpSubItem.ChildViewHolder> {

    private final Episode mEpisode;
    private final OnCurrentSelectedListener mListener;

    public HeaderItem header;

    public EpSubItem(Episode episode, OnCurrentSelectedListener listener) {
        // The play id code becomes the inherited id, so equals and hashCode compare episodes by
        // that code.
        super(episode.getPlayIdCode());
        this.mEpisode = episode;
        this.mListener = listener;
        setDraggable(true);
    }

    /**
     * The cast throws ClassCastException for any constraint that is not a String.
     */
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    public Episode getEpisode() {
        return mEpisode;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_choose_series;
    }

    @Override
    public ChildViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ChildViewHolder(view, adapter);
    }

    /**
     * Notifies a change only when the other item holds a different episode.
     */
    @Override
    public boolean shouldNotifyChange(FlexibleItem newItem) {
        // A newItem that is not an EpSubItem throws ClassCastException here.
        EpSubItem newSubItem = (EpSubItem) newItem;
        return !mEpisode.equals(newSubItem.getEpisode());
    }

    /**
     * Only the title is lowercased and trimmed, not the constraint, so the constraint must already
     * be lowercase: title " Ep 1 " becomes "ep 1", which matches "ep" but not "Ep". A null title
     * never matches.
     */
    public boolean filter(String constraint) {
        return getTitle() != null && getTitle().toLowerCase().trim()
                .contains(constraint);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<FlexibleItem> adapter, ChildViewHolder holder, int position, List<Object> payloads) {
        holder.mTitle.setText(mEpisode.getDisplayName());
        Resources resources = holder.mTitle.getContext().getResources();
        // The listener is asked again on every bind, so after the selection changes the item only
        // recolours once it is rebound.
        if (mListener.isSelected(getEpisode())) {
            holder.mTitle.setTextColor(resources.getColor(R.color.colorAccent));
        } else {
            holder.mTitle.setTextColor(resources.getColor(R.color.white));
        }
    }

    @Override
    public String toString() {
        return "EpSubItem[" + super.toString() + "]";
    }

    public interface OnCurrentSelectedListener {
        boolean isSelected(Episode episode);
    }

    public static final class ChildViewHolder extends FlexibleViewHolder {

        public TextView mTitle;

        public ChildViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            mTitle = view.findViewById(R.id.tv_title);
        }

        @Override
        public float getActivationElevation() {
            // Raises a dragged or activated row by 4 dp.
            return DisplayHelper.dpToPx(4);
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            View view = itemView;
            // Alpha is set to 0 before the animators are added, so the row stays invisible until
            // the fade-in starts. Position and direction are ignored, and each row grows from zero
            // scale on both axes.
            view.setAlpha(0);
            animators.add(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            animators.add(ObjectAnimator.ofFloat(view, "scaleX", 0, 1));
            animators.add(ObjectAnimator.ofFloat(view, "scaleY", 0, 1));
        }
    }

}
