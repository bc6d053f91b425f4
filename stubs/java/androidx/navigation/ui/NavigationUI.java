// Stand-in for androidx.navigation.ui.NavigationUI (navigation-ui, not served here): only the
// menu-item navigation the app calls.
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

public final class NavigationUI {
    private NavigationUI() {
    }

    /** Navigates to the destination whose id is the item's id; true when it became current. */
    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        if (navController.getGraph() != null) {
            builder.setPopUpTo(navController.getGraph().getStartDestinationId(), false, true);
        }
        try {
            navController.navigate(item.getItemId(), null, builder.build());
        } catch (IllegalArgumentException e) {
            return false;
        }
        NavDestination current = navController.getCurrentDestination();
        return current != null && current.getId() == item.getItemId();
    }
}
