/*
 * Toggles the note's project link on a tick tap. It clears the link when the tapped row is the
 * selected project; otherwise it copies the project onto the note and selects it.
 */
package quavavan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.delay

suspend fun QuavaVanItemContinuation(
    uiState: State<NoteState>,
    projectSingle: MutableState<Project?>,
    project: Project,
    viewModel: NoteEditorViewModel,
    shouldExpanded: MutableState<Boolean>
) {
    // The live selection must be non-null and the row's snapshot must match. The early return
    // skips the delay and leaves shouldExpanded unchanged.
    if (uiState.value.projectSingle != null && projectSingle.value?.id == project.id){
        viewModel.onEvent(NoteIntent.UpdateSingleProject(null))
        uiState.value.noteSingle?.let { note ->
            note.colorRandom = null
            note.projectID = ""
            note.projectName = ""
            viewModel.onEvent(NoteIntent.Update(note))
        }
        return
    } else {
        // The note is changed in place before it is sent. If there is no note, the project is
        // still selected.
        uiState.value.noteSingle?.let { note ->
            note.projectID = project.id.toString()
            note.projectName = project.projectName!!
            note.colorRandom = project.colorRandom!!
            viewModel.onEvent(NoteIntent.UpdateNoteSingleDB(note))
        }
    }

    viewModel.onEvent(NoteIntent.UpdateSingleProject(project))

    // Waits 400 ms, then collapses.
    delay(400L)
    shouldExpanded.value = false
}
