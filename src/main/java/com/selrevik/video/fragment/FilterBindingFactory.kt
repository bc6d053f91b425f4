/*
 * Binds an inflated filter layout View to its generated ActivityFilterBinding for FilterFragment.
 */
package com.selrevik.video.fragment

import android.view.View
import com.selrevik.video.databinding.ActivityFilterBinding

object FilterBindingFactory : (View) -> ActivityFilterBinding {
    override fun invoke(p1: View): ActivityFilterBinding {
        return ActivityFilterBinding.bind(p1)
    }
}
