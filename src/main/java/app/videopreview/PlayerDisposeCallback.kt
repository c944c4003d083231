package app.videopreview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/** The to-do player's dispose step under the name its effect calls: [ReleaseTodoVideoPlayer]. */
@Suppress("UNCHECKED_CAST")
internal fun PlayerDisposeCallback(
    progressJob: Ref.ObjectRef<Job>,
    player: ExoPlayer,
    listener: PlayerListener,
    todo: Todo,
    progressFloatState: MutableFloatState,
    durationState: MutableLongState,
    todoActions: TodoListViewModel
): DisposableEffectResult = ReleaseTodoVideoPlayer(
    progressJob as Ref.ObjectRef<Job?>, player, listener, todo, progressFloatState, durationState, todoActions
)
