package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocker.viewmodel.StatusViewModel
import app.blocker.viewmodel2.GBlockerViewModel
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState
import com.veldelix.focs.R

// Written from ChatScreen's call ChatPage(page, uiState, screenId, viewModel, statusViewModel,
// focusManager, keyboardController) and its two tabs "Status" and "Roasted": page 0 shows the
// blocker and app-list status the two view models hold, page 1 the project's AI chats the state
// holds. A tap on the page hides the keyboard and clears focus, as the tabs do.
@Composable
fun ChatPage(
    page: Int,
    uiState: State<TodoState>,
    screenId: Long,
    viewModel: GBlockerViewModel,
    statusViewModel: StatusViewModel,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    val colors = ThemeColors.current
    val modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)
        .clickable(remember { MutableInteractionSource() }, indication = null) {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    if (page == 0) {
        val blocker = viewModel.uiState.value
        val apps = statusViewModel.state.value
        Column(modifier) {
            Text(stringResource(R.string.status), color = colors.textColor)
            Text("active: ${blocker.active}", color = colors.textColor)
            Text("hard mode: ${blocker.hardMode}", color = colors.textColor)
            Text("network: ${blocker.networkStatus}", color = colors.textColor)
            Text("apps: ${apps.appListLiveDb.size}${if (apps.isLoading) " …" else ""}", color = colors.textColor)
            if (blocker.error.isNotEmpty()) Text(blocker.error, color = colors.textColor)
        }
    } else {
        val chats = uiState.value.projectRelatedAIChatsLive.filter { !it.archive }
        LazyColumn(modifier) {
            items(chats) { chat -> Text(chat.chatName, color = colors.textColor) }
        }
    }
}
