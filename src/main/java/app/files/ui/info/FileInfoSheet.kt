package app.files.ui.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.chat.events.FilesViewModel
import app.files.dialog.TodoFilesProjectDialog
import app.todo.viewmodel.TodoState

/** The open file's sheet over the file window: its rename dialog, in [color] (the theme's accent in the dark theme). */
@Composable
fun FileInfoSheet(uiState: State<TodoState>, filesViewModel: FilesViewModel, color: Color, isDark: Boolean) =
    TodoFilesProjectDialog(uiState, filesViewModel, color.value.toLong(), isDark)
