/*
 * Builds a streaming chat-completion call without sending it. The system message comes from a
 * string resource, the caller's prompt is the user message, the given model is used, and
 * JSON-object output is requested.
 */
package app.ai.prompt

import retrofit2.Call
import android.content.Context
import app.network.api.RequestFactory
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message

class GptChatSource(private val api: CreateGPTAPI): RequestFactory  {

    override fun createRequest(
        context: Context,
        prompt: String,
        model: String,
        apiKey: String
    ): Call<*> {
        val system = context.resources.getString(R.string.ai_chat_gpt_initial_assistant_message)

        val messages = listOf(
            Message(role = "system",  content = system),
            Message(role = "user",   content = prompt)
        )

        val responseType = mapOf("type" to "json_object")
        val requestBody = ChatRequestBody(
            model = model,
            messages = messages,
            temperature = 1.0,
            max_tokens = 4028,
            response_format = responseType,
            stream = true
        )

        // The key is sent as a Bearer token. The returned Call has not been executed, so the
        // caller must enqueue or execute it to get any output.
        return api.createAIContentStream("Bearer $apiKey", requestBody)
    }
}
