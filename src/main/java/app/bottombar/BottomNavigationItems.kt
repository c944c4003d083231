package app.bottombar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import app.home.state.HomeState
import app.icons.ThemeLocals
import app.navbar.RouteItem
import app.navigation.routes2.RouteBarItem
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import showcase.ShowcaseBarItem

/**
 * The bar's entries, each drawn by the showcase bar cell, which also puts the entry into the
 * home tour as one step (titled by the entry's label). A tab shows its filled icon while its
 * route is current; the FAB (no screen) shows as selected while one of the insert sheets it
 * opens is open.
 */
@Composable
fun RowScope.BottomNavigationItems(
    items: List<RouteItem>,
    destination: NavDestination?,
    bottomBarState: State<HomeState>,
    showcaseItems: MutableState<List<ShowcaseItem>>
) {
    val colors = ThemeLocals.localColors.current
    val context = LocalContext.current
    for (item in items) {
        val home = bottomBarState.value
        val selected = if (item.screen == null) {
            home.openInsertProjects || home.openInsertNotes || home.openInsertPlans || home.openInsertAIChats
        } else {
            destination?.route == item.route
        }
        // Each cell takes an even share of the bar and centres its 55dp box in it.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
            ShowcaseBarItem(
                RouteBarItem(item.title, item.iconResF, item.iconRes, selected),
                selected,
                item.onClick,
                colors,
                showcaseItems,
                destination,
                context
            )
        }
    }
}
