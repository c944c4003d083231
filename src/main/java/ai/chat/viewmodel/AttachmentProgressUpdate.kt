/*
 * Suspend callback storing each reported attachment position in the view model's
 * attachmentProgress.
 */
package ai.chat.viewmodel

internal class AttachmentProgressUpdate(
    private val viewModel: AIChatsViewModel
) : suspend (Int) -> Unit {
    public override suspend fun invoke(position: Int) {
        viewModel.attachmentProgress.value = position
    }
}
