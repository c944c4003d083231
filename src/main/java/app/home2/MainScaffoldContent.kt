/*
 * Builds the body of the main scaffold: it installs back handling, clears the exit-hint state
 * after a delay and hosts the inner tab graph. BackPressAction and the LaunchedEffect share
 * exitCounter and showToastState, so the first press on projects sets both and the delayed reset
 * clears them. The NavHost is driven by navGraph and starts at projects, while NavGraphRoutes gets
 * navControllerState as the controller its screens receive.
 */
package app.home2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import ai.chat.viewmodel.AIChatsViewModel
import eventsystem.EventSystemViewModel
import app.home.state.HomeState
import app.home.state.HomeViewModel
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import app.notes.viewmodel.NoteEditorViewModel
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainScaffoldContent(
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val backStackEntryState: State<NavBackStackEntry?>,
    private val context: Context,
    private val navGraph: NavHostController,
    private val navControllerState: NavHostController,
    private val loginState: MutableState<Boolean>,
    private val projectsChatViewModel: ProjectListViewModel,
    private val eventSystemViewModel: EventSystemViewModel,
    private val homeViewModel: HomeViewModel,
    private val selectedTabState: State<HomeState>,
    private val notesViewModel: NoteEditorViewModel,
    private val plansViewModel: PlansViewModel,
    private val aiChatViewModel: AIChatsViewModel,
    private val exitCounter: MutableIntState,
    private val showToastState: MutableState<Boolean>,
    private val loginShownState: MutableState<List<ShowcaseItem>>
) {
    @Composable
    fun invoke(inner: PaddingValues) {

        // Remembering keeps one BackPressAction across recompositions until one of these keys
        // changes; it reads exitCounter and showToastState through their state objects, so each
        // press sees their current values.
        val backPressAction = remember(drawerState, coroutineScope, backStackEntryState, context, navGraph) {
            BackPressAction(
                drawerState,
                coroutineScope,
                backStackEntryState,
                context,
                navGraph,
                exitCounter,
                showToastState
            )
        }
        // With the action as onBack, every back press while this content is composed goes through
        // it, including presses on the start route.
        BackHandler(onBack = backPressAction)

        val showExitToast = showToastState.value
        // Resets the exit counter a while after the exit hint was shown.
        LaunchedEffect(showExitToast) {
            if (showExitToast) {
                delay(2000)
                exitCounter.intValue = 0
                showToastState.value = false
            }
        }

        // The start destination "projects" must match the route registered in NavGraphRoutes and
        // the route BackPressAction checks for the exit hint.
        NavHost(
            navController = navGraph,
            startDestination = "projects",
            modifier = Modifier.padding(inner),
            builder = remember(
                navControllerState,
                loginState,
                projectsChatViewModel,
                eventSystemViewModel,
                homeViewModel,
                selectedTabState,
                notesViewModel,
                plansViewModel,
                aiChatViewModel
            ) {
                NavGraphRoutes(
                    navGraph              = navControllerState,
                    loginState            = loginState,
                    projectsChatViewModel = projectsChatViewModel,
                    eventSystemViewModel  = eventSystemViewModel,
                    projectsViewModel     = homeViewModel,
                    selectedTabState      = selectedTabState,
                    loginShownState       = loginShownState,
                    notesViewModel        = notesViewModel,
                    plansViewModel        = plansViewModel,
                    aiChatViewModel       = aiChatViewModel
                )
            }
        )
    }
}
