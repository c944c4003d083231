package ai.chat.viewmodel

import com.veldelix.focs.R
import ai.chat.stream2.StreamStateResetter
import android.net.Uri
import android.util.Log
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageInsertCoroutine(
    private val viewModel: AIChatsViewModel,
    private val url: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val streamer: StreamStateResetter = viewModel.aiModelProvider
        val context = viewModel.appContext

        // The typing flag is raised before the network work begins.
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(isTyping = true)
        }
        try {
            val connection = URL(url)
            connection.openConnection().connect()

            val input = BufferedInputStream(connection.openStream())
            // The millisecond timestamp keeps names distinct in the cache directory; two downloads
            // in the same millisecond would share one file.
            val name = "img_${System.currentTimeMillis()}.png"
            val file = File(context.cacheDir, name)
            val outputStream = FileOutputStream(file)
            // Both streams are closed even if copying throws.
            input.use { inputStream ->
                outputStream.use { outStream ->
                    inputStream.copyTo(outStream)
                }
            }
            val fileUri = Uri.fromFile(file)

            val saveJob = saveImageAsync(
                imageUri = fileUri,
                filename = name,
                context = viewModel.appContext,
                scope,
                viewModel.uiState.value.secretKey,
                { update(it, viewModel.uploadProgress, null) },
                { update(it, viewModel.attachmentProgress, null) }
            )

            // Await jobs
            val (targetFileUri, backupUri) = saveJob.await()

            val thumbnailJob = createThumbnailAsync(fileUri, context)
            val thumbnail = thumbnailJob.await()


            val files: List<Files>? = targetFileUri.let {
                listOf(
                    Files(
                        name, it.absolutePath, "image/png",
                        it.length(), "png", thumbnail, false, true, null, "aiChatID", "",
                        System.currentTimeMillis(),
                        thumbUri = backupUri?.absolutePath
                    )
                )
            }
            viewModel.removeChat(
                Chat(
                    title = "",
                    isMessageByAi = false,
                    timestamp = System.currentTimeMillis(),
                    aiModel = "DALL-E 3",
                    files = files
                )
            )

            // The 2000 token charge and the inserted flag are applied only when the download and
            // save both completed; the catch path skips them.
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    controlTokenCost = viewModel.uiState.value.controlTokenCost + 2000,
                    isImageInserted = true
                )
            }
        } catch (error: Exception) {
            Log.d("ImageCreationError", "insertImageFromUrlAsFile: ${error.message}")
            // Any exception from download, save or thumbnail ends here and records a chat with the
            // error text and no files.
            viewModel.removeChat(
                Chat(
                    title = context.getString(R.string.sorry_something_went_wrong),
                    isMessageByAi = false,
                    timestamp = System.currentTimeMillis(),
                    aiModel = "DALL-E 3",
                    files = null
                )
            )
        } finally {
            // The finally block runs after success or failure, so chats are always reloaded, the
            // typing flag is always cleared and stream states are always reset.
            viewModel.loadChats()
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isTyping = false,
                    isResponseFinished = true
                )
            }
            streamer.resetStreamStates() // Reset our stream states
        }
    }
}
