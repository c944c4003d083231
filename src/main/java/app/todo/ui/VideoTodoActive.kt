package app.todo.ui

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.icons.ThemeColors
import app.thumbnail.ThumbnailHolder
import app.todo.viewmodel.TodoListUiState
import com.veldelix.focs.feature_focs.domain.model.todo.Todo

@Composable
@JvmName("VideoTodoActive")
fun VideoTodoActive(
    modifier: Modifier,
    todo: Todo,
    uiState: State<TodoListUiState>,
    isSelected: Boolean,
    colors: ThemeColors,
    color: Color,
    useAccent: Boolean,
    imageThere: MutableState<Boolean>,
    useAlternateSurface: Boolean,
    viewModel: FilesViewModel,
) {
    val context = LocalContext.current
    // Keyed on the accent flag and colours, so the state is rebuilt when useAccent or color
    // changes.
    val colorState = remember(useAccent, color, colors.accent) {
        mutableStateOf(
            if (useAccent) colors.accent
            else color
        )
    }
    val imageTodo = todo.imageTodo
    // rememberUpdatedState keeps one State object across recompositions and refreshes its value
    // each time, so the derived state below sees new URIs without being rebuilt.
    val imageThumbnail = rememberUpdatedState(imageTodo?.imageThumbnailURI)
    val videoTodo = todo.videoTodo
    val videoThumbnail = rememberUpdatedState(videoTodo?.videoThumbnailURI)

    val videoImageState = remember(imageThumbnail, videoThumbnail) {
        // The video thumbnail wins over the image thumbnail: video "a" and image "b" give "a",
        // video null gives "b", and both null give null, which makes VideoFileLoader clear the
        // cache.
        derivedStateOf { videoThumbnail.value ?: imageThumbnail.value }
    }
    Log.d("VideoTodoActive", "videoImage: ${videoImageState.value}")
    val videoImage = videoImageState.value

    // Loads the thumbnail for the current video image path
    val cache = produceState<ThumbnailHolder?>(null, videoImage) {
        // The produce scope is itself a MutableState, so the observer writes each loaded holder
        // straight into cache; keying on videoImage also restarts this producer whenever the path
        // changes.
        CacheObserver(this, viewModel, context, videoImageState)
    }
    val bitmapState = remember(cache) {
        derivedStateOf { cache.value?.bitmap }
    }
    val bitmap = bitmapState.value
    val isPortrait = remember(bitmap) {
        // A null bitmap counts as landscape; for example 1080 wide by 1920 high is portrait, while
        // 1920 by 1080 or a square is not.
        bitmap != null && bitmap.height > bitmap.width
    }
    val interactionSource = remember { MutableInteractionSource() }
    val surfaceColor = remember(useAlternateSurface, colors.surface, colors.surfaceVariant) { mutableStateOf(if (!useAlternateSurface) colors.surface else colors.surfaceVariant) }
    // A new BitmapPainter is made only when the bitmap instance changes, and it stays null while
    // no thumbnail has loaded.
    val painter = remember(bitmap) {
        bitmap?.let { BitmapPainter(it.asImageBitmap()) }
    }
    Box(
        modifier = modifier
    ) {
        // The offset shifts the row 5dp left when imageThere is false.
        Box(
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .offset(x = if (!imageThere.value) (-5).dp else 0.dp)
                .clip(RoundedCornerShape(8))
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = colors.ripple),
                ) {
                    EventActionThunk(0, viewModel, todo).invoke()
                },
            contentAlignment = Alignment.CenterStart,
        ) {
            if (isPortrait) {
                TodoItem(
                    todo,
                    painter = painter,
                    uiState,
                    imageThere,
                    colors,
                    colorState.value,
                    isSelected,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .wrapContentWidth(Alignment.Start),
                    useAlternateSurface
                )
            } else {
                TodoItemCard(
                    todo,
                    painter = painter,
                    uiState,
                    imageThere,
                    surfaceColor,
                    colors,
                    colorState.value,
                    isSelected,
                    useAlternateSurface
                )
            }
        }
    }
}
