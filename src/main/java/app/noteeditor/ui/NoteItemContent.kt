package app.noteeditor.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.note.NoteCard
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import app.ui.modifier.responsivePadding
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import eventsystem.EventSystemViewModel

/**
 * One note's card in the notes grid, marked while the event system has it selected.
 */
@Composable
fun NoteItemContent(
    note: Note,
    context: Context,
    sheetState: SheetState,
    noteState: State<NoteState>,
    eventSystem: EventSystemViewModel?,
    viewModel: NoteEditorViewModel,
    reorderState: MutableState<Boolean>
) {
    val events = eventSystem ?: return
    Box(modifier = Modifier.responsivePadding(top = 17.dp)) {
        NoteCard(note, context, sheetState, events.uiState, events, viewModel, note.pin, 0f, 0f, currentComposer, 0)
    }
}
