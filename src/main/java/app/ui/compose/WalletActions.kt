package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoState

/**
 * Confirm of the file rename dialog: a blank name marks the field in error; otherwise the open
 * file is renamed to the typed base name plus its kept extension and the dialog closes.
 */
class WalletActions(
    private val todoState: State<TodoState>,
    private val fileName: MutableState<TextFieldValue>,
    private val extension: String,
    private val viewModel: FilesViewModel,
    private val dialogFlag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val name = fileName.value.text.trim()
        val file = todoState.value.currentOpenFiles
        if (name.isEmpty() || file == null) {
            dialogFlag.value = true
            return
        }
        dialogFlag.value = false
        val newName = if (extension.isEmpty()) name else "$name.$extension"
        viewModel.onEvent(AiChatEvent.RenameFiles(file, newName))
        viewModel.onEvent(AiChatEvent.RenameFilesSignal(false))
    }
}
