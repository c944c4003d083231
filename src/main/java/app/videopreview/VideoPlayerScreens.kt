/*
 * Groups two suspend helpers and two Java-facing composable bridges. The helpers put the activity
 * window into immersive full-screen and seek the player to the position stored in FilesState. The
 * bridges turn an accent colour passed as a Long into a Compose Color, because toULong keeps the
 * Long's bits, which Color reads as its packed value. They forward every other argument unchanged.
 * Their calls name the package explicitly so they reach the top-level functions of the same name
 * rather than these members.
 */
package app.videopreview

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.exoplayer.ExoPlayer
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoListViewModel
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

internal object VideoPlayerScreens {
    internal suspend fun OrientationSyncCoroutine(activity: Activity, player: ExoPlayer, videoSizeState: State<FilesState>) {
        val window = activity.window
        // The non-null assertion throws if the activity has no content view.
        val decorView = activity.findViewById<View>(android.R.id.content)!!

        // The controller acts on the activity's window, with the content view as its view
        // argument.
        val controller = WindowInsetsControllerCompat(window, decorView)
        // Hide the system bars for full-screen playback
        controller.hide(519)
        // Hidden bars come back briefly after a swipe from the screen edge.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // The stored position scales the duration: a position of 0.25 with 80 000 ms seeks to 20
        // 000, and toLong drops any fraction.
        val newPosition = videoSizeState.value.position * videoSizeState.value.duration
        player.seekTo(newPosition.toLong())
    }

    /**
     * Performs the same window and seek steps as OrientationSyncCoroutine.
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

    /** showFilesVideo for the Java sheet lambdas, which hand the accent colour over packed in a Long. */
    @JvmStatic
    @Composable
    fun showFilesVideo(
        files: Files, uiStateFiles: State<FilesState>, directoryDialogUi: State<FilesState?>?, callback: FilesViewModel,
        isVisible: MutableState<Boolean>, accentColor: Long, playWhenReady: MutableState<Boolean>,
    ) = app.videopreview.showFilesVideo(files, uiStateFiles, directoryDialogUi, callback, isVisible, Color(accentColor.toULong()), playWhenReady)

    /** showTodoVideo for the Java to-do lambdas, which hand the accent colour over packed in a Long. */
    @JvmStatic
    @Composable
    fun showTodoVideo(
        todo: Todo, uiStateFiles: State<FilesState>, directoryDialogUi: State<FilesState?>?, callback: FilesViewModel,
        creationUi: TodoListViewModel, isVisible: MutableState<Boolean>, accentColor: Long, playWhenReady: MutableState<Boolean>,
    ) = app.videopreview.showTodoVideo(todo, uiStateFiles, directoryDialogUi, callback, creationUi, isVisible, Color(accentColor.toULong()), playWhenReady)
}
