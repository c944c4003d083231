/*
 * Moves a files item into a project, taking its id and colour, then uploads it and increments
 * pageCounter.
 */
package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project

suspend fun TodoListViewModel.moveFilesJob(t: Files, project: Project) {
    t.projectID = project.id.toString()
    t.colorRandom = project.colorRandom
    // The timestamp is raised by one before upload.
    t.timeStamp += 1L
    todoUseCase.upload(t)
    pageCounter.value = pageCounter.value + 1
}
