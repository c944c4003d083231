/*
 * Sets the unarchive dialog's subtitle from the event state: a request message while processing, a
 * count message for several items, otherwise a message using itemTitle, which UnarchiveDialogTitle
 * fills for one item.
 */
package app.ui.archive

import com.veldelix.focs.R
import android.content.Context
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.MutableState as t0_2
import eventsystem.EventSystemState

fun UnarchiveDialogSubtitle(
    archiveState: t0_2<EventSystemState>,
    context: Context,
    itemTitle: k0_2<String>,
    subtitle: k0_2<String>,
){
    subtitle.value = if(archiveState.value.eventProcessing){
        context.getString(R.string.process_request)
    }else if(archiveState.value.eventList.size > 1) {
        context.getString(
            R.string.unarchive_multiple_message,
            archiveState.value.eventList.size
        )
    }else{
        context.getString(R.string.unarchive_dialog_message, itemTitle.value)
    }
}
