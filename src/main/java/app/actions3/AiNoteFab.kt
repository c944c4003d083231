package app.actions3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState

/**
 * The note editor's button that opens the window for writing the note with AI, in the project's
 * colour; hidden while that window is open or the note cannot be edited.
 */
@Composable
fun AiNoteContent(
    uiState: State<NoteState>,
    isDarkTheme: Boolean,
    colors: ThemeColors,
    viewModel: NoteEditorViewModel,
    projectColor: MutableState<Color>
) {
    if (uiState.value.showAICreateNoteWindow || !uiState.value.editable) return
    FloatingActionButton(
        onClick = { viewModel.onEvent(NoteIntent.ShowAICreateNoteWindow(true)) },
        containerColor = projectColor.value,
        contentColor = if (isDarkTheme) colors.background else colors.onAccent
    ) {
        Icon(painterResource(IconResource.CreateWithAI.resId), null, Modifier.size(24.dp))
    }
}
