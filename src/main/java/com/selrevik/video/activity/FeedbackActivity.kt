/*
 * Sets up the feedback screen's clicks. The back icon and the title share FeedbackClickListener
 * and are told apart by its second argument, 0 or 1, and the loading container gets the shared
 * FeedbackDismissListener instance.
 */
package com.selrevik.video.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ActivityFeedbackBinding
import com.selrevik.video.viewmodel.FeedbackViewModel
import app.ui.lambda.FeedbackClickListener
import app.ui.lambda.FeedbackDismissListener

class FeedbackActivity : FSBaseActivity() {

    companion object {

    }

    val binding by lazy { inflateBinding<ActivityFeedbackBinding>(R.layout.activity_feedback) }
    /**
     * viewModels creates the view model on first read and keeps it across configuration changes.
     */
    val viewModel by viewModels<FeedbackViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener(FeedbackClickListener(this, 0))
        binding.tvTitle.setOnClickListener(FeedbackClickListener(this, 1))
        binding.includeDataLoading.loadingContainer.setOnClickListener(FeedbackDismissListener.INSTANCE)
    }
}
