/*
 * When the update signal is set and more than one project is live outside edit mode, scrolls the
 * list to the index of the last pinned slot. Otherwise it sends EditSignal(false). Either way it
 * then waits 100 ms and clears the update signal.
 */
package app.ui.content

import androidx.compose.foundation.lazy.LazyListState as L_2
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.delay

suspend fun PinnedProjectsEffect(
    projectState: MutableState<ProjectState>,
    projects: List<Project>,
    listState: L_2,
    viewModel: ProjectListViewModel
) {
    if (projectState.value.updateSignal) {
        if (projectState.value.projectListLive.size > 1 && !projectState.value.editSignal)  {
            val pinned = ArrayList<Project>()
            for (pin in projects) {
                if (pin.pin) pinned.add(pin)
            }

            // The target index is the pinned count minus one. Three pinned projects scroll to item
            // 2, and with none pinned the -1 becomes 0.
            if (pinned.size - 1 < 0) listState.scrollToItem(0)
            else listState.scrollToItem(pinned.size - 1)
        } else {
            viewModel.onEvent(UiEvent.EditSignal(false))
        }

        delay(100)
        viewModel.onEvent(UiEvent.UpdateSignal(false))
    }
}
