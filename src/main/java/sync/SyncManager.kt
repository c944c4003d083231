package sync

import android.content.Context
import app.common.Resource
import com.google.gson.Gson
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Asks the chat-completions API for a plan title: Loading, then the parsed reply or an error. */
class SyncManager(private val api: CreateGPTAPI) {

    fun createPlanTitle(prompt: String, context: Context, apiKey: String): Flow<Resource<ChatResponse>> = flow {
        emit(Resource.Loading())
        emitAll(titleRequest(api, context.getString(R.string.gpt_request), prompt, apiKey))
    }
}

/** One title request (not streamed) with [system] as the instruction: the parsed reply or an error. */
fun titleRequest(api: CreateGPTAPI, system: String, prompt: String, apiKey: String): Flow<Resource<ChatResponse>> = flow {
    val requestBody = ChatRequestBody(
        model = "gpt-4.1-mini",
        messages = listOf(
            Message(role = "system", content = system),
            Message(role = "user", content = prompt)
        ),
        temperature = 1.0,
        max_tokens = 64,
        response_format = mapOf("type" to "text"),
        stream = false,
    )
    val response = try {
        api.createAIContentStream("Bearer $apiKey", requestBody).execute()
    } catch (e: Exception) {
        emit(Resource.Error(e.localizedMessage ?: "Error!"))
        return@flow
    }
    val body = response.body()?.string()
    if (response.isSuccessful && body != null) {
        emit(Resource.Success(Gson().fromJson(body, ChatResponse::class.java)))
    } else {
        emit(Resource.Error(response.errorBody()?.string() ?: "HTTP ${response.code()}"))
    }
}.flowOn(Dispatchers.IO)
