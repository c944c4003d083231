/*
 * Turns the app's chat history into Claude-style messages and opens a streaming request through
 * CreateClaudeAPI. sendChatRequest calls buildClaudeMessages first, wraps the result in a
 * ClaudeRequestBody with fixed limits and hands it to api.streamMessages, returning the Call
 * without running it. Only the final user message can carry attachments. Each entry in chat.files
 * gives a file's type, and the file itself is taken from attachments at the same index. PDFs
 * become text parts, images become base64 JPEG parts, and every other message stays a plain text
 * message.
 */
package ai.chat.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import app.ai.chat.extractTextFromPdf as decryptFiles
import app.chat.api.ChatRequestSender
import com.veldelix.focs.feature_focs.data.remote.claude.ai_chat.ClaudeContent
import com.veldelix.focs.feature_focs.data.remote.claude.ai_chat.ClaudeImageSource
import com.veldelix.focs.feature_focs.data.remote.claude.ai_chat.ClaudeMessage
import com.veldelix.focs.feature_focs.data.remote.claude.ai_chat.ClaudeRequestBody
import com.veldelix.focs.feature_focs.data.remote.claude.api.CreateClaudeAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Keeps no state besides api, so each call builds its messages only from its own arguments.
 */
class ClaudeChatRepository(
    private val api: CreateClaudeAPI
) : ChatRequestSender {

    /**
     * The returned Call has not been executed, so the caller decides when to execute or enqueue it
     * and reads the streamed body itself. apiKey is passed to streamMessages as given, with no
     * prefix added.
     */
    override suspend fun sendChatRequest(

        model: String,
        messages: List<Message>,
        chat: Chat?,
        attachments: List<File?>,
        apiKey: String
    ): Call<ResponseBody> {
        try {
            val claudeMessages = buildClaudeMessages(messages, chat, attachments)
            // max_tokens 8192 and temperature 1.0 are fixed here, so only model varies by caller;
            // stream = true asks for the reply as a stream.
            val requestBody = ClaudeRequestBody(
                model = model,
                max_tokens = 8192,
                messages = claudeMessages,
                temperature = 1.0,
                stream = true
            )

            android.util.Log.d("Claude", "Request: $requestBody")

            return api.streamMessages(
                apiKey,
                body = requestBody
            )
        } catch (e: Exception) {
            // Any failure while building messages or creating the call is logged and rethrown
            // unchanged, so the caller still sees the original exception.
            Log.e("Claude", "getCreateClaudeChatStream: ${e.localizedMessage}")
            e.printStackTrace()
            throw e
        }
    }

    suspend fun buildClaudeMessages(
        originalMessages: List<Message>,
        chat: Chat?,
        attachments: List<File?>
    ): List<ClaudeMessage> {
        val claudeMessages = mutableListOf<ClaudeMessage>()

        // Only one message can take the multi-part branch: it must be the last in the list and
        // have role user, and the chat must list at least one file. For example, history [user,
        // assistant, user] with two chat files gives two plain messages, then one message holding
        // the text plus two attachment parts.
        originalMessages.forEach { message ->
            if (message.role == "user" && message == originalMessages.last() &&
                chat != null && chat.files != null && chat.files.isNotEmpty()) {

                val contents = mutableListOf<ClaudeContent>()

                // The typed text always comes first, so attachment parts follow it in the order of
                // chat.files.
                contents.add(ClaudeContent(type = "text", text = message.content))

                chat.files.forEachIndexed { index, attachmentType ->
                    val attachment = attachments.getOrNull(index)
                    if (attachment != null) {
                        when {
                            attachmentType.fileType == "application/pdf" -> {
                                // The PDF goes through decryptFiles and its result is sent as a
                                // labelled text part.
                                val extractedText = decryptFiles(attachment)
                                contents.add(ClaudeContent(type = "text", text = "PDF Content: $extractedText"))
                            }
                            attachmentType.fileType.startsWith("image/") -> {
                                // Handle images - convert to JPEG and base64
                                try {
                                    // Decode the image from file
                                    val bitmap = BitmapFactory.decodeFile(attachment.absolutePath)

                                    if (bitmap != null) {
                                        // Convert to JPEG format
                                        val outputStream = ByteArrayOutputStream()
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                                        val jpegBytes = outputStream.toByteArray()

                                        // Convert to base64
                                        val base64String = Base64.encodeToString(jpegBytes, Base64.NO_WRAP)

                                        // Add as single image content with JPEG format
                                        contents.add(ClaudeContent(
                                            type = "image",
                                            source = ClaudeImageSource(
                                                type = "base64",
                                                media_type = "image/jpeg",
                                                data = base64String
                                            )
                                        ))
                                    } else {
                                        // A file BitmapFactory cannot decode yields a text part
                                        // describing the failure instead of dropping the
                                        // attachment silently, and the request is still sent.
                                        Log.e("Claude", "Failed to decode image: ${attachment.absolutePath}")
                                        contents.add(ClaudeContent(type = "text", text = "Error: Failed to decode image"))
                                    }
                                } catch (e: Exception) {
                                    Log.e("Claude", "Error processing image: ${e.message}")
                                    contents.add(ClaudeContent(type = "text", text = "Error processing image: ${e.message}"))
                                }
                            }
                        }
                    }
                }

                claudeMessages.add(ClaudeMessage(role = "user", content = contents))
            } else {
                // Any role other than assistant, such as system, is sent as user.
                val role = if (message.role == "assistant") "assistant" else "user"
                claudeMessages.add(ClaudeMessage(role = role, content = message.content))
            }
        }

        return claudeMessages
    }
}
