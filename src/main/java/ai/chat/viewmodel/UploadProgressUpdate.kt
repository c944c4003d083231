package ai.chat.viewmodel

import progress.ProgressUpdater

/**
 * Forwards each upload position to ProgressUpdater, targeting viewModel.uploadProgress.
 */
internal class UploadProgressUpdate(
    private val viewModel: AIChatsViewModel
) : suspend (Int) -> Unit {
    public override suspend fun invoke(position: Int) {
        ProgressUpdater.update(position, viewModel.uploadProgress, null)
    }
}
