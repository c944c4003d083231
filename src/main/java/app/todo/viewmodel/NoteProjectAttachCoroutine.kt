/*
 * Attaches a note to a project in place, saves it through the project use case, then advances the
 * page counter.
 */
package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project

internal class NoteProjectAttachCoroutine(private val note: Note, private val project: Project, private val viewModel: TodoListViewModel) {
    suspend fun run() {
        note.projectID = project.id.toString()
        note.colorRandom = project.colorRandom
        note.timeStamp += 1
        viewModel.getProjectUseCase.addNote(note)
        // Counts one more attached item; StartingMoveFinish sets this counter back to zero.
        viewModel.pageCounter.value = viewModel.pageCounter.value + 1
    }
}
