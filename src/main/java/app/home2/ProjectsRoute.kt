/*
 * Renders the projects destination, the start of the inner graph: NavGraphRoutes builds it with
 * the controller, the login state, the showcase list state and the view models, then calls invoke
 * from composable("projects").
 */
package app.home2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import eventsystem.EventSystemViewModel
import app.home.state.HomeState
import app.home.state.HomeViewModel
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import app.projects.importing.ProjectListViewModel
import app.ui.content.ProjectHomeScreen

class ProjectsRoute(
    private val navGraph: NavHostController,
    private val loginState: MutableState<Boolean>,
    private val projectsChatViewModel: ProjectListViewModel,
    private val eventSystemViewModel: EventSystemViewModel,
    private val projectsViewModel: HomeViewModel,
    private val selectedTabState: State<HomeState>,
    private val loginShownState: MutableState<List<ShowcaseItem>>
) {

    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Unlike the notes and chats routes there is no full-size Box here; all seven constructor
        // values go to ProjectHomeScreen by position, so their order must match its parameters.
        ProjectHomeScreen(
            navGraph,
            loginState,
            projectsChatViewModel,
            eventSystemViewModel,
            projectsViewModel,
            selectedTabState,
            loginShownState
        )
    }
}
