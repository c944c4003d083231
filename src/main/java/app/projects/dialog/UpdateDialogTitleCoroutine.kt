/*
 * Sets the dialog title from the current selection event using the activity's string resources. A
 * dialog-window event is checked first and gets the delete title for DELETE and the generic title
 * otherwise. Next, more than one selected item gives the count title; otherwise the title names
 * the project held in projectNameState at that moment.
 */
package app.projects.dialog

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import eventsystem.EventSystemState
import com.veldelix.focs.R
import kotlinx.coroutines.CoroutineScope

class UpdateDialogTitleCoroutine(
    val selectionState: State<EventSystemState>,
    val activity: Activity,
    val projectNameState: MutableState<String>,
    val titleState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val event = selectionState.value
        titleState.value = when {
            event.eventDialogWindow -> {
                if (event.eventType == "DELETE")
                    activity.getString(R.string.deleteProjectsDialogTitle)
                else
                    activity.getString(R.string.dialog_title)
            }
            // Three selected items give dialog_title_lot formatted with 3; one item or none falls
            // through to the project-name title.
            event.eventList.size > 1 -> {
                activity.getString(R.string.dialog_title_lot, event.eventList.size)
            }
            else -> {
                activity.getString(R.string.dialog_title_total, projectNameState.value)
            }
        }
    }
}
