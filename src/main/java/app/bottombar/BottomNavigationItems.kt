package app.bottombar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import app.home.state.HomeState
import app.navbar.RouteItem
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem

/**
 * The bar's entries. A tab shows its filled icon while its route is current; the FAB (no screen)
 * has no label and shows as selected while one of the insert sheets it opens is open.
 */
@Composable
fun RowScope.BottomNavigationItems(
    items: List<RouteItem>,
    destination: NavDestination?,
    bottomBarState: State<HomeState>,
    showcaseItems: MutableState<List<ShowcaseItem>>
) {
    for (item in items) {
        val home = bottomBarState.value
        val selected = if (item.screen == null) {
            home.openInsertProjects || home.openInsertNotes || home.openInsertPlans || home.openInsertAIChats
        } else {
            destination?.route == item.route
        }
        BottomNavigationItem(
            selected = selected,
            onClick = item.onClick,
            icon = {
                Icon(
                    painter = painterResource(if (selected) item.iconResF else item.iconRes),
                    contentDescription = item.title,
                    modifier = Modifier.size(if (item.screen == null) 40.dp else 24.dp)
                )
            },
            label = if (item.screen == null) null else ({ Text(item.title) }),
            alwaysShowLabel = false
        )
    }
}
