/*
 * Holds two callback objects used by Compose. FocsTodoList emits one FocsTodoRow per item, keyed
 * by the item, and hands every row the same state, view model and toggle. FocsMultiAction handles
 * an Offset event in three steps: it bumps a shared step counter, starts RewindTodoVideoJob with
 * the player, and raises the manual-stop flag.
 */
package app.selravio.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.media3.exoplayer.ExoPlayer
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.videopreview.RewindTodoVideoJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocsTodoList(
    private val items: List<Any>,
    private val uiState: State<TodoState>,
    private val viewModel: TodoListViewModel,
    private val toggleState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = with(scope) {

        items(
            count = items.size,
            key = { index ->
                items[index]
            },
            contentType = { null }
        ) { index ->

            FocsTodoRow(
                item = items[index],
                uiState = uiState,
                viewModel = viewModel,
                toggleState = toggleState
            )
        }
    }
}

class FocsMultiAction(
    private val manualStop: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val index: MutableIntState,
    private val player: ExoPlayer
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // The counter goes up before launch, so each call passes the job an already increased step
        // count; the Offset value itself is not used.
        index.intValue++
        scope.launch {
            RewindTodoVideoJob(
                player = player,
                rewindingState = manualStop,
                seekSteps = index
            )
        }
        manualStop.value = true
    }
}
