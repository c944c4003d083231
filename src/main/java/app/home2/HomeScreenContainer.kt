/*
 * Builds the home screen: a Scaffold with a bottom bar and main content, a showcase tooltip
 * overlay, and a bottom-anchored AppLogo that hosts the project-insert sheet. HomeScreen creates a
 * local nav controller, drawer state, coroutine scope, list position and dialog flag, and passes
 * them with the view models to CategoryChindScreen and MainScaffoldContent. Showcase visibility is
 * seeded from plain shared preferences and premium status from encrypted preferences. A
 * LaunchedEffect keyed on the home state's openInsertProjects flag runs HomeSubscriptionCheck each
 * time that flag changes.
 */
package app.home2

import ai.chat.viewmodel.AIChatsViewModel
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlinx.coroutines.launch
import app.bottomsheet.AccessController
import app.bottomsheet.AppLogo
import eventsystem.EventSystemViewModel
import app.home.CategoryChindScreen
import app.home.state.HomeViewModel
import app.icons.LocalThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import app.ui.dialog.InsertProjectBottomSheet
import app.home.ShowcaseTooltip
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem

object HomeScreenContainer {

    @Composable
    fun HomeScreen(
        navControllerGlobal: NavHostController,
        dialogState: MutableState<Boolean>,
        homeViewModel: HomeViewModel,
        projectsViewModel: ProjectListViewModel,
        noteViewModel: NoteEditorViewModel,
        plansViewModel: PlansViewModel,
        aiChatsViewModel: AIChatsViewModel,
        eventSystemViewModel: EventSystemViewModel = hiltViewModel()
    ) {
        val currentHomeState = homeViewModel.state
        val projectUiState = projectsViewModel.state

        // This nav controller is local to this screen and separate from navControllerGlobal; its
        // back stack entry is observed as authState and given to both the bottom bar and the
        // content.
        val navController = rememberNavController()

        val authState = navController.currentBackStackEntryAsState()

        val context = LocalContext.current
        val insets = rememberDrawerState(DrawerValue.Closed)
        val coroutineScope = rememberCoroutineScope()
        val sideSheetState = remember { AccessController() }
        val localActivityActions = LocalSoftwareKeyboardController.current
        val mainListState = remember { mutableIntStateOf(0) }

        val showDialog = remember { mutableStateOf(false) }
        val themeColors = LocalThemeColors.current

        // Showcase state
        val showcaseVisible = remember {
            // This is true only when has_seen_showcase is absent or false. It is read once,
            // because remember has no keys, so a later write to the preference leaves it unchanged
            // while this composable stays in composition.
            mutableStateOf(
                !context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE)
                    .getBoolean("has_seen_showcase", false)
            )
        }
        // The list starts empty, and CategoryChindScreen and MainScaffoldContent receive this same
        // state object. The overlay below stays hidden until the list holds at least one item.
        val tooltips = remember { mutableStateOf<List<ShowcaseItem>>(emptyList()) }

        Box {
            Scaffold(
                modifier = Modifier.background(themeColors.background).systemBarsPadding().fillMaxSize(),
                bottomBar = {
                    CategoryChindScreen(navController, authState, homeViewModel, tooltips, showcaseVisible)
                },
                backgroundColor = themeColors.background,
                contentColor = themeColors.background
            ) {
                // MainScaffoldContent returns a content lambda, which is invoked at once with the
                // padding values the Scaffold supplies.
                MainScaffoldContent(
                    insets, coroutineScope, authState, context, navController, navControllerGlobal,
                    dialogState, projectsViewModel, eventSystemViewModel, homeViewModel,
                    currentHomeState, noteViewModel, plansViewModel, aiChatsViewModel,
                    mainListState, showDialog, tooltips
                ).invoke(it)
            }

            // This is drawn after the Scaffold inside the Box, so it sits on top of it; it needs
            // both the flag and a non-empty list.
            if (showcaseVisible.value && tooltips.value.isNotEmpty()) {
                ShowcaseTooltip(tooltips.value, showcaseVisible)
            }

            // The encrypted file and key are set up only on first composition. A missing entry
            // yields false and null, so nothing stored reads as (false, null).
            val premiumPrefs = remember {
                val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                val encryptedPrefs = EncryptedSharedPreferences.create(
                    "premium_preferences",
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                val isPremium = encryptedPrefs.getBoolean("is_premium", false)
                val userEmail = encryptedPrefs.getString("user_email", null)
                mutableStateOf(Pair(isPremium, userEmail))
            }
            // Destructuring a MutableState gives the current Pair and a setter; premiumStatus is
            // the snapshot taken in this composition.
            val (premiumStatus, setPremiumStatus) = premiumPrefs

            val isVisible = currentHomeState.value.openInsertProjects
            // The effect restarts whenever openInsertProjects flips, cancelling any run still in
            // progress for the previous value.
            LaunchedEffect(key1 = isVisible) {
                HomeSubscriptionCheck(
                    currentHomeState, projectUiState, premiumStatus, sideSheetState,
                    homeViewModel, context, localActivityActions, null
                ).invokeSuspend(Unit)
            }

            // AppLogo is aligned bottom center and drawn last, so it overlays the Scaffold and
            // tooltip. Its lambda argument launches HomeLoadingResetCoroutine in the remembered
            // scope, and its trailing content is the insert-project sheet that shares
            // sideSheetState.
            AppLogo(
                Modifier.align(Alignment.BottomCenter),
                sideSheetState,
                { coroutineScope.launch { HomeLoadingResetCoroutine(sideSheetState, localActivityActions, homeViewModel, null).invokeSuspend(Unit) } },
                false,
                80
            ) {
                InsertProjectBottomSheet(currentHomeState, projectUiState, homeViewModel, projectsViewModel, sideSheetState)
            }
        }
    }
}
