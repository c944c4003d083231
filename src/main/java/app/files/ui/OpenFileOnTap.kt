package app.files.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.chat.events.FilesViewModel
import app.files5.saveOpenFileIndex
import com.veldelix.focs.feature_focs.domain.model.files.Files
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.launch

/**
 * A tap on the file at [index] of the files list opens it in the file window. The opening runs in
 * the files view model's scope, so a recomposition of the list does not cut it short.
 * A long press picks the file, as the project page's other lists do: while files are picked, a tap picks or
 * drops one, and the page's selection bar deletes them (DELETE_FILES).
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.openFileOnTap(
    filesViewModel: FilesViewModel,
    file: Files,
    context: Context,
    index: Int,
    eventState: State<EventSystemState>,
    eventViewModel: EventSystemViewModel,
): Modifier {
    val id = file.id.toString()
    return combinedClickable(
        onClick = {
            if (!eventState.value.eventSignal) {
                filesViewModel.viewModelScope.launch { saveOpenFileIndex(filesViewModel, file, context, index) }
            } else if (eventState.value.eventList.contains(id)) {
                eventViewModel.onEvent(FocsEvent.RemoveItem(id))
            } else {
                eventViewModel.onEvent(FocsEvent.AddItem(id))
            }
        },
        onLongClick = {
            if (!eventState.value.eventSignal) eventViewModel.onEvent(FocsEvent.OpenEventSignal)
            eventViewModel.onEvent(FocsEvent.AddItem(id))
        },
    )
}
