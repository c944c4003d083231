/*
 * Keeps the chat screen's state in one Compose state value and updates it from coroutines launched
 * in ciscoScope. Chats are added or replaced by timestamp. Picked files are checked before their
 * URI list is stored. Title creation results and failures are written back on the main dispatcher.
 * Image thumbnails are decrypted, rotated by their EXIF orientation and cached by absolute path in
 * chatCache, so a later request for the same path emits the stored holder without decrypting
 * again. Each state change assigns a copy of AIChatsState rather than changing it in place.
 */
package ai.chat.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import app.thumbnail.ThumbnailHolder
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.File
import java.io.IOException
import java.time.format.DateTimeParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIChatsViewModel : BaseViewModel() {

    private val _uiState = mutableStateOf(AIChatsState())

    fun addChat(chat: Chat) {
        ciscoScope.launch {
            val chatList: MutableList<Chat> = _uiState.value.chatListLive.toMutableList()
            // Timestamp is the identity key. A chat with the same timeStamp replaces the stored
            // one at the same position; otherwise the chat is appended. Example: [t=1, t=2] plus a
            // chat with t=2 stays two entries, with the second one replaced.
            val existingChatIndex: Int = chatList.indexOfFirst { it.timeStamp == chat.timeStamp }
            if (existingChatIndex == -1) {
                chatList.add(chat)
            } else {
                chatList[existingChatIndex] = chat
            }
            _uiState.value = _uiState.value.copy(chatListLive = chatList)
        }
    }

    /**
     * Cold flow that emits at most one holder. A cache hit emits and returns; on a miss, nothing
     * is emitted if decryptFile yields null.
     */
    fun decryptFileCachedThumbnail(file: File, files: Files): Flow<ThumbnailHolder> = flow {
        val path = file.absolutePath
        chatCache[path]?.let { holder ->
            emit(holder)
            return@flow
        }

        fileManager.decryptFile(inputFile = file, appContext)?.let { decryptedFile ->
            val bitmap = BitmapFactory.decodeFile(decryptedFile.absolutePath)

            // EXIF orientation codes to clockwise rotation
            val rotationDegrees = when (files.orientation?.toInt()) {
                // Orientation 6 gives 90f, so a 4000x3000 bitmap becomes 3000x4000 after
                // createBitmap. Null or any value other than 3, 6 or 8 leaves the bitmap
                // unrotated.
                3 -> 180f
                6 -> 90f
                8 -> 270f
                else -> 0f
            }

            val rotatedBitmap = if (rotationDegrees != 0f) {
                val matrix = Matrix().apply { postRotate(rotationDegrees) }
                // The final true turns on filtering while the matrix is applied.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else {
                bitmap
            }
            val holder = ThumbnailHolder(rotatedBitmap)
            // Stored after rotation, so a cache hit returns the already rotated bitmap.
            chatCache[path] = holder
            emit(holder)
        }
    }

    fun onEvent(event: AIChatsEvent) {
        // Events other than AddFilesChats are ignored here.
        when (event) {
            is AIChatsEvent.AddFilesChats -> ciscoScope.launch(Dispatchers.IO) {
                // The check runs on IO, and each outcome switches to Main to show a toast or write
                // state.
                when (fileManager.checkChatFiles(event.uriList, appContext)) {
                    ChatFilesCheck.TOO_MANY_FILES -> withContext(Dispatchers.Main) {
                        Toast.makeText(appContext, appContext.getString(2131886818), Toast.LENGTH_SHORT).show()
                    }
                    ChatFilesCheck.FILE_TOO_LARGE -> withContext(Dispatchers.Main) {
                        Toast.makeText(appContext, appContext.getString(2131887013), Toast.LENGTH_SHORT).show()
                    }
                    ChatFilesCheck.UNSUPPORTED_FILE -> withContext(Dispatchers.Main) {
                        Toast.makeText(appContext, appContext.getString(2131886974), Toast.LENGTH_SHORT).show()
                    }
                    ChatFilesCheck.READ_FAILED -> withContext(Dispatchers.Main) {
                        Toast.makeText(appContext, appContext.getString(2131886927), Toast.LENGTH_SHORT).show()
                    }
                    ChatFilesCheck.VALID -> withContext(Dispatchers.Main) {
                        // Only a VALID result stores the URI list; every other result shows a
                        // message and leaves the state unchanged.
                        _uiState.value = _uiState.value.copy(uriListAddFilesChats = event.uriList)
                    }
                }
            }
            else -> Unit
        }
    }

    fun remoteCreateAIChatTitle(chat: Chat) {
        ciscoScope.launch {
            // Cancelling this child job through this@launch stops only this title request.
            launch(Dispatchers.IO) {
                try {
                    aiRepository.createChatTitle(chat)
                        .onEach {
                            // Stop creating the title once a new chat has been started
                            if (_uiState.value.startNewChat) {
                                // This check runs for each emission before collect, so a new chat
                                // stops collection at the next result.
                                this@launch.cancel()
                            }
                        }
                        .collect { result ->
                            withContext(Dispatchers.Main) {
                                handleChatTitleResult(result)
                            }
                        }
                } catch (e: CancellationException) {
                    // Rethrown so the general Exception branch below does not report cancellation
                    // as a failure.
                    throw e
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) {
                        val message = appContext.getString(2131886703, e.message)
                        // IO failures allow a retry, while the two date failures below set
                        // titleErrorRetry to false.
                        _uiState.value = _uiState.value.copy(titleErrorRetry = true, titleErrorMessage = message)
                    }
                } catch (e: DateTimeParseException) {
                    withContext(Dispatchers.Main) {
                        val message = appContext.getString(2131886703, "Invalid date format")
                        _uiState.value = _uiState.value.copy(titleErrorRetry = false, titleErrorMessage = message)
                    }
                } catch (e: NullPointerException) {
                    withContext(Dispatchers.Main) {
                        val message = appContext.getString(2131886703, "Date is not available")
                        _uiState.value = _uiState.value.copy(titleErrorRetry = false, titleErrorMessage = message)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // Any other exception is reported through createAIError and
                        // showCreateAIError instead of the title error fields.
                        val message = appContext.getString(2131886360)
                        _uiState.value = _uiState.value.copy(createAIError = message, showCreateAIError = true)
                    }
                }
            }
        }
    }

}
