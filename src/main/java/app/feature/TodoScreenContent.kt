package app.feature

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.ThemeColors
import app.util.CommonUtils
import app.video.VideoUrlChecker
import focs.explorer.viewmodel.FocsExplorerState as TodoDetailUiState
import focs.explorer.viewmodel.TodoDetailViewModel

class TodoScreenContent(
    private val colors: ThemeColors,
    private val uiState: State<TodoDetailUiState>,
    private val viewModel: TodoDetailViewModel,
    private val isDarkTheme: Boolean,
    private val pageState: MutableState<Boolean>,
    private val scrollState: MutableIntState,
    private val activity: Activity
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no video URL the column is left empty and nothing else is drawn.
            val url = uiState.value.videoUrl ?: return@Column

            val title = if (uiState.value.todoMediaItemSingle?.title.isNullOrEmpty()) {
                uiState.value.todoSingle?.todoName ?: ""
            } else {
                uiState.value.todoMediaItemSingle?.title ?: ""
            }

            // Falls back to the URL itself only when the entry is editable
            val description = if (!uiState.value.todoMediaItemSingle?.description.isNullOrEmpty()) {
                uiState.value.todoMediaItemSingle?.description
                    ?: if (uiState.value.editable) uiState.value.videoUrl ?: "" else ""
            } else {
                uiState.value.todoSingle?.todoDescription
                    ?: if (uiState.value.editable) uiState.value.videoUrl ?: "" else ""
            }

            // The video check runs first, so a URL that passes both checks goes to
            // LocalVideoPlayer rather than the embed.
            if (VideoUrlChecker.isVideoUrl(url)) {
                LocalVideoPlayer(
                    url = url,
                    videoTitle = title,
                    title = description,
                    uiState = uiState,
                    viewModel = viewModel,
                    Modifier,
                    isFullscreen = isDarkTheme
                )
            } else if (CommonUtils.isValidUrl(url)) {
                // Closing the embed finishes the whole activity passed in, not just this
                // composable.
                VideoEmbed(
                    url = url,
                    title = title,
                    description = description,
                    isLoading = pageState,
                    progress = scrollState,
                    uiState = uiState,
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxSize(),
                    onClickClose = { activity.finish() }
                )
            } else {
                // Reached for a non-null URL that is neither a video URL nor valid, so the
                // indicator stays until the URL in uiState changes.
                LoadingIndicator()
            }
        }
    }
}
