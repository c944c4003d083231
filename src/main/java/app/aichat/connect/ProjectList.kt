/*
 * Shows the project picker in a dialog; dismissing it sets expanded to false. The empty flag and
 * the project list are held in remembered states built from uiState's project list. They go, with
 * the theme, state, view model and expanded flag, to DayPickerContent, whose Content draws the
 * dialog body.
 */
package app.aichat.connect

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.calendar.DayPickerContent
import app.icons.ThemeLocals

@Composable
fun ProjectList(
    expanded: MutableState<Boolean>,
    uiState: State<AIChatState>,
    viewModel: AIChatsViewModel
) {
    val theme = ThemeLocals.colors.current
    // The empty flag is rebuilt when the number of projects changes, the list when the list changes.
    val isListEmpty = remember(uiState.value.projectList.size) {
        mutableStateOf(uiState.value.projectList.isEmpty())
    }
    val projectLists = remember(uiState.value.projectList) {
        mutableStateOf(uiState.value.projectList)
    }
    Dialog(
        onDismissRequest = {
            expanded.value = false
        },
    ) {
        DayPickerContent(
            theme,
            isListEmpty,
            projectLists,
            uiState,
            viewModel,
            expanded
        ).Content()
    }
}
