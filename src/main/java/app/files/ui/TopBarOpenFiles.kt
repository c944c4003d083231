package app.files.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.videopreview.FileCompactCard
import app.videopreview.FileDetailCard
import app.videopreview.ImageViewOpen
import app.videopreview.closeVideo
import app.videopreview.isUserPremium
import app.videopreview.showFilesVideo
import app.videopreview.showTodoVideo
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import theme.AppIcons

/**
 * One page of the file window: a bar with the file's name, its actions and a close button over the file, drawn
 * by its type: an image, a video in the player, any other file as its card (the detail card, with
 * the note field, when the window has the to-do list's state).
 */
@Composable
fun TopBarOpenFiles(
    uiState: State<FilesState>,
    filesViewModel: FilesViewModel,
    file: Files,
    color: Color,
    todoState: State<TodoState>? = null,
    todoViewModel: TodoListViewModel? = null,
    isUserPremium: Boolean = todoState?.value?.isUserPremium ?: false,
) = OpenFilePage(file.filesName, filesViewModel, { FileActions(file, filesViewModel) }) { shown ->
    when {
        file.fileType.startsWith("image/") -> ImageViewOpen(file, uiState, filesViewModel, color.value.toLong(), shown)
        file.fileType.startsWith("video/") -> showFilesVideo(file, uiState, null, filesViewModel, shown, color, shown)
        todoState != null && todoViewModel != null ->
            FileDetailCard(file, uiState, todoState, filesViewModel, todoViewModel, color, isUserPremium, remember { mutableStateOf(false) })
        else -> FileCompactCard(file, uiState, filesViewModel, color, isUserPremium)
    }
}

/** One page of the video to-dos' window: the to-do's name over its video. */
@Composable
fun TopBarOpenFiles(
    uiState: State<FilesState>,
    filesViewModel: FilesViewModel,
    todo: Todo,
    color: Color,
    todoViewModel: TodoListViewModel,
) = OpenFilePage(todo.todoName, filesViewModel) { shown ->
    showTodoVideo(todo, uiState, null, filesViewModel, todoViewModel, shown, color, shown)
}

@Composable
private fun OpenFilePage(
    title: String,
    filesViewModel: FilesViewModel,
    actions: @Composable () -> Unit = {},
    content: @Composable (MutableState<Boolean>) -> Unit,
) {
    val colors = LocalThemeColors.current
    val shown = remember { mutableStateOf(true) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().scaledPadding(10), verticalAlignment = Alignment.CenterVertically) {
            AppText(
                text = title, modifier = Modifier.weight(1f), fontSize = 17, fontWeight = FontWeight.Medium,
                color = colors.text, maxLines = 1,
            )
            actions()
            Icon(
                painterResource(AppIcons.Close.id), stringResource(R.string.close),
                Modifier.scaledSize(30).clickable { filesViewModel.closeVideo() }, colors.text,
            )
        }
        Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) { content(shown) }
    }
}
