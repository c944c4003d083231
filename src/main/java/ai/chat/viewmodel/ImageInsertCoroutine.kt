/*
 * Downloads an image from a URL into the app cache, saves an encrypted copy and a thumbnail
 * through the media helper, and posts them as a non-user chat message. Typing is switched on
 * first. The finally block runs after either the image or an error message is added: it reloads
 * chats, clears typing, resets stream states and finishes the reply. UI state writes are switched
 * to the main dispatcher.
 */
package ai.chat.viewmodel

import com.veldelix.focs.R
import ai.chat.stream2.StreamStateResetter
import android.net.Uri
import android.util.Log
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import app.media.EffectRunner as FileSourceUtil
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit is expected.
 */
class ImageInsertCoroutine(
    private val viewModel: AIChatsViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val streamer: StreamStateResetter = viewModel.aiModelProvider
        val context = viewModel.appContext

        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(isTyping = true)
        }
        try {
            val connection = URL(url).openConnection()
            connection.connect()

            val input = BufferedInputStream(connection.getInputStream())
            // This name is reused as the file name passed to the encrypted save and as the name of
            // the Files record.
            val name = "img_${System.currentTimeMillis()}.png"
            val file = File(context.cacheDir, name)
            val outputStream = FileOutputStream(file)
            // The nested use blocks close both streams once the copy ends, including when the copy
            // throws.
            input.use { inputStream ->
                outputStream.use { outStream ->
                    inputStream.copyTo(outStream)
                }
            }
            val fileUri = Uri.fromFile(file)

            // The secret key is read from the UI state at this moment, and the given scope runs
            // the save.
            val saveJob = FileSourceUtil.saveEncryptedImageAsync(
                uri = fileUri,
                fileName = name,
                context = viewModel.appContext,
                scope,
                viewModel.uiState.value.secretKey,
                UploadProgressUpdate(viewModel),
                AttachmentProgressUpdate(viewModel)
            )

            // Await jobs
            val (targetFileUri, backupUri) = saveJob.await()

            // The thumbnail is built from the plain cached file, not from the encrypted target.
            val thumbnailJob = FileSourceUtil.getImageUrlAsync(fileUri, context)
            val thumbnail = thumbnailJob.await()


            // The let block always yields a one-element list, sized and located by the target
            // file, with the backup path as thumbnail URI when present.
            val files: List<Files>? = targetFileUri.let {
                listOf(
                    Files(
                        name, it.absolutePath, "image/png",
                        it.length(), "png", thumbnail, false, true, null, "aiChatID", "",
                        System.currentTimeMillis(),
                        thumbnailURI = backupUri?.absolutePath
                    )
                )
            }
            viewModel.addChat(
                Chat(
                    body = "",
                    isUser = false,
                    timeStamp = System.currentTimeMillis(),
                    aiModel = "DALL-E 3",
                    files = files
                )
            )

            withContext(Dispatchers.Main) {
                // Each successful insertion adds 2000 to the cost, so 500 becomes 2500.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    controlTokenCost = viewModel.uiState.value.controlTokenCost + 2000,
                    isImageInserted = true
                )
            }
        } catch (error: Exception) {
            // Any failure in download, save or chat insertion becomes an apology message without
            // files, and the cost is not increased.
            Log.d("ImageCreationError", "insertImageFromUrlAsFile: ${error.message}")
            viewModel.addChat(
                Chat(
                    body = context.getString(R.string.sorry_something_went_wrong),
                    isUser = false,
                    timeStamp = System.currentTimeMillis(),
                    aiModel = "DALL-E 3",
                    files = null
                )
            )
        } finally {
            viewModel.loadChats()
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    isTyping = false,
                    isResponseFinished = true
                )
            }
            streamer.resetStreamStates() // Reset our stream states
            // The image (or the error) is the reply: the chat is stored with it and the bar sends again.
            viewModel.finishReply()
        }
    }
}
