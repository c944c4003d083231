package app.videopreview

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.chat.events.FilesViewModel

/** Closes the file's video preview: stops and releases the player and clears the open-file flags. */
@Suppress("UNCHECKED_CAST")
suspend fun releaseVideoPreview(player: ExoPlayer, previewState: MutableState<*>, filesViewModel: FilesViewModel) {
    VideoPreviewReleaseEffect(player, previewState as MutableState<Boolean>, filesViewModel, null).invokeSuspend(Unit)
}
