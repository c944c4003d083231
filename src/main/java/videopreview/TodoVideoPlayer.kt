package videopreview

import ai.chat.viewmodel.AIChatState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoListViewModel
import app.videopreview.VideoPlayerScreens
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/** The to-do's local video in the open window's pager: the to-do video player with no directory dialog. */
@Composable
fun TodoVideoPlayer(
    todo: Todo,
    viewState: State<FilesState>,
    uiState: State<AIChatState>,
    filesViewModel: FilesViewModel,
    actions: TodoListViewModel,
    showPlayer: MutableState<Boolean>,
    accentColor: Long,
    playWhenReady: MutableState<Boolean>
) = VideoPlayerScreens.showTodoVideo(todo, viewState, null, filesViewModel, actions, showPlayer, accentColor, playWhenReady)
