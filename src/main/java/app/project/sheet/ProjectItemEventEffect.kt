/*
 * Opens the project bottom sheet for one project by first sending UpdateProjectSingle to the list
 * view model and then showing the sheet. The suspend function does this for a material
 * ModalBottomSheetState. The two launchers run the same sequence in a coroutine scope: one
 * delegates to the suspend function, and the other repeats its steps for a material3 SheetState.
 */
package app.project.sheet

import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.domain.model.project.Project
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ProjectItemEventEffect(
    itemActions: ProjectListViewModel,
    project: Project,
    navigator: ModalBottomSheetState
) {
    // The event is dispatched before show() is called, so the update is requested before the sheet
    // starts to open.
    itemActions.onEvent(UiEvent.UpdateProjectSingle(project))
    // show() suspends until the sheet's open animation finishes or the coroutine is cancelled.
    navigator.show()
}

/** Runs [ProjectItemEventEffect] in [scope], as the Java click launcher starts it. */
fun launchProjectItemEvent(scope: kotlinx.coroutines.CoroutineScope, itemActions: ProjectListViewModel, project: Project, navigator: ModalBottomSheetState) =
    scope.launch { ProjectItemEventEffect(itemActions, project, navigator) }

/** The same for a card drawn over a material3 sheet (MultiActionTask's project branch). */
@OptIn(ExperimentalMaterial3Api::class)
fun launchProjectItemEvent(scope: kotlinx.coroutines.CoroutineScope, itemActions: ProjectListViewModel, project: Project, navigator: androidx.compose.material3.SheetState) =
    scope.launch {
        // Same order as above: update first, then open the material3 sheet.
        itemActions.onEvent(UiEvent.UpdateProjectSingle(project))
        navigator.show()
    }
