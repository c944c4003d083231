/*
 * Bundles several click handlers into one no-argument function object, where kind picks the branch
 * and first and second carry the two objects that branch casts and uses. Depending on kind it
 * scrolls a pager, submits a chat edit, toggles note preview, navigates to "projects", toggles
 * fullscreen, reveals a window, plays or pauses a player, or opens a to-do insert sheet. Each cast
 * must match the kind, or invoke throws ClassCastException.
 */
package app.chat

import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.app.Activity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.feature.toggleFullscreen
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.ui5.CreationMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // animateScrollToPage suspends, so it is launched in the captured scope; it
                // targets page 0 with offset 0.
                val pagerState = second as PagerState
                (first as CoroutineScope)
                    .launch { pagerState.animateScrollToPage(0, 0f) }
            }
            1 -> {
                val viewModel = first as AIChatsViewModel
                val focusManager = second as FocusManager
                // The edit intent is sent before focus is cleared, so the view model receives it
                // while the field still has focus.
                viewModel.onIntent(AiChatIntent.SubmitEdit(false, 0))
                focusManager.clearFocus(false)
            }
            2 -> {
                val viewModel = first as NoteEditorViewModel
                val documentState = second as State<*>
                val state = documentState.value as NoteState
                // Preview is requested as the inverse of the current state.preview, so repeated
                // taps alternate between true and false.
                viewModel.onEvent(NoteIntent.Preview(!state.preview))
            }
            3 -> {
                val stateValue = first as State<*>
                val navController = second as NavHostController
                val route = (stateValue.value as NavBackStackEntry?)?.destination?.route
                // Navigation is skipped only when the route is already "projects". A null entry or
                // destination yields a null route and still navigates, and launchSingleTop
                // prevents a second copy when projects is already on top.
                if (route != "projects") {
                    navController.navigate("projects") { launchSingleTop = true }
                }
            }
            4 -> toggleFullscreen(
                first as MutableState<Boolean>,
                second as Activity,
            )
            5 -> {
                val stateValue = first as State<*>
                val visibility = second as MutableState<Boolean>
                // This branch only ever sets the flag to true; a false showAICreateNoteWindow
                // leaves visibility unchanged rather than hiding it.
                if ((stateValue.value as NoteState).showAICreateNoteWindow) {
                    visibility.value = true
                }
            }
            6 -> {
                val player = first as ExoPlayer
                val playing = second as MutableState<Boolean>
                // The new state is the inverse of isPlaying. A paused player is started and marked
                // playing, and a playing one is paused and marked not playing.
                val nowPlaying = !player.isPlaying
                if (nowPlaying) player.play() else player.pause()
                playing.value = nowPlaying
            }
            else -> {
                val visible = first as MutableState<Boolean>
                val viewModel = second as TodoListViewModel
                // The visibility flag is flipped first. Then three actions go out in order: manual
                // input as the creation method, the tab menu hidden, and the insert sheet shown.
                visible.value = !visible.value
                viewModel.onAction(TodoViewAction.SetCreationMethod(CreationMethod.ManualInput))
                viewModel.onAction(TodoViewAction.ShowTabMenu(false))
                viewModel.onAction(TodoViewAction.SetInsertSheetVisible(true))
            }
        }
    }
}
