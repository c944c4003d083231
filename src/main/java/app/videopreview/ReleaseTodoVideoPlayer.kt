package app.videopreview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import app.todo.viewmodel.TodoViewAction as TodoEvent
import app.todo.viewmodel.TodoListViewModel as TodoEventHandler

/**
 * On dispose: cancels the running job, releases the player
 * and stores the video position and duration in the todo.
 * */

internal class ReleaseTodoVideoPlayer(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val player: ExoPlayer,
    private val listener: Player.Listener,
    private val todo: Todo,
    private val positionState: MutableFloatState,
    private val durationState: MutableLongState,
    private val events: TodoEventHandler,
) : DisposableEffectResult {
    override fun dispose() {
        // The job sits in a mutable ref, so whatever job was assigned last is cancelled. A null
        // element means nothing is running.
        jobRef.element?.cancel()
        // The listener is detached before release.
        player.removeListener(listener)
        player.release()
        // Both values are stored as strings; for example, 12.5f becomes "12.5". If videoTodo is
        // null, both assignments are skipped, but the update is still sent.
        todo.videoTodo?.videoPosition = positionState.floatValue.toString()
        todo.videoTodo?.videoDuration = durationState.longValue.toString()
        events.onAction(TodoEvent.Update(todo))
    }
}
