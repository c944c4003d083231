package app.files.ui

import ai.chat.viewmodel.AIChatState
import android.app.Activity
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util.animatedAppearance
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoListViewModel
import app.chat.events.FilesState as TodoViewState
import app.video.VideoUrlChecker
import videopreview.TodoVideoPlayer
import app.videopreview.VideoPreviewOpenTodoVideo

class TodoVideoPage(
    val todos: List<Todo>,
    val pagerState: PagerState,
    val activity: Activity,
    val actions: TodoListViewModel,
    val viewState: State<TodoViewState>,
    val mediaController: FilesViewModel,
    val resumePosition: Long,
    val uiState: State<AIChatState>
) {

    @Composable
    operator fun invoke(
        scope: PagerScope,
        currentPage: Int
    ) {
        Box(
            modifier = Modifier
                .animatedAppearance(durationMillis = 1000)
                .fillMaxSize()
                .wrapContentSize(Alignment.Center)
        ) {
            val todo = todos[currentPage]

            // Recreated whenever the pager moves to another page
            val isCurrentPage = remember(pagerState.currentPage) {
                // Example: pager on page 0 and this page 0 gives true; swiping to 1 rebuilds the
                // state as false.
                mutableStateOf(pagerState.currentPage == currentPage)
            }

            LaunchedEffect(isCurrentPage.value) {
                OpenTodoVideoEffect(isCurrentPage, todos, todo, activity, actions)
            }

            val videoUrl = todo.videoTodo?.videoFilesURI
            if (videoUrl != null) {
                if (VideoUrlChecker.isVideoUrl(todo.videoTodo!!.videoFilesURI!!)) {
                    Log.d("OpenFileWindowTodoVideo", "Video Url: ${todo.videoTodo!!.videoFilesURI}")
                    // The two branches are separate call sites, so each keeps its own showPlayer
                    // state, which starts at true.
                    val showPlayer = remember { mutableStateOf(true) }
                    VideoPreviewOpenTodoVideo(
                        videoUrl, todo, viewState, mediaController,
                        actions, showPlayer, resumePosition, isCurrentPage
                    )
                } else {
                    Log.d("OpenFileWindowTodoVideo", "Video File: ${todo.videoTodo!!.videoFilesURI}")
                    val showPlayer = remember { mutableStateOf(true) }
                    // Unlike the URL preview, this player also gets uiState, the shared chat
                    // state.
                    TodoVideoPlayer(
                        todo, viewState, uiState, mediaController,
                        actions, showPlayer, resumePosition, isCurrentPage
                    )
                }
            }
        }
    }
}
