package app.archive.menu

import archive.ArchiveState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

suspend fun deleteOptionsCoroutine(viewModel: EventSystemViewModel, archiveState: c0.t0_2<*>, sheetState: X.X0_2) {
    viewModel.onEvent(FocsEvent.OpenEventDialog("DELETE"))
    // archiveSingle must be non-null, otherwise !! throws before AddItem and c() run.
    val item = (archiveState.value as ArchiveState).archiveSingle!!
    viewModel.onEvent(FocsEvent.AddItem(item.id))
    sheetState.c()
}
