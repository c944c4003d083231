/*
 * Writes the restore dialog's detail text into single from the event state. It uses a restoring
 * text while processing and a count-based text for more than one selected id. Otherwise it formats
 * the text with the name held in trashSingle.
 */
package app.events

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.R
import eventsystem.EventSystemState

class RestoreMessageUpdater(
    private val eventEventUiState: State<EventSystemState>,
    private val activity: Activity,
    private val trashSingle: MutableState<String>,
    private val single: MutableState<String>
) {

    fun update() {

        single.value = if(eventEventUiState.value.eventProcessing){
            activity.getString(
                R.string.restoring
            )
        } else{
            // Two or more ids, for example 4, put the count 4 into the text; a single id uses the
            // stored name instead.
            if(eventEventUiState.value.eventList.size > 1){
                activity.getString(
                    R.string.bulk_restore_trash_single_detail,
                    eventEventUiState.value.eventList.size
                )
            }
            else{
                activity.getString(
                    R.string.bulk_restore_trash_detail,
                    trashSingle.value
                )
            }
        }

    }

}
