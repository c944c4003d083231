/*
 * Builds the home screen's bottom navigation bar from five entries and hands them to
 * BottomNavigationBar. Four entries navigate to a fixed route object through
 * navController.navigateTab. Each of those four first compares the current back stack entry's
 * route with its own route string, so tapping the tab already shown does nothing. The middle entry
 * has no screen and passes the current destination to HomeViewModel.onFabClick instead of
 * navigating. The destination, the view model's state and the showcase item list all go on to
 * BottomNavigationItems, which receives the entries.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.bottombar.BottomNavigationBar
import app.bottombar.BottomNavigationItems
import app.home.state.HomeViewModel
import app.icons.IconResource
import app.icons.ThemeLocals
import app.navigation.routes2.AiChatsRoute
import app.navigation.routes2.NotesRoute as FocusNotesRoute
import app.navigation.routes2.PlansRoute
import app.navigation.routes2.ProjectsRoute
import app.navbar.RouteItem
import app.navbar.navigateTab
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem

@Composable
fun CategoryChindScreen(
    navController: NavHostController,
    currentRoute: State<NavBackStackEntry?>,
    homeViewModel: HomeViewModel,
    showcaseItems: MutableState<List<ShowcaseItem>>,
    showShowcase: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    // This snapshot is taken at composition for the item row, while every click lambda reads
    // currentRoute.value again when tapped, so the tap-time checks use the route current at that
    // moment.
    val destination = currentRoute.value?.destination
    val colors = ThemeLocals.localColors.current
    val context = LocalContext.current
    // The view model's state object is passed unchanged to BottomNavigationItems and is not read
    // in this function.
    val bottomBarState = homeViewModel.state

    // List order is the order BottomNavigationItems receives, so the create entry is third,
    // between notes and plans. It has no screen and only one icon, and its click forwards the
    // destination current at tap time to homeViewModel.onFabClick.
    val columnItems = listOf(
        RouteItem(
            route = "projects",
            title = stringResource(R.string.focus_projects),
            iconRes = IconResource.MenuHomePageThin.resId,
            iconResF = IconResource.MenuHomePage.resId,
            screen = ProjectsRoute.INSTANCE,
            onClick = {
                if (currentRoute.value?.destination?.route != "projects") {
                    // The check matches the literal "projects" against the destination's route
                    // string, so this literal must stay equal to that route for re-tapping the
                    // active tab to be ignored.
                    navController.navigateTab(ProjectsRoute.INSTANCE)
                }
            }
        ),
        RouteItem(
            route = "notes",
            title = stringResource(R.string.focus_notes),
            iconRes = IconResource.MenuNotesPageThin.resId,
            iconResF = IconResource.MenuNotesPage.resId,
            screen = FocusNotesRoute.INSTANCE,
            onClick = {
                if (currentRoute.value?.destination?.route != "notes") {
                    navController.navigateTab(FocusNotesRoute.INSTANCE)
                }
            }
        ),
        RouteItem(
            route = stringResource(2131886342),
            title = stringResource(R.string.fab),
            iconRes = IconResource.MenuCreate.resId,
            screen = null,
            onClick = {
                homeViewModel.onFabClick(currentRoute.value?.destination)
            }
        ),
        RouteItem(
            route = "plans",
            title = stringResource(R.string.focus_plans),
            iconRes = IconResource.MenuPlanPageThin.resId,
            iconResF = IconResource.MenuPlanPage.resId,
            screen = PlansRoute.INSTANCE,
            onClick = {
                if (currentRoute.value?.destination?.route != "plans") {
                    navController.navigateTab(PlansRoute.INSTANCE)
                }
            }
        ),
        RouteItem(
            route = "ai_chats",
            title = stringResource(R.string.ai),
            iconRes = IconResource.MenuAIChatPageThin.resId,
            iconResF = IconResource.MenuAIChatPage.resId,
            screen = AiChatsRoute.INSTANCE,
            onClick = {
                if (currentRoute.value?.destination?.route != "ai_chats") {
                    navController.navigateTab(AiChatsRoute.INSTANCE)
                }
            }
        )
    )

    // fillMaxWidth stretches the bar across the screen, and wrapContentWidth then centres its
    // content horizontally inside that width. Both colour arguments are the theme's surface
    // colour.
    BottomNavigationBar(
        Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally),
        colors.surface(),
        colors.surface(),
        0
    ) {
        // The items are given together with the destination read above, the view model state and
        // the showcase items state.
        BottomNavigationItems(columnItems, destination, bottomBarState, showcaseItems)
    }
}
