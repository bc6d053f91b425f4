/*
 * Does for a fragment what the activity observer does: resume and pause go to PageTracker, other
 * events are logged, and destroy unregisters it.
 */
package com.selrevik.video.statistics

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.mars.xlog.Log
import statistics.PageStatistics
import statistics.PageTracker

class FragmentStatisticsObserver(private val fragment: Fragment): LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    val tag = "${fragment::class.java.simpleName}@${fragment.hashCode()}"
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        // The fragment must implement PageStatistics, or this cast throws.
        PageTracker.onPageResumed(fragment as PageStatistics)
      }
      Lifecycle.Event.ON_PAUSE -> {
        PageTracker.onPagePaused(fragment as PageStatistics)
      }
      Lifecycle.Event.ON_DESTROY -> {
        Log.d(tag, "page event : $event")
        // Removes itself from the view lifecycle, so the observer should be added there, not to
        // the fragment's own lifecycle.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
      }
      else -> Log.d(tag, "page event : $event")
    }
  }
}
