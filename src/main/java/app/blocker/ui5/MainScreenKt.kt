/*
 * Builds the blocker's main screen. The screen reads UI state from two Hilt view models and shows
 * their dialogs when flags are set. It hosts a floating button and the main content inside a
 * Scaffold. Shared objects such as the coroutine scope, context, dark-theme flag, service and its
 * start Intent are created here and passed down.
 */
package app.blocker.ui5

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.blocker.ui4.LockedBlockerDialog
import app.blocker.ui4.showDeleteDialog
import app.blocker.viewmodel2.GBlockerViewModel
import app.icons.ThemeLocals
import app.ui.ScreenContainer as ScreenEventListener
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.launch

@Composable
fun MainScreen(
    blockerViewModel: GBlockerViewModel = hiltViewModel(),
    eventViewModel: EventSystemViewModel = hiltViewModel()
) {

    val blockerState = blockerViewModel.uiState
    val eventState = eventViewModel.uiState

    val scope = rememberCoroutineScope()

    // Recomputed only when blockListLive changes. Otherwise the remembered list is reused across
    // recompositions.
    val tabBar = remember(blockerState.value.blockListLive) { blockerState.value.blockListLive }

    // Set to true by screen events and read by the floating button.
    val showDialog = remember { mutableStateOf(false) }

    val appColorScheme = ThemeLocals.LocalAppColors.current

    val context = LocalContext.current

    // A service instance and an Intent that targets ForegroundService are created on every
    // composition and handed to the content.
    val service = ForegroundService()
    val startIntent = Intent(context, ForegroundService::class.java)

    // The theme flag is read once from the "theme_pref" preferences, key "is_dark", with false as
    // the default. Because remember has no keys, later preference changes are not re-read here.
    // Changes made through this state are seen by both the button and the content.
    val isDark = remember {
        mutableStateOf(
            context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false)
        )
    }

    // The delete dialog stays in the composition for as long as eventDialogWindow is true.
    if (eventState.value.eventDialogWindow) {
        showDeleteDialog(
            blockerState,
            eventState,
            eventViewModel
        )
    }

    if (blockerState.value.lockedBlockerWindow) {
        LockedBlockerDialog(
            blockerState,
            blockerViewModel
        )
    }

    // The back handler exists only while eventSignal is true. During that time, a back press
    // closes the signal instead of leaving the screen.
    if (eventState.value.eventSignal) {
        BackHandler(enabled = true) {
            eventViewModel.closeEventSignal()
        }
    }

    // Every screen event opens the dialog by setting showDialog inside a launched coroutine, and
    // the event's two arguments are ignored.
    ScreenEventListener { _, _ ->
        scope.launch { showDialog.value = true }
    }

    Scaffold(
        modifier = Modifier
            .background(appColorScheme.background())
            .fillMaxSize()
            .systemBarsPadding(),
        floatingActionButton = {
            MainFloatingButton(showDialog, appColorScheme, scope, context, isDark)
        },
        floatingActionButtonPosition = FabPosition.End,
        isFloatingActionButtonDocked = true
    ) { paddingValues ->
        BlockerScreenContent(
            paddingValues,
            appColorScheme,
            eventState,
            blockerState,
            tabBar,
            eventViewModel,
            blockerViewModel,
            service,
            startIntent,
            isDark,
            context,
            scope
        )
    }
}
