/*
 * Builds a Compose video player screen: it asks the view model to load the url and keeps icon,
 * buffering, live, progress, duration and aspect-ratio state in remembered holders. A
 * VideoPlayerListener attached to the current player writes to those holders. When the player
 * changes or the screen leaves composition, PlayerDisposer detaches that listener and reports the
 * last values. Layout is passed to a top bar and a content composable. toggleFullscreen switches
 * orientation and the system bars, and Back leaves fullscreen before anything else.
 */
package app.feature

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel
import app.icons.ThemeLocals
import app.icons.IconResource
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

@Composable
fun LocalVideoPlayer(
    url: String,
    videoTitle: String,
    title: String,
    uiState: State<FocsExplorerState>,
    viewModel: TodoDetailViewModel,
    modifier: Modifier = Modifier,
    isFullscreen: Boolean = false
) {
    // The cast throws if the context is not an Activity, and an Activity is needed for the
    // orientation and window calls in toggleFullscreen.
    val context = LocalContext.current as Activity
    val scope = rememberCoroutineScope()

    val themeColors = ThemeLocals.current
    val interactionSource = remember { MutableInteractionSource() }
    // Picked once from the isFullscreen parameter, since the local of that name is declared
    // further down, and remember keeps this first choice across recompositions.
    val colors = remember {
        mutableStateOf(
            if (isFullscreen)
                themeColors.darkModeTint
            else
                themeColors.lightModeTint
        )
    }

    // From here on this local hides the parameter, so fullscreen starts off and is changed only
    // through toggleFullscreen.
    val isFullscreen = remember { mutableStateOf(false) }
    val seekAmount = remember { mutableIntStateOf(0) }

    // Runs again only when url changes, so recomposition does not reload the video.
    LaunchedEffect(url) {
        viewModel.onEvent(SummaryAction.LoadVideo(url))
    }

    val playPauseIcon = remember { mutableIntStateOf(IconResource.Play.resId) }
    val showOverlay = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(false) }
    val isLive = remember { mutableStateOf(false) }
    // Seeded once from the view model state, after which the listener's polling loop overwrites
    // these values.
    val progressFraction = remember { mutableFloatStateOf(uiState.value.videoProgress) }
    val durationMs = remember { mutableLongStateOf(uiState.value.videoDuration) }
    val controlsVisible = remember { mutableStateOf(false) }

    // Keyed on controlsVisible, so each time the polling flips visibility the duration is read
    // again from the player, at least 1, and the player is re-sent to the view model.
    LaunchedEffect(controlsVisible.value) {
        uiState.value.player?.let {
            durationMs.longValue = it.duration.coerceAtLeast(1L)
            viewModel.onEvent(SummaryAction.SetPlayerItem(it))
        }
    }

    // Stays 16:9 until the listener reports the real video size.
    val aspectRatio = remember { mutableFloatStateOf(16f / 9f) }
    val forwardSeekAmount = remember { mutableIntStateOf(0) }
    val rewindSeekAmount = remember { mutableIntStateOf(0) }

    // Read on every recomposition, and when it changes the effect below disposes the old listener
    // and attaches a fresh one to the new player.
    val player = uiState.value.player

    DisposableEffect(player) {
        // A box shared between the listener, which stores its polling job here, and
        // PlayerDisposer, which cancels that job.
        val jobHolder = Ref.ObjectRef<Job?>()
        // playPauseIcon goes into the slot the listener names scaleMode, so play and pause swap
        // this icon id.
        val listener = VideoPlayerListener(aspectRatio, isBuffering, playPauseIcon, jobHolder, scope, player, durationMs, isLive, progressFraction, controlsVisible)
        player?.addListener(listener)
        PlayerDisposer(jobHolder, player, listener, viewModel, aspectRatio, durationMs)
    }

    // BackHandler is composed only in fullscreen, so Back first leaves fullscreen and otherwise
    // falls through to normal back handling.
    if (isFullscreen.value) {
        BackHandler {
            toggleFullscreen(isFullscreen, context)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            LocalVideoPlayerTopBar(isFullscreen, uiState)
        },
        containerColor = themeColors.background
    ) { innerPadding ->
        LocalVideoPlayerContent(
            innerPadding,
            themeColors,
            isFullscreen,
            showOverlay,
            interactionSource,
            aspectRatio,
            uiState,
            isBuffering,
            seekAmount,
            scope,
            viewModel,
            playPauseIcon,
            forwardSeekAmount,
            rewindSeekAmount,
            durationMs,
            isLive,
            progressFraction,
            context,
            colors,
            videoTitle,
            title
        )
    }
}


/**
 * Flips the flag first and then applies the new mode, either landscape with hidden bars or
 * portrait with the bars shown again.
 */
fun toggleFullscreen(isFullscreen: MutableState<Boolean>, context: Activity) {
    isFullscreen.value = !isFullscreen.value
    if(isFullscreen.value) {
        context.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val window = context.window
        val view = context.findViewById<View>(android.R.id.content)
        // The !! throws if the content view cannot be found.
        val controller = WindowInsetsControllerCompat(window, view!!)
        // 519 selects the system bar inset types
        controller.hide(519)
        // Bars hidden this way can be swiped back into view for a while without leaving
        // fullscreen.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
    else {
        context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val window = context.window
        val view = context.findViewById<View>(android.R.id.content)
        val controller = WindowInsetsControllerCompat(window, view!!)
        // Shows the same 519 that was hidden on entry.
        controller.show(519)
    }
}
