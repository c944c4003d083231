package app.navbar

import androidx.navigation.NavController
import app.navigation.routes2.Route

/**
 * One entry of the home bottom bar. iconResF is the filled icon shown while the entry's route is
 * current; an entry without a screen (the FAB) only runs onClick.
 */
data class RouteItem(
    val route: String,
    val title: String,
    val iconRes: Int,
    val iconResF: Int = iconRes,
    val screen: Route?,
    val onClick: () -> Unit
)

/** Switches tabs: one copy of each tab on the back stack, above the graph's start. */
fun NavController.navigateTab(screen: Route) {
    navigate(screen.route) {
        popUpTo(graph.startDestinationId) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
