/*
 * Chooses the app's first screen and hosts top-level navigation. On each composition
 * ProvideStartScreen reads two SharedPreferences flags, picks a start destination from the SDK
 * level and the intro flag, and gives NavHost a builder that calls AppNavGraph with the
 * controller, the project list state, a login flag and the view models, which default to Hilt
 * instances.
 */
package app.home2

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import ai.chat.viewmodel.AIChatsViewModel
import app.home.state.HomeViewModel
import app.navigation.routes2.ScreenViewState
import app.notes.viewmodel.NoteEditorViewModel
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel

/**
 * Provides the start screen and app navigation host for screen navigation.
 */
@Composable
fun ProvideStartScreen(
    loginShownState: MutableState<Boolean>,
    homeViewModel: HomeViewModel = hiltViewModel(),
    projectListViewModel: ProjectListViewModel = hiltViewModel(),
    noteEditorViewModel: NoteEditorViewModel = hiltViewModel(),
    plansViewModel: PlansViewModel = hiltViewModel(),
    aiChatsViewModel: AIChatsViewModel = hiltViewModel(),

) {
    val navController = rememberNavController()
    val colors = app.icons.LocalThemeColors.current
    val context = LocalContext.current
    // Both flags default to false, so a first launch on API 31 or later starts at the intro and
    // passes a false login flag.
    var skipLogin = context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).getBoolean("has_skipped_login", false)
    val hasSeenIntro = context
        .getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE)
        .getBoolean("has_seen_intro", false)
    val uiState = projectListViewModel.state


    // Example: on API 31 or later, has_seen_intro true starts at MainComposeView and false starts
    // at IntroComposeView; below API 31 it is always SplashScreenView.
    val startDestination = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            when {
                hasSeenIntro -> ScreenViewState.MainComposeView.key
                else -> ScreenViewState.IntroComposeView.key
            }
        }
        else -> ScreenViewState.SplashScreenView.key
    }



    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.background(colors.background),
        builder = remember(
            navController,
            uiState,
            hasSeenIntro,
            homeViewModel,
            projectListViewModel,
            noteEditorViewModel,
            plansViewModel,
            aiChatsViewModel
        ) {
            { AppNavGraph(navController, uiState,hasSeenIntro && !skipLogin,loginShownState,homeViewModel,projectListViewModel,noteEditorViewModel,plansViewModel,aiChatsViewModel) }
        }
    )
}
