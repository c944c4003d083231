package chatmodels

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import aichat.content.DallE3Action
import aichat.content.ModelSelectionAction
import aichat.content.O4MiniAction
import aichatdialogs.SheetColumn
import aichatdialogs.SheetRow
import ai.chat.actions.MultiModelAction
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.events.TrashDialogAction
import app.navigation.ActionHandler

/**
 * Picks the model of the chat through the app's model entries (each sets the shown name and logo and sends
 * the model to the view model, which keeps it with the chat); the current one is marked. A pick closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModelPickerSheet(state: State<AIChatState>, viewModel: AIChatsViewModel, dark: Boolean) {
    val name = remember { mutableStateOf(state.value.selectAIModelChatMessage) }
    val logo = remember { mutableIntStateOf(0) }
    val entries = remember(viewModel, dark) {
        listOf<Triple<String, String, () -> Any?>>(
            Triple("gpt-4.1-mini", "GPT 4.1 mini", ModelSelectionAction(dark, viewModel, name, logo, 0)),
            Triple("gpt-4.1", "GPT 4.1", ModelSelectionAction(dark, viewModel, name, logo, 1)),
            Triple("o4-mini", "GPT o4 mini", O4MiniAction(dark, viewModel, name, logo)),
            Triple("claude-sonnet-4-20250514", "Claude Sonnet 4", ActionHandler(viewModel, name, logo, 3)),
            Triple("gemini-2.5-flash-preview-05-20", "Gemini 2.5 Flash", MultiModelAction(viewModel, 0, name, logo)),
            Triple("deepseek-chat", "DeepSeek", TrashDialogAction(viewModel, 3, name, logo)),
            Triple("dall-e-3", "DALL-E 3", DallE3Action(dark, viewModel, name, logo)),
        )
    }
    ModalBottomSheet(
        onDismissRequest = { viewModel.onEvent(AiChatIntent.ModelPicker(false)) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        SheetColumn {
            entries.forEach { (model, label, pick) ->
                val mark = if (state.value.selectAIModel == model) "✓ " else ""
                SheetRow(mark + label) {
                    pick.invoke()
                    viewModel.onEvent(AiChatIntent.ModelPicker(false))
                }
            }
        }
    }
}
