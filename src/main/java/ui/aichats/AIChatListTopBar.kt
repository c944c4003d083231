package ui.aichats

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.LocalThemeColors

/**
 * Header of the chat list: the title bar with its search (showAiChats) and a button that shows or
 * hides the project filter chips.
 */
@Composable
fun AIChatListTopBar(
    state: MutableState<AIChatState>,
    title: String,
    showProjectFilter: MutableState<Boolean>,
    isLoading: Boolean,
    viewModel: AIChatsViewModel
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            showAiChats(state, title, remember { mutableStateOf("") }, isLoading, viewModel)
        }
        if (!state.value.isSearchActive) {
            Icon(
                painterResource(IconResource.ProjectFeature.resId), null,
                Modifier.padding(end = 18.dp).size(26.dp).clickable { showProjectFilter.value = !showProjectFilter.value },
                tint = LocalThemeColors.current.text
            )
        }
    }
}
