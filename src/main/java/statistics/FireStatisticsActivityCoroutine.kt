/*
 * Suspends until the activity is at least CREATED, then registers the observer on the activity's
 * own lifecycle.
 */
package statistics

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.whenStateAtLeast

suspend fun ComponentActivity.fireStatisticsActivityObserver(observer: LifecycleObserver) = lifecycle.whenStateAtLeast(
  Lifecycle.State.CREATED
) {
    lifecycle.addObserver(observer)
}
