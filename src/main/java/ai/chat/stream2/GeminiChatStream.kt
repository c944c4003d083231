package ai.chat.stream2

import android.graphics.BitmapFactory
import android.util.Log
import app.common.Resource
import app.vector.VectorData
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import java.io.File
import java.io.FileInputStream

suspend fun FlowCollector<Resource<EmittedAIChatItem>>.GeminiChatStream(
    repository : VectorData,
    modelName: String,
    messages: List<Message>,
    chat: Chat?,
    files: List<File>
) {

    try {
        val model = createGeminiModel(modelName)

        // --- 1. Build the current input content ---
        val inputBuilder = Content.Builder().apply{
            // The last message becomes the new turn's prompt; an empty list throws and ends up as
            // an Error.
            addText(messages.last().content)
        }

        // Files pair with chat.files by index; an entry without a partner on either side is
        // skipped.
        chat?.files?.forEachIndexed { index , chatFile ->
            files.getOrNull(index)?.let { file ->
                when(chatFile.fileType){
                    "image/jpeg", "image/webp", "image/gif", "image/png" -> inputBuilder.addImage(BitmapFactory.decodeFile(file.absolutePath))
                    else -> inputBuilder.addInlineData(FileInputStream(file).use { it.readBytes().toList().toByteArray() } , chatFile.fileType)
                }
            }
        }

        val userContent = inputBuilder.build()

        // --- 2. Build chat history ---
        val history = if (messages.size <= 1) emptyList() else messages
            .dropLast(1) // exclude the last message
            .map { msg ->
                val role = if (msg.role == "assistant" || msg.role == "model") "model" else "user"
                // Roles "assistant" and "model" map to "model"; any other role is sent as "user".
                content(role) {
                 // text part
                    text(msg.content)
                }
            }

        // --- 3. Send with streaming ---

        model.startChat(history)
            .sendMessageStream(userContent)
            .catch {
                // Stream errors clear the buffer here and are rethrown, so the outer catch emits an
                // Error for them.
                repository.buffer.clear();
                throw it
            }
            .collect { chunk ->
                chunk.text?.let {
                    // Empty text counts as 1 token and skips the call; other chunks each make one
                    // countTokens request.
                    val totalToken = if(it.isEmpty()) 1 else model.countTokens(it).totalTokens
                    emit(Resource.Success(data = EmittedAIChatItem(it ,tokenCount = totalToken), null))
                }
            }

    } catch (e: Exception) {
        Log.e("Gemini", "Error: ${e.message}")
        emit(Resource.Error("Error: ${e.message}", null))
    }
}
