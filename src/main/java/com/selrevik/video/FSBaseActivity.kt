package com.selrevik.video

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.selrevik.video.statistics.ActivityStatisticsObserver
import kotlinx.coroutines.launch
import statistics.PageStatistics
import statistics.fireStatisticsActivityObserver
import com.selrevik.video.awesome.R

/** The app's activities: a main-thread handler, a log tag, and the content set from a bound layout. */
abstract class FSBaseActivity : AppCompatActivity() {
    val simpleClassName: String = javaClass.simpleName
    val mainHandler = Handler(Looper.getMainLooper())
    val titleBarHeight: Int get() = resources.getDimensionPixelSize(R.dimen.title_bar_height)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pages that report their time are watched by the statistics observer.
        if (this is PageStatistics && isPageEnabled) {
            lifecycleScope.launch { fireStatisticsActivityObserver(ActivityStatisticsObserver(this@FSBaseActivity)) }
        }
    }

    fun <T : ViewDataBinding> inflateBinding(layout: Int): T =
        DataBindingUtil.setContentView<T>(this, layout).also { it.lifecycleOwner = this }
}
