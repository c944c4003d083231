package app.notes.remote

import android.content.Context
import app.common.Resource
import com.google.gson.Gson
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatResponse
import com.veldelix.focs.feature_focs.data.remote.gpt.note.EmittedNoteTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Asks the chat-completions API for a note's title: the title with the tokens it took, or an error. */
class NoteTitleGenerator(private val api: Lazy<CreateGPTAPI>) {

    fun generateNoteTitle(prompt: String, context: Context, apiKey: String): Flow<Resource<EmittedNoteTitle>> = flow {
        val requestBody = ChatRequestBody(
            model = "gpt-4.1-mini",
            messages = listOf(
                Message(role = "system", content = context.getString(R.string.note_title_request)),
                Message(role = "user", content = prompt)
            ),
            temperature = 1.0,
            max_tokens = 64,
            response_format = mapOf("type" to "text"),
            stream = false,
        )
        val response = try {
            api.value.createAIContentStream("Bearer $apiKey", requestBody).execute()
        } catch (e: Exception) {
            emit(Resource.Error(e.localizedMessage ?: "Error!"))
            return@flow
        }
        val body = response.body()?.string()
        if (response.isSuccessful && body != null) {
            val reply = Gson().fromJson(body, ChatResponse::class.java)
            emit(Resource.Success(EmittedNoteTitle(reply.choices.first().message.content.trim(), reply.usage.total_tokens)))
        } else {
            emit(Resource.Error(response.errorBody()?.string() ?: "HTTP ${response.code()}"))
        }
    }.flowOn(Dispatchers.IO)
}
