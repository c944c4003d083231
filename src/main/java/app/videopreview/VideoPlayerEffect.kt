package app.videopreview

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Holds only references passed in; every invoke call creates and registers a new listener, so
 * repeated calls add one listener each.
 */
class VideoPlayerEffect(
    private val player: ExoPlayer,
    private val isPlayingState: MutableState<Boolean>,
    private val isBufferingState: MutableState<Boolean>,
    private val isSeekingState: MutableState<Boolean>,
    private val isEndedState: MutableState<Boolean>,
    private val seekState: MutableIntState,
    private val scope: CoroutineScope,
    private val durationState: MutableLongState,
    private val progressState: MutableState<Long>,
    private val progressFloatState: MutableFloatState,
    private val volumeState: MutableState<Float>,
    private val speedState: MutableState<Float>,
    private val qualityState: MutableState<String>,
    private val todo: Todo,
    private val todoActions: TodoListViewModel
) : (DisposableEffectScope) -> Any {
    override fun invoke(disposableEffectScope: DisposableEffectScope): Any {
        // Shared holder so the listener and the dispose callback see the same progress job
        val progressJob = Ref.ObjectRef<Job>()

        // The listener gets the same player under both player and exoPlayer, along with the job
        // holder, which is still empty at this point.
        val listener = PlayerListener(
            isPlayingState = isPlayingState,
            isBufferingState = isBufferingState,
            isSeekingState = isSeekingState,
            isEndedState = isEndedState,
            player = player,
            seekState = seekState,
            progressJob = progressJob,
            scope = scope,
            exoPlayer = player,
            durationState = durationState,
            progressState = progressState,
            progressFloatState = progressFloatState,
            volumeState = volumeState,
            speedState = speedState,
            qualityState = qualityState
        )
        player.addListener(listener)

        return PlayerDisposeCallback(
            progressJob = progressJob,
            player = player,
            listener = listener,
            todo = todo,
            progressFloatState = progressFloatState,
            durationState = durationState,
            todoActions = todoActions
        )
    }
}
