/*
 * Fills itemTitle with the title of the one archived item an UNARCHIVE event targets, found by id
 * in archiveList and cut to 25 characters; for other event types, counts or an empty list,
 * itemTitle keeps its previous value.
 */
package app.ui.archive

import archive.ArchiveState
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.MutableState as t0_2
import eventsystem.EventSystemState

fun UnarchiveDialogTitle(
    archiveState: t0_2<EventSystemState>,
    archivedItems: t0_2<ArchiveState>,
    itemTitle: k0_2<String>,
){
    if(archiveState.value.eventList.size == 1 && archiveState.value.eventType == "UNARCHIVE"){
        if(archivedItems.value.archiveList.isNotEmpty()){
            val getTitle = archivedItems.value.archiveList.filter { it.id == archiveState.value.eventList[0] }[0].title.orEmpty()

            // Titles of 25 characters or more are cut to their first 25
            itemTitle.value = if (getTitle.length < 25){
                getTitle
            } else getTitle.slice(0..24).toString()
        }
    }
}
