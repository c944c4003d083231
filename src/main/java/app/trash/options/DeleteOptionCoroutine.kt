/*
 * Opens the event system's "DELETE" dialog, adds the current trash item's id to it, then hides the
 * bottom sheet.
 */
package app.trash.options

import androidx.compose.material3.SheetState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent.AddItem
import eventsystem.FocsEvent.OpenEventDialog
import trash.state.TrashState

internal suspend fun deleteOptionCoroutine(
    events: EventSystemViewModel,
    state: StateHolder,
    sheetState: SheetState,
) {
    events.onEvent(OpenEventDialog(eventType = "DELETE"))
    // This requires the holder's value to be a TrashState with a non-null trashSingle.
    val state = (state.value as TrashState).trashSingle!!
    events.onEvent(AddItem(state.id))
    sheetState.hide()
}
