/*
 * Renders one pager page for a list of files: the page index picks a file, and a remembered flag
 * tracks whether this page is the pager's current one. An effect reruns each time that flag flips,
 * and the file's MIME type chooses an image viewer, a video player or a compact card.
 */
package app.files.ui

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import aichat.AIFilesViewState
import android.app.Activity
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
import com.veldelix.focs.feature_focs.domain.model.files.Files
import app.chat.events.FilesViewModel
import app.videopreview.FileCompactCard as FileCard
import app.videopreview.VideoPlayerScreens.showFilesVideo as FileVideoPlayer
import app.videopreview.ImageViewOpen

// ============================================================================
// FILE PAGE CONTENT
// ============================================================================

class FilePage(
    val files: List<Files>,
    val pagerState: PagerState,
    val activity: Activity,
    val callbacks: AIChatsViewModel,
    val viewState: State<AIFilesViewState>,
    val mediaController: FilesViewModel,
    val resumePosition: Long,
    val uiState: State<AIChatState>
) {

    /**
     * As an operator, an instance is called like a function with the page index, so one FilePage
     * can render every page.
     */
    @Composable
    operator fun invoke(
        scope: PagerScope,
        currentPage: Int
    ) {
        // The pager's page count must not exceed files.size, or this index throws.
        val file = files[currentPage]

        // Recreated whenever the pager moves to another page
        val isCurrentPage = remember(pagerState.currentPage) {
            // Example: pager on page 2 and this page 2 gives true; after a swipe to 3 the key
            // changes and the new state holds false.
            mutableStateOf(pagerState.currentPage == currentPage)
        }

        Box(
            modifier = Modifier
                .animatedAppearance(durationMillis = 1000)
                .fillMaxSize()
                .wrapContentSize(Alignment.Center)
        ) {
            // Keyed on the Boolean, so the effect restarts only when this page gains or loses
            // current status.
            LaunchedEffect(isCurrentPage.value) {
                OpenAiChatFileEffect(isCurrentPage, files, file, activity, callbacks)
            }

            when {
                // Case-sensitive prefix test: "image/png" lands here, "video/mp4" in the next
                // branch, and anything else, such as "application/pdf", falls to the card.
                file.fileType.startsWith("image/") -> {
                    ImageViewOpen(file, viewState, mediaController,
                        resumePosition, isCurrentPage)
                }

                file.fileType.startsWith("video/") -> {
                    // Remembered at this call site, so the player's visibility survives
                    // recomposition while the file stays a video.
                    val showPlayer = remember { mutableStateOf(true) }
                    FileVideoPlayer(
                        file, viewState, null, mediaController,
                        showPlayer, resumePosition, isCurrentPage
                    )
                }

                else -> {
                    // Reading uiState.value here makes the card redraw whenever fileCardStyle
                    // changes.
                    FileCard(
                        file, viewState, mediaController, resumePosition,
                        uiState.value.fileCardStyle
                    )
                }
            }
        }
    }
}
