package app.videopreview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.icons.IconResource
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/**
 * Streams a to-do's video URL in the open window's pager, resuming at the stored position; plays
 * only while [playWhenReady] (the page is current) and [showPlayer] hold. [VideoPlayerEffect] keeps
 * the states and stores the position back on dispose.
 */
@Composable
fun VideoPreviewOpenTodoVideo(
    videoUrl: String,
    todo: Todo,
    viewState: State<FilesState>,
    filesViewModel: FilesViewModel,
    actions: TodoListViewModel,
    showPlayer: MutableState<Boolean>,
    accentColor: Long,
    playWhenReady: State<Boolean>
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val player = remember(videoUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
        }
    }
    val isPlaying = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(false) }
    val isSeeking = remember { mutableStateOf(false) }
    val isEnded = remember { mutableStateOf(false) }
    val playIcon = remember { mutableIntStateOf(IconResource.Play.INSTANCE.resId) }
    val duration = remember { mutableLongStateOf(todo.videoTodo?.videoDuration?.toLongOrNull() ?: 0L) }
    val progress = remember { mutableStateOf(0L) }
    val progressFraction = remember { mutableFloatStateOf(todo.videoTodo?.videoPosition?.toFloatOrNull() ?: 0f) }
    val volume = remember { mutableStateOf(1f) }
    val speed = remember { mutableStateOf(1f) }
    val quality = remember { mutableStateOf("") }

    DisposableEffect(player) {
        VideoPlayerEffect(
            player, isPlaying, isBuffering, isSeeking, isEnded, playIcon, scope, duration, progress,
            progressFraction, volume, speed, quality, todo, actions
        )(this) as DisposableEffectResult
    }
    LaunchedEffect(player) {
        if (duration.longValue > 0) player.seekTo((progressFraction.floatValue * duration.longValue).toLong())
    }
    LaunchedEffect(playWhenReady.value, showPlayer.value) {
        player.playWhenReady = playWhenReady.value && showPlayer.value
    }

    if (showPlayer.value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AndroidView(factory = { PlayerView(it).apply { this.player = player } }, modifier = Modifier.fillMaxSize())
            if (isBuffering.value) CircularProgressIndicator(color = Color(accentColor.toULong()))
        }
    }
}
