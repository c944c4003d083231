package app.notes.menu

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.notes.viewmodel.NoteState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope

// The notes sheet's effects in the form the Java click classes launch them (the effect's values,
// then the completion): each runs the suspend function of the same name.

class SheetDismissEffect(
    private val modalSheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SheetDismissEffect(modalSheetState)
}

class DeleteOptionEffect(
    private val eventSystem: EventSystemViewModel,
    private val notesState: MutableState<NoteState>,
    private val modalSheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteOptionEffect(eventSystem, notesState, modalSheetState)
}

class ArchiveOptionEffect(
    private val eventSystem: EventSystemViewModel,
    private val notesState: MutableState<NoteState>,
    private val selectionState: MutableState<EventSystemState>,
    private val modalSheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ArchiveOptionEffect(eventSystem, notesState, selectionState, modalSheetState)
}
