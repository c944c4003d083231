/*
 * Moves an AI chat into a project, taking its id and colour, then saves it and increments
 * pageCounter.
 */
package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.project.Project

suspend fun TodoListViewModel.moveAIChatJob(t: AIChat, project: Project){
    t.projectID = project.id.toString()
    t.colorRandom = project.colorRandom
    // The timestamp is raised by one before saving.
    t.timeStamp += 1L
    userUseCase.addChat(t)
    pageCounter.value = pageCounter.value + 1
}
