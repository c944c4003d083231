/*
 * Composes a two-page screen, with blockers on the first page and saved notifications on the
 * second, using state from three Hilt view models. It reads the dark-mode flag from shared
 * preferences once, then passes it, the pager and the lists to the floating button and content
 * builders. The current page decides which delete dialog opens and what back does. Each page
 * change also sends an event to the event view model. Each resume clears the menu flag after a
 * short delay.
 */
package app.blocker.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import lanrelix.dialog.DeleteDialogNBlocker
import lanrelix.dialog.DeleteDialogSavedN
import app.blocker9.BlockerViewModel
import eventsystem.EventSystemViewModel
import app.icons.ThemeLocals
import app.notifications.saved.SavedNViewModel as SavedNotificationsViewModel
import app.notifications.saved.SavedNState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import eventsystem.FocsEvent
import app.ui.util.OnLifecycleEvent
import com.veldelix.focs.R
import kotlinx.coroutines.launch

@Composable
fun LanreLixScreen(
    eventViewModel: EventSystemViewModel = hiltViewModel(),
    BlockerViewModel: BlockerViewModel = hiltViewModel(),
    STrack: SavedNotificationsViewModel = hiltViewModel()
) {
    val colors = ThemeLocals.color.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isDarkMode = remember {
        // Mode 0 is private mode, and a missing "is_dark" key means light mode. Because remember
        // has no key, the preference is read only on first composition, and later changes come
        // only through this state.
        mutableStateOf(context.getSharedPreferences("theme_pref", 0).getBoolean("is_dark", false))
    }
    val density = LocalDensity.current
    // derivedStateOf reads the view model's uiState each time its value is requested, so
    // blockerState follows it.
    val blockerState = remember { derivedStateOf { BlockerViewModel.uiState } }
    val savedState = STrack.savedNotificationsState as State<SavedNState>
    val eventState = eventViewModel.uiState
    // Keyed on the list instance, so the value is recomputed only when the view model exposes a
    // different list.
    val blockerUiState = remember(blockerState.value.nBlockerList) { blockerState.value.nBlockerList }
    val SavedNotifications = remember(savedState.value.savenNotificationList) { savedState.value.savenNotificationList }

    val tabs = listOf(
        stringResource(R.string.notification_blocker),
        stringResource(R.string.saved_notification)
    )

    // The page count comes from tabs.size, so there are two pages.
    val pagerState: PagerState = rememberPagerState(pageCount = { tabs.size })

    // back on the second page returns to the first one
    if (pagerState.currentPage == 1) {
        BackHandler {
            // The scroll animation suspends, so it runs in the composition's scope and is
            // cancelled if the screen leaves composition.
            scope.launch(block = scrollToFirstPage(pagerState))
        }
    }

    // notify the event view model when the pager moves to another page
    LaunchedEffect(pagerState.currentPage) {
        // The effect also runs on first composition, not only on later page changes. A new page
        // change cancels a run that is still in progress.
        eventViewModel.onEvent(FocsEvent.RemoveItemAll)
    }

    val eventUiState = eventViewModel.uiState.value
    if (eventUiState.eventDialogWindow) {
        // Page 0 gets the blocker delete dialog and page 1 the saved-notification one. No other
        // page shows a dialog.
        when (pagerState.currentPage) {
            0 -> DeleteDialogNBlocker(blockerState, eventState, eventViewModel)
            1 -> DeleteDialogSavedN(savedState, eventState, eventViewModel)
        }
    }

    if (eventUiState.eventSignal) {
        // This handler is composed after the page-1 handler. While both are enabled, a back press
        // closes the event signal first instead of scrolling the pager.
        BackHandler(true) {
            eventViewModel.onEvent(FocsEvent.CloseEventSignal)
        }
    }

    val showMenu = remember { mutableStateOf(false) }
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Each resume launches a 50 ms delay and then sets showMenu to false. This resets a
            // flag that openEditBlocker sets to true before it opens the editor.
            scope.launch(block = resetFlagAfterDelay(showMenu))
        }
    }

    // The content lambda gets the pager state and both lists, so the tabs and pages share the
    // state that drives the dialogs and back handling above.
    Scaffold(
        modifier = Modifier
            .background(colors.primary)
            .fillMaxSize()
            .systemBarsPadding(),
        floatingActionButton = lanreLixFab(showMenu, colors, scope, context, isDarkMode),
        floatingActionButtonPosition = FabPosition.End,
        isFloatingActionButtonDocked = true,
        content = lanreLixContent(
            colors,
            density,
            BlockerViewModel,
            eventState,
            pagerState,
            blockerState,
            eventViewModel,
            savedState,
            isDarkMode,
            context,
            tabs,
            scope,
            blockerUiState,
            SavedNotifications,
        )
    )
}
