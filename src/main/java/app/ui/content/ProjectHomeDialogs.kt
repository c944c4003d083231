package app.ui.content

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import app.dialog.ProjectDialog
import app.projects.importing.ProjectState
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent

/** Confirms deleting, or archiving when the event says so, the projects selected in the event. */
@Composable
fun EventSystemDialog(
    projectState: State<ProjectState>,
    userEventState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    val event = userEventState.value
    val archive = event.eventType == "ARCHIVE"
    val selected = projectState.value.projectListLive.filter { it.id.toString() in event.eventList }
    ProjectDialog.show(
        confirmationTitle = stringResource(if (archive) R.string.archive else R.string.delete),
        eventAction = {
            eventSystemViewModel.onEvent(FocsEvent.StartEventProcess())
            eventSystemViewModel.onEvent(
                if (archive) FocsEvent.ArchiveProjectAll(selected, event.eventList)
                else FocsEvent.DeleteProjectAll(selected, event.eventList)
            )
        },
        onDismiss = { eventSystemViewModel.onEvent(FocsEvent.CloseEventSignal) },
        interactable = !event.eventProcessing,
        eventProcessing = event.eventProcessing,
        estimatedSize = event.currentTaskSize,
        maxTaskSize = event.maxTaskSize
    )
}

/** The folder chips; the chosen folder filters the list and is kept for the next start. */
@Composable
fun FolderTagsMenu(folderTags: List<String>, categoryIsOpen: MutableState<String>, showDialogState: MutableState<Boolean>) {
    val context = LocalContext.current
    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp)) {
        items(folderTags) { tag ->
            FilterChip(
                selected = categoryIsOpen.value == tag,
                onClick = {
                    categoryIsOpen.value = tag
                    context.getSharedPreferences("projects_tag_saved", Context.MODE_PRIVATE).edit { putString("PROJECT_TAG_SAVED", tag) }
                },
                label = { Text(tag) }
            )
        }
    }
}
