package ai.chat.viewmodel

/**
 * Writes each upload position to viewModel.uploadProgress.
 */
internal class UploadProgressUpdate(
    private val viewModel: AIChatsViewModel
) : suspend (Int) -> Unit {
    public override suspend fun invoke(position: Int) {
        viewModel.uploadProgress.value = position
    }
}
