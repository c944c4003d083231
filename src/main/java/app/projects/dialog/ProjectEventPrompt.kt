package app.projects.dialog

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.projects.importing.ProjectState
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.coroutineScope

// The parts of the projects' delete/archive dialog (showPrompt) that run outside its composition.

/** Keeps the name of the one selected project in [projectNameState] (see LoadProjectNameCoroutine). */
suspend fun loadProjectName(
    selectionState: State<EventSystemState>,
    projectsState: MutableState<ProjectState>,
    projectNameState: MutableState<String>,
) = coroutineScope { LoadProjectNameCoroutine(selectionState, projectsState, projectNameState).invoke(this) }

/** Puts the dialog's title for the current selection in [titleState] (see UpdateDialogTitleCoroutine). */
suspend fun updateDialogTitle(
    selectionState: State<EventSystemState>,
    activity: Activity,
    projectNameState: MutableState<String>,
    titleState: MutableState<String>,
) = coroutineScope { UpdateDialogTitleCoroutine(selectionState, activity, projectNameState, titleState).invoke(this) }

/** Deletes the selected projects, or archives them when the event is an archive. */
fun confirmAction(
    eventSystemViewModel: EventSystemViewModel,
    projectsState: MutableState<ProjectState>,
    selectionState: State<EventSystemState>,
) {
    val event = selectionState.value
    val selected = projectsState.value.projectListLive.filter { it.id.toString() in event.eventList }
    eventSystemViewModel.onEvent(FocsEvent.StartEventProcess())
    eventSystemViewModel.onEvent(
        if (event.eventType == "ARCHIVE") FocsEvent.ArchiveProjectAll(selected, event.eventList)
        else FocsEvent.DeleteProjectAll(selected, event.eventList)
    )
}

/** The event is running (its items are being deleted or archived). */
val EventSystemState.isLoading: Boolean get() = eventProcessing

/** The selection mode is on. */
val EventSystemState.isHighlighted: Boolean get() = highlightMode

/** Items done so far, of [ratingSize]. */
val EventSystemState.currentRating: Int get() = currentTaskSize

/** Items the running event handles. */
val EventSystemState.ratingSize: Int get() = maxTaskSize
