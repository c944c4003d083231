package app.videopreview

import android.app.Activity
import android.view.View
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.exoplayer.ExoPlayer
import app.chat.events.FilesState

internal object VideoPlayerScreens {
    /**
     * Hides the system bars and resumes playback at position times duration, e.g. 0.25 and 120000
     * seek to 30000 ms.
     */
    internal suspend fun OrientationSyncCoroutine(activity: Activity, player: ExoPlayer, videoSizeState: State<FilesState>) {
        val window = activity.window
        val decorView = activity.findViewById<View>(android.R.id.content)!!

        val controller = WindowInsetsControllerCompat(window, decorView)
        // Hide the system bars for full-screen playback
        controller.hide(519)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // The product is truncated by toLong before seeking.
        val newPosition = videoSizeState.value.position * videoSizeState.value.duration
        player.seekTo(newPosition.toLong())
    }

    /**
     * Same steps as OrientationSyncCoroutine: hides the bars, allows swipe to show them briefly,
     * and seeks to position times duration.
     */
    internal suspend fun TodoOrientationSyncCoroutine(
        activity: Activity,
        player: ExoPlayer,
        videoSizeState: State<FilesState>
    ) {
        val window = activity.window
        val decorView = activity.findViewById<View>(android.R.id.content)

        val windowInsetsController = WindowInsetsControllerCompat(window, decorView!!)
        // Hide the system bars for full-screen playback
        windowInsetsController.hide(519)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        val newPosition = videoSizeState.value.position * videoSizeState.value.duration
        player.seekTo(newPosition.toLong())
    }
}
