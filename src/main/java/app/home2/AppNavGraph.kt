/*
 * Registers the four navigation destinations: splash, main, intro and join. The main and intro
 * destinations each start a coroutine object keyed on the user and network status in userState,
 * then draw their screen. The join destination takes two optional query arguments and hands its
 * rendering to NavRouteHost.
 */
package app.home2

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.routes2.ScreenViewState
import app.intro.OptionsScreen
import app.projects.importing.ProjectState
import app.projects.importing.ProjectListViewModel
import app.home.state.HomeViewModel
import app.notes.viewmodel.NoteEditorViewModel
import app.plans.viewmodel.PlansViewModel
import ai.chat.viewmodel.AIChatsViewModel

/**
 * The five objects after isDarkMode are only passed on, in this order, to
 * HomeScreenContainer.HomeScreen. isLoggedIn is a plain value captured when an effect starts, not
 * an effect key, so a change to it alone restarts nothing.
 */
fun NavGraphBuilder.AppNavGraph(
    navController: NavHostController,
    userState: State<ProjectState>,
    isLoggedIn: Boolean,
    isDarkMode: MutableState<Boolean>,
    planRepository: HomeViewModel,
    projectRepository: ProjectListViewModel,
    userRepository: NoteEditorViewModel,
    categoryRepository: PlansViewModel,
    syncManager: AIChatsViewModel
) {
        composable(
            ScreenViewState.SplashScreenView.key
        ) {
            SplashScreen(navController = navController)
        }
        composable(
            ScreenViewState.MainComposeView.key
        ) {

            val user = userState.value.user
            val isOnline = userState.value.networkStatus
            // Compose cancels and relaunches this effect whenever user or networkStatus changes,
            // so the coroutine runs on entry and again after each change.
            LaunchedEffect(key1 = user, key2 = isOnline) {
                NavigationStatusCoroutine(
                    isLoggedIn,
                    userState,
                    navController, null
                ).invokeSuspend(Unit)
            }
            HomeScreenContainer.HomeScreen(
                navController,
                isDarkMode,
                planRepository,
                projectRepository,
                userRepository,
                categoryRepository,
                syncManager
            )
        }
        composable(
            route = ScreenViewState.IntroComposeView.key
        ) {
            val user = userState.value.user
            val isOnline = userState.value.networkStatus
            LaunchedEffect(key1 = user, key2 = isOnline) {
                NavigationHintCoroutine(
                    isLoggedIn,
                    userState,
                    navController, null
                ).invokeSuspend(Unit)
            }
            OptionsScreen(navController)
        }
        // Both query arguments are optional. Navigating to the bare key, as the splash screen
        // does, yields view = null and back = true.
        composable(
            route = "${ScreenViewState.JoinComposeView.key}?view={view}&back={back}",
            arguments = listOf(
                navArgument("view") { type = NavType.StringType; nullable = true },
                navArgument("back") { type = NavType.BoolType; defaultValue = true }
            )
        ) {

            // this is the composable's animated scope and it is the back-stack entry that holds
            // the parsed view and back values.
            NavRouteHost(navController = navController)(this, it)
        }
}
