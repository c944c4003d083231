package app.videopreview

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.exoplayer.ExoPlayer
import app.chat.events.FilesState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Turns the screen to follow the video in full screen: a wider than tall video locks to landscape
 * (sensor), any other leaves the orientation free. The system bars hide while full screen is on.
 */
fun applyVideoOrientation(
    autoRotateEnabled: MutableState<Boolean>,
    aspectRatio: MutableState<Float>,
    videoSizeState: State<FilesState>,
    isLandscape: MutableState<Boolean>,
    activity: Activity,
    scope: CoroutineScope,
    player: ExoPlayer,
    width: Int,
    height: Int,
) {
    if (!autoRotateEnabled.value) return
    isLandscape.value = width > height
    activity.requestedOrientation = if (isLandscape.value) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    scope.launch {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        if (videoSizeState.value.isFullScreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
