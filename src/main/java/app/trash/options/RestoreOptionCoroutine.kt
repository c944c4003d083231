package app.trash.options

import androidx.compose.material3.SheetState

internal suspend fun restoreOptionCoroutine(
    events: EventSystemViewModel,
    state: StateHolder,
    sheetState: SheetState,
) {
    events.onEvent(OpenEventDialog("RESTORE"))
    // Throws when nothing is selected, after the dialog event is sent.
    val state = (state.value as TrashState).trashSingle!!
    events.onEvent(AddItem(state.key))
    sheetState.hide()
}
