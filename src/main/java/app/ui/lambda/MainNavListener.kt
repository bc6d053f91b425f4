package app.ui.lambda

import android.os.SystemClock
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/** kind: 0 item selected, 1 item reselected, 2 keyboard shown or hidden. */
class MainNavListener(
    private val activity: MainActivity,
    private val kind: Int = 0
) : BottomNavigationView.OnNavigationItemSelectedListener,
    NavigationBarView.OnItemReselectedListener, KeyboardVisibilityEventListener {

    override fun onVisibilityChanged(isOpen: Boolean) {
        // The keyboard mask's container covers the screen while the keyboard is open; a tap on the
        // mask (MainClickListener 0) hides it again.
        (activity.binding.keyboardMask.parent as? android.view.View)?.visibility =
            if (isOpen) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        when (item.itemId) {
            R.id.nav_menu_profile -> {
                activity.homeViewModel.setPageIndex(0)
            }

            else -> {
                // A second reselect within 250 ms of the first counts as a double tap; otherwise
                // the first tap is armed.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (activity.hasPendingTransition &&
                    elapsedRealtime - activity.lastActionTime <= 250
                ) {
                    val controller = activity.navController
                    controller?.graph?.let { graph ->
                        activity.destinationIds[graph.hashCode()]?.let { id ->
                            activity.homeViewModel.mutableTabIndex.value = id
                            // Resetting to 0 right away lets the same id be emitted again on the
                            // next double tap.
                            activity.homeViewModel.mutableTabIndex.value = 0
                        }
                    }
                    // Cleared so a third tap starts a new pair.
                    activity.hasPendingTransition = false
                } else {
                    activity.hasPendingTransition = true
                    activity.lastActionTime = elapsedRealtime
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_menu_home -> {
                // Selecting home drops any armed double tap.
                activity.hasPendingTransition = false
            }

            R.id.nav_menu_profile -> {
                activity.homeViewModel.setPageIndex(0)
            }
        }

        // Items missing from navMenuIds leave the pager unchanged, but true is still returned so
        // the item is selected.
        MainActivity.navMenuIds.indexOf(item.itemId).takeIf {
            it >= 0
        }?.let {
            activity.homeViewModel.mutableCount.value = it
            // Scrolls smoothly only to adjacent pages; farther jumps are instant.
            activity.binding.mainPager.setCurrentItem(
                it,
                Math.abs(activity.binding.mainPager.currentItem - it) <= 1
            )
        }
        return true
    }
}
