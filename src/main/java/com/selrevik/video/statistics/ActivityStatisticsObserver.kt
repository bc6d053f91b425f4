/*
 * Reports an activity's resume and pause to PageTracker, logs its other lifecycle events under a
 * class@hash tag, and unregisters itself on destroy.
 */
package com.selrevik.video.statistics

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.mars.xlog.Log
import statistics.PageStatistics
import statistics.PageTracker

class ActivityStatisticsObserver(private val activity: ComponentActivity) : LifecycleEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    val tag = "${activity::class.java.simpleName}@${activity.hashCode()}"
    when (event) {
      Lifecycle.Event.ON_RESUME -> {
        // The activity must implement PageStatistics, or this cast throws ClassCastException.
        PageTracker.onPageResumed(activity as PageStatistics)
      }
      Lifecycle.Event.ON_PAUSE -> {
        PageTracker.onPagePaused(activity as PageStatistics)
      }
      Lifecycle.Event.ON_DESTROY -> {
        Log.d(tag, "page event : $event")
        // Detaching on destroy stops the lifecycle from holding this observer and its activity.
        activity.lifecycle.removeObserver(this)
      }
      else -> Log.d(tag, "page event : $event")
    }
  }
}
