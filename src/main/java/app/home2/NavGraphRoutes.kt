/*
 * Registers the four tab destinations of the inner graph. As a (NavGraphBuilder) -> Unit, an
 * instance serves as the NavHost builder in MainScaffoldContent, and invoke runs when that graph
 * is built. Each route wrapper is created once per build and captured by its composable() lambda,
 * so all destinations share the same view models and tab state.
 */
package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ai.chat.viewmodel.AIChatsViewModel
import eventsystem.EventSystemViewModel
import app.home.state.HomeState
import app.home.state.HomeViewModel
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import app.notes.viewmodel.NoteEditorViewModel
import app.plans.ui.PlansListScreen
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel

class NavGraphRoutes(
    private val navGraph: NavHostController,
    private val loginState: MutableState<Boolean>,
    private val projectsChatViewModel: ProjectListViewModel,
    private val eventSystemViewModel: EventSystemViewModel,
    private val projectsViewModel: HomeViewModel,
    private val selectedTabState: State<HomeState>,
    private val loginShownState: MutableState<List<ShowcaseItem>>,
    private val notesViewModel: NoteEditorViewModel,
    private val plansViewModel: PlansViewModel,
    private val aiChatViewModel: AIChatsViewModel
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navBuilder: NavGraphBuilder) {

        // ---------------------------
        // PROJECTS TAB
        // ---------------------------
        val projectsRoute = ProjectsRoute(
            navGraph,
            loginState,
            projectsChatViewModel,
            eventSystemViewModel,
            projectsViewModel,
            selectedTabState,
            loginShownState
        )
        // Inside composable() the receiver is the AnimatedContentScope and it is the
        // NavBackStackEntry, which are the two values the route's invoke takes.
        navBuilder.composable("projects") { projectsRoute(this, it) }

        val notesRoute = NotesRoute(
            notesViewModel,
            eventSystemViewModel,
            selectedTabState,
            projectsViewModel
        )
        navBuilder.composable("notes") { notesRoute(this, it) }

        // Plans has no wrapper class: PlansListScreen is called directly, without the full-size
        // Box that the notes and chats routes add.
        navBuilder.composable("plans") {
            PlansListScreen(
                plansViewModel,
                eventSystemViewModel,
                selectedTabState,
                projectsViewModel
            )
        }

        val aiChatsRoute = AiChatsRoute(
            aiChatViewModel,
            eventSystemViewModel,
            selectedTabState,
            projectsViewModel
        )
        // These route strings are the ones navigation calls and BackPressAction must use;
        // "projects" is the start destination.
        navBuilder.composable("ai_chats") { aiChatsRoute(this, it) }
    }
}
