package aichat.bars

import ai.chat.viewmodel.AIChatState as AIChatUiState
import ai.chat.viewmodel.AIChatsViewModel as AIChatViewModel
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.additional_features.file_manager.views.FileManagerActivity
import menu.MenuItem

/** The custom slot of the chat's top bar: the name of the AI model the chat talks to (a tap opens the model picker). */
@Composable
internal fun TopBarActionContent(uiState: State<AIChatUiState>, viewModel: AIChatViewModel, isFullScreen: Boolean) {
    val colors = app.icons.LocalThemeColors.current
    AppText(
        text = uiState.value.selectAIModelChatMessage,
        fontSize = 13,
        color = if (isFullScreen) colors.primary else colors.text,
        modifier = Modifier.padding(horizontal = 6.dp),
    )
}

/** The chat's overflow menu; an entry whose isLoading holds true shows progress and can't be chosen. */
@Composable
internal fun AIChatDropdownMenu(expanded: MutableState<Boolean>, items: List<MenuItem>, colors: ThemeColors) {
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.background(colors.surface)
    ) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { AppText(text = item.title, color = colors.text) },
                leadingIcon = {
                    if (item.isLoading?.value == true) CircularProgressIndicator(Modifier.size(20.dp), color = colors.accent)
                    else Icon(painterResource(item.icon), item.title, tint = colors.text)
                },
                enabled = item.isLoading?.value != true,
                onClick = item.onClick
            )
        }
    }
}

/** Tells how many messages the chat holds and offers the upgrade, on a band of the chat's colour. */
@Composable
internal fun UsageLimitBanner(color: MutableState<Color>, uiState: State<AIChatUiState>, colors: ThemeColors) {
    Row(
        modifier = Modifier.fillMaxWidth().background(color.value.copy(alpha = 0.15f)).padding(horizontal = 15.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(text = stringResource(R.string.ai_chat_messages_used, uiState.value.messageCount), color = colors.text)
        AppText(text = stringResource(R.string.upgrade_to_premium), color = color.value)
    }
}

/** Opens the file manager on the chat's project (none for a personal chat). */
internal fun openChatFiles(activity: Activity, uiState: State<AIChatUiState>) {
    val intent = Intent(activity, FileManagerActivity::class.java)
    uiState.value.project?.let { intent.putExtra("projectID", uiState.value.projectID) }
    activity.startActivity(intent)
}
