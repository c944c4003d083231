package app.ai.chatlist

import ai.chat.actions.ChatMessageEvents
import ai.chat.actions.renderChatItem
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.icons.ThemeColors
import app.icons.ThemeLocals

/** The chat's messages (each drawn by renderChatItem: text, code, math and links, images and files); it follows the newest. */
@Composable
fun AIChatScreenBody(
    locals: ThemeColors,
    inputText: MutableState<TextFieldValue>,
    state: State<AIChatState>,
    filesState: State<FilesState>,
    viewModel: AIChatsViewModel,
    filesViewModel: FilesViewModel,
    dark: MutableState<Boolean>
) {
    val messages = state.value.chatListLive
    val listState = rememberLazyListState()
    // The message rows' menus, edit box and retry button send to the chat's view model.
    val events = remember(viewModel) { ChatMessageEvents(viewModel) }
    LaunchedEffect(messages.size) {
        if (messages.isNotEmpty() && !state.value.manuelScrolling) listState.animateScrollToItem(messages.size - 1)
    }
    LazyColumn(Modifier.fillMaxSize(), listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(messages) { index, chat ->
            renderChatItem(index, chat, state, filesState, false, events, events)
        }
        // The reply as it streams in (or the request's error), typed out by the view model.
        if (state.value.aiChatSingleCreatingText.isNotEmpty()) item {
            Text(
                state.value.aiChatSingleCreatingText,
                Modifier.padding(horizontal = 12.dp).background(locals.surface, RoundedCornerShape(10.dp)).padding(10.dp),
                color = locals.text
            )
        }
    }
}

/** Runs along the top of the chat while a reply loads, leaving the chat readable. */
@Composable
fun AIChatLoadingOverlay(state: State<AIChatState>, viewModel: AIChatsViewModel, dark: Boolean) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        LinearProgressIndicator(Modifier.fillMaxWidth(), color = ThemeLocals.current.primary)
    }
}

/** The chat's current notice ([AIChatState.currentInfoMsg]). */
@Composable
fun AIChatInfoPanel(state: State<AIChatState>, viewModel: AIChatsViewModel, dark: Boolean) {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.TopCenter) {
        Text(
            state.value.currentInfoMsg,
            Modifier.background(ThemeLocals.current.card, RoundedCornerShape(10.dp)).padding(12.dp),
            color = ThemeLocals.current.text
        )
    }
}
