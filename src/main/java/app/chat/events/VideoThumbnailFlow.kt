package app.chat.events

import android.content.Context
import app.thumbnail.ThumbnailHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * The thumbnail of a video to-do: its encrypted image copy, decrypted and decoded once per path and
 * then served from the view model's file cache (decryptCachedThumbnail). The view model's own
 * application context decrypts, so context is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun videoThumbnailFlow(context: Context, file: File, viewModel: FilesViewModel): Flow<ThumbnailHolder?> =
    flow<ThumbnailHolder> { decryptCachedThumbnail(file, viewModel) }
