package app.todo.viewmodel

import app.util.TodoWidgetUpdater
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.sync.withLock

internal class ManualTodoReplaceJob(private val viewModel: TodoListViewModel) {
    var todo: Todo? = null

    suspend fun run() {
        viewModel.applicationMutexProvider.withLock {
            val currentTodo = todo!!
            if (currentTodo.id == null) return
            val listSnapshot = viewModel.uiState.value.todoListLive
            // Picks the first match in list order, not the nearest id: ids [5, 2, 7] with a
            // current id of 3 pick 5.
            val idMax = listSnapshot.firstOrNull { it.id != null && it.id!! > currentTodo.id!! } ?: return
            val r1I = listSnapshot.indexOf(currentTodo)
            val r2I = listSnapshot.indexOf(idMax)

            if (r1I == -1 || r2I == -1) return

            val mutableList = listSnapshot.toMutableList()
            val originIdMax = currentTodo.id
            // This changes both objects themselves, so the items in the snapshot change too.
            currentTodo.id = idMax.id
            idMax.id = originIdMax

            mutableList[r1I] = currentTodo
            mutableList[r2I] = idMax

            viewModel.cancelMove.update(currentTodo)
            viewModel.cancelMove.update(idMax)
            TodoWidgetUpdater.notifyWidgetDataChanged(viewModel.appContext, currentTodo.projectID.toInt())
        }
    }

}
