package app.pinning

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pin or unpin from the project sheet: flips the project's pin, saves it, closes the sheet. */
class PinOptionAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val state: State<ProjectState>,
    private val scope: CoroutineScope,
    private val viewModel: ProjectListViewModel,
    private val sheet: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val project = state.value.projectLive
            project.pin = !project.pin
            viewModel.onEvent(UiEvent.Update(project))
            sheet.hide()
        }
    }
}
