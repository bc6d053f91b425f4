/*
 * Suspends until the fragment is STARTED, then attaches the observer to its view lifecycle rather
 * than the fragment's own.
 */
package statistics

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.whenStateAtLeast

suspend fun Fragment.fireStatisticsFragmentObserver(observer: LifecycleObserver) = lifecycle.whenStateAtLeast(
  Lifecycle.State.STARTED
) {
    viewLifecycleOwner.lifecycle.addObserver(observer)
}
