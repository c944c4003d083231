/*
 * Shows an animated options menu for the selected AI chat inside a modal sheet. The menu has three
 * entries: the alike label with a trash icon that dispatches DispatchDeleteBlock, a pin or unpin
 * toggle handled by ActionHandler, and a share entry with the archive icon that runs
 * LaunchActions. Each handler gets the composition's coroutine scope, the shared chat state and
 * the sheet state. The menu slides up after the first composition, and back hides the sheet while
 * it is visible.
 */
package app.aichat3

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.icons.IconResource
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.blocker.timelimit.LaunchActions
import app.blocker.rules.ActionHandler
import app.aichat3.DismissHost
import app.aichat3.OptionsMenuContent
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiChatsModalSheet(
    state: MutableState<AIChatState>,
    modalSheetState: SheetState,
    aiChatsViewModel: AIChatsViewModel,
    holder: MutableState<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val theme = ThemeLocals.current
    val aiChat = state.value.aiChatSingle

    val pinText = remember(aiChat?.pin) {
        mutableStateOf(
            if (aiChat?.pin == true)
                context.getString(R.string.todo_unpin)
            else context.getString(R.string.todo_pin)
        )
    }

    val alike = AppUtils.getStringResource(R.string.alike)
    val delete = IconResource.Trash.resId
    val pinTheme = IconResource.Pin.resId
    val share = AppUtils.getStringResource(R.string.archive_share)
    val archive = IconResource.Archive.resId

    // The list is not remembered, so every recomposition recreates each handler with the current
    // state and pin label.
    val options = listOf(
        DismissHost(
            text = alike,
            iconRes = delete,
            onClickDismiss = DispatchDeleteBlock(
                scope = scope,
                eventSystemViewModel = eventSystemViewModel,
                state = state,
                modalSheetState = modalSheetState
            )
        ), DismissHost(
            text = pinText.value,
            iconRes = pinTheme,
            onClickDismiss = ActionHandler(
                scope = scope,
                state = state,
                viewModel = aiChatsViewModel,
                modalSheetState = modalSheetState
            )
        ), DismissHost(
            text = share,
            iconRes = archive,
            onClickDismiss = LaunchActions(
                scope,
                eventSystemViewModel,
                state,
                holder,
                modalSheetState
            )::invoke
        )
    )


    // Back is intercepted only while the sheet is visible, and hide runs in a coroutine because it
    // suspends for its animation.
    if (modalSheetState.isVisible) {
        BackHandler(true) {
            scope.launch { modalSheetState.hide() }
        }

    }

    // Starts false and flips to true in the first LaunchedEffect, so AnimatedVisibility sees a
    // change and plays the slide-in offset by the content's full height.
    val r = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        r.value = true
    }

    AnimatedVisibility(
        r.value,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // OptionsMenuContent returns a function that is invoked here with the
        // AnimatedVisibilityScope receiver.
        OptionsMenuContent(
            theme = theme,
            options = options,
        )(this)
    }
}
