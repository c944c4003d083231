package eventsystem

import com.veldelix.focs.feature_focs.domain.model.notes.Note

/** Whether the confirmed deletion is running, under the name the notes' event dialog reads. */
val EventSystemState.isAutomationFixing: Boolean get() = eventProcessing

/** How many items the running deletion has done, under the name the notes' event dialog reads. */
val EventSystemState.tasksProcessed: Int get() = currentTaskSize

/** How many items the running deletion has in all, under the name the notes' event dialog reads. */
val EventSystemState.totalNoteProcessed: Int get() = maxTaskSize

/** The notes' event dialog sends its events under this name. */
fun EventSystemViewModel.obtainEvent(event: FocsEvent) = onEvent(event)

/** Confirming the notes' event dialog deletes the queued notes ([itemIDList]) of [notes]. */
fun OnEventConfirmed(itemIDList: List<String>, notes: List<Note>): FocsEvent = FocsEvent.DeleteNoteAll(notes, itemIDList)

/** Dismissing the notes' event dialog closes the selection. */
val OnEventWorkerDismiss: FocsEvent get() = FocsEvent.CloseEventSignal
