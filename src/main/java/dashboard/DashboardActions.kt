package dashboard

import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import feature.FeatureController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

object DashboardActions {
    /** Launched by OptionsClickHandler's id 1: starts the entry's feature. */
    class Start(
        val viewModel: TodoListViewModel,
        val state: State<TodoListUiState>,
        val controller: FeatureController,
        completion: Continuation<Unit>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = controller.start()
    }
}
