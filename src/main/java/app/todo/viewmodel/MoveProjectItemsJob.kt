package app.todo.viewmodel

import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun TodoListViewModel.moveProjectItemsJob(ioScope: CoroutineScope, project: Project) {
    // uiState is read again at each check, so a later category sees the state left by the earlier
    // ones.
    if (uiState.value.moveNotesCheckBox) {
        uiState.value.projectRelatedNotesLive.map {
            ioScope.async {
                NoteProjectAttachCoroutine(
                    it, project, this@moveProjectItemsJob
                ).run()
            }
        }.awaitAll()
    }

    if (uiState.value.movePlansCheckBox) {
        uiState.value.projectRelatedPlansLive.map {
            ioScope.async {
                PlanProjectAttachCoroutine(
                    it, project, this@moveProjectItemsJob
                ).run()
            }
        }.awaitAll()
    }

    if (uiState.value.moveFilesCheckBox) {
        uiState.value.projectRelatedFilesLive.map {
            ioScope.async {
                moveFilesJob(it, project)
            }
        }.awaitAll()
    }

    if (uiState.value.moveAIChatsCheckBox) {
        uiState.value.projectRelatedAIChatsLive.map {
            ioScope.async {
                moveAIChatJob(it, project)
            }
        }.awaitAll()
    }

    if (uiState.value.moveTodosCheckBox) {
        // Todos are awaited one after another, in list order
        uiState.value.todoListLive.map {
            ioScope.async {
                moveTodoJob(it, project)
            }
        }.forEach { it.await() }
    }
}
