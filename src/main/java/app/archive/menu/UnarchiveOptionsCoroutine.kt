package app.archive.menu

import archive.ArchiveState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

suspend fun unarchiveOptionsCoroutine(viewModel: EventSystemViewModel, archiveState: androidx.compose.runtime.State<*>, sheetState: androidx.compose.material3.SheetState) {
    viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "UNARCHIVE"))
    // archiveSingle must be non-null, otherwise !! throws before AddItem and hide() run.
    val item = (archiveState.value as ArchiveState).archiveSingle!!
    viewModel.onEvent(FocsEvent.AddItem(item.id))
    sheetState.hide()
}
