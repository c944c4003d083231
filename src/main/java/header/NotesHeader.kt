package header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.notes.NotesScreen
import app.icons.ThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import app.ui.components.AppText
import app.ui.modifier.scaledPadding

/** Top bar of the notes tab: the notes screen's header, with its menu toggling the filters. */
@Composable
fun NotesHeader(
    noteState: MutableState<NoteState>,
    title: String,
    showFilters: MutableState<Boolean>,
    isLoading: Boolean,
    noteViewModel: NoteEditorViewModel
) {
    NotesScreen(noteState, title, showFilters, isLoading, noteViewModel)
}

/** Title of a group of notes in the grid (pinned or the others); [noteIds] are the group's notes. */
@Composable
fun NotesSectionHeader(
    title: String,
    noteIds: List<String> = emptyList(),
    noteState: State<NoteState>,
    isLoading: Boolean,
    colors: ThemeColors
) {
    if (isLoading) return
    AppText(title, Modifier.fillMaxWidth().scaledPadding(start = 17.dp, top = 17.dp), 16, FontWeight.SemiBold, colors.textSecondary)
}
