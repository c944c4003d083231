package app.actions3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState

/** The Java entry of [ProjectCardHeader] that ContentLambdaC restarts; the colour comes as its packed long. */
object ProjectCardHeader {
    @JvmStatic
    @Composable
    fun Content(uiState: State<NoteState>, events: NoteEditorViewModel, editMode: Boolean, defaultColor: Long) {
        ProjectCardHeader(uiState, events, editMode, Color(defaultColor.toULong()))
    }
}
