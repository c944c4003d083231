/*
 * Stores in trashSingle the shortened name of the trash item picked for a single RESTORE event,
 * and leaves it unchanged for any other selection or event type.
 */
package app.events

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import eventsystem.EventSystemState
import trash.state.TrashState

class RestoreTitleUpdater(
    private val eventEventUiState: State<EventSystemState>,
    private val trashUiState: State<TrashState>,
    private val trashSingle: MutableState<String>
) {

    fun update() {

        if(eventEventUiState.value.eventList.size == 1 && eventEventUiState.value.eventType == "RESTORE"
            && eventEventUiState.value.eventList.isNotEmpty()){
            // Takes the first trash item whose id matches the one selected id; the [0] lookup
            // needs such an item in the list.
            val trashForBulk = trashUiState.value.trashList.orEmpty().filter { it.id == eventEventUiState.value.eventList[0] }[0]
            val safeInputString = { trashForBulk.name.orEmpty() }

            // Long titles are cut to their first 25 characters.
            trashSingle.value = if (safeInputString().length < 25) {
                safeInputString()
            } else {
                // The inclusive range 0..24 keeps 25 characters, so a 40-character name becomes
                // its first 25.
                safeInputString().slice(0..24)
            }
        }

    }

}
