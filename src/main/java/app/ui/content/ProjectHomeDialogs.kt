package app.ui.content

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.icons.ThemeColors
import app.project.sheet.ProjectSheetWithDate
import app.projects.importing.ProjectListViewModel
import app.ui.cards.ProjectCard
import com.veldelix.focs.feature_focs.domain.model.project.Project
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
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

/**
 * One project of the home list, drawn by the projects' card (ProjectSheetWithDate): a tap opens it,
 * or, while projects are being selected, selects or deselects it; a long press starts the
 * selection with it; its options icon shows the home's options sheet ([sheetState]) for it. The
 * card is drawn as selected while that sheet is open for this project.
 */
@Composable
fun ProjectTile(
    project: Project,
    projectState: State<ProjectState>,
    projectViewModel: ProjectListViewModel,
    themeColors: ThemeColors,
    showDialogState: MutableState<Boolean>,
    isLanguageLoaded: MutableState<Boolean>,
    context: Context,
    sheetState: ModalBottomSheetState,
    userEventState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    val selected = sheetState.isVisible && projectState.value.projectLive.id == project.id
    ProjectSheetWithDate(project, context, sheetState, projectViewModel.uiState, selected, userEventState, eventSystemViewModel, projectViewModel)
}
