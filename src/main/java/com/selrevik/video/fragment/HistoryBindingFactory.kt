/*
 * Binds an inflated history layout View to its generated ActivityVideoHistoryBinding for
 * HistoryFragment.
 */
package com.selrevik.video.fragment

import android.view.View
import com.selrevik.video.databinding.ActivityVideoHistoryBinding

object HistoryBindingFactory : (View) -> ActivityVideoHistoryBinding {
    override fun invoke(p1: View): ActivityVideoHistoryBinding {
        return ActivityVideoHistoryBinding.bind(p1)
    }
}
