/*
 * Shows an episode's download status in one icon slot: an animation while active, a completed
 * icon, a resume icon after failure or stop, or an empty image otherwise. Each constructor
 * inflates the layout into this view and starts in the not-added state. bindEpisode then asks the
 * shared SeriesDownloader for the episode's state, and setState switches visibility and animation
 * to match. The state field keeps the last shown state, so rebinding with the same one does
 * nothing.
 */
package com.selrevik.video.view;

import app.download.DownloadState;
import app.download.SeriesDownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.awesome.R;
import com.selrevik.video.bean.parcel.Episode;

public class DownloadItemView extends RelativeLayout {
    public LottieAnimationView downloadingAnimation;
    public ImageView statusImage;
    public DownloadState state;

    public DownloadItemView(Context context) {
        super(context);
        initViews(context);
    }

    public DownloadItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DownloadItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void bindEpisode(Episode episode) {
        DownloadState downloadState = SeriesDownloader.INSTANCE.getEpisodeState(episode);
        setState(downloadState);
    }

    public final void initViews(Context context) {
        // Attaching to this view makes it the parent, so the lookups below find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_download_state, this, true);
        statusImage = findViewById(R.id.iv_status);
        downloadingAnimation = findViewById(R.id.downloading);
        // resetState uses both views, so it has to run after the lookups.
        this.resetState();
    }

    private void setState(DownloadState newState) {
        // Skips repeated work such as restarting the animation on every rebind while a download is
        // active.
        if (newState == state) {
            return;
        }
        state = newState;
        if (state.isActive()) {
            statusImage.setVisibility(View.GONE);
            downloadingAnimation.setVisibility(VISIBLE);
            downloadingAnimation.playAnimation();
        } else if (state.isCompleted()) {
            statusImage.setImageResource(R.drawable.ic_download_complete);
            statusImage.setVisibility(VISIBLE);
            downloadingAnimation.setVisibility(View.GONE);
            downloadingAnimation.cancelAnimation();
        } else if (state.isFailed() || state.isStopped()) {
            statusImage.setImageResource(R.drawable.ic_download_resume);
            statusImage.setVisibility(VISIBLE);
            downloadingAnimation.setVisibility(View.GONE);
            downloadingAnimation.cancelAnimation();
        } else {
            // An unrecognised state shows the not-added look and stores STATE_NOT_ADD, so binding
            // that same state again repeats this branch.
            resetState();
        }
    }

    public final void resetState() {
        state = DownloadState.STATE_NOT_ADD;
        statusImage.setImageDrawable(null);
        // Keeps the empty image visible rather than gone, so it still takes up layout space.
        statusImage.setVisibility(View.VISIBLE);
        downloadingAnimation.setVisibility(View.GONE);
        downloadingAnimation.cancelAnimation();
    }
}
