/*
 * Shows the project's chats as a vertical lazy list, newest first, on the theme background. It
 * overlays the delete dialog when the event state asks for it. It reads the chats and project from
 * uiState, takes the Activity from LocalContext, and delegates the list contents to
 * ChatListContent. Wide screens get 50dp of padding on each side.
 */
package chatitem

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import elrerex.EventSystemDialogAIChatProject
import events.UiEventHandler
import eventsystem.dialogType
import eventsystem.isDialogVisible
import events.UiEventSystemState
import responsive.adaptivePadding
import responsive.appearAnimation
import responsive.isWideScreen
import state.ProjectUiState
import theme.LocalAppColors

@Composable
fun ChatScreen(
    uiState: State<ProjectUiState>,
    isSelectionMode: Boolean,
    uiEventSystemState: State<UiEventSystemState>,
    onEvent: UiEventHandler
){
    // The cast throws ClassCastException if the composition's context is not an Activity.
    val activity = (LocalContext.current as Activity)

    val colors = LocalAppColors.current

    // Newest chats first
    val chats = uiState.value.aiChats.sortedByDescending { it.timeStamp }

    val project = uiState.value.project

    // The dialog is composed only when it is visible and its type is DELETE_AICHATS; other dialog
    // types show nothing here.
    if(uiEventSystemState.value.isDialogVisible){
        if(uiEventSystemState.value.dialogType == "DELETE_AICHATS"){
            EventSystemDialogAIChatProject(uiState,uiEventSystemState,onEvent)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .background(colors.background)
                .appearAnimation(durationMillis = 1000)
                .adaptivePadding(
                    start = if (isWideScreen()) 50.dp else 0.dp,
                    end = if (isWideScreen()) 50.dp else 0.dp
                )
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 4.dp, bottom = 60.dp)
            ) {
                ChatListContent(
                    chats = chats,
                    onEvent = onEvent,
                    uiState = uiState,
                    project = project,
                    activity = activity,
                    isSelectionMode = isSelectionMode,
                    uiEventSystemState = uiEventSystemState
                )(this)
            }
        }
    }
}
