/*
 * Builds streamed chat requests for CreateGPTAPI and returns the Retrofit call without running it,
 * so the caller decides when to execute it and reads the raw ResponseBody. streamChat sends a
 * system message, the user's prompt and a mode prompt taken from resources, with the model passed
 * in. streamChatBasic sends a system prompt from resources and the user's prompt, with a fixed
 * model.
 */
package app.ai

import android.content.Context
import app.ai.source.ChatStreamApi
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import retrofit2.Call as ResponseCall
import okhttp3.ResponseBody
import prompts.defaultModePrompt
import prompts.requestModePrompt

class GptApiClient(private val api: CreateGPTAPI) : ChatStreamApi {
    override fun streamChat(
        context: Context,
        prompt: String,
        planType: String,
        model: String,
        promptText: Int,
        isRequestCalled: Boolean,
        apiKey: String,
    ): ResponseCall<ResponseBody> {
        // A planType of "custom" takes priority over isRequestCalled. Otherwise isRequestCalled
        // chooses between requestModePrompt and defaultModePrompt, and both receive promptText.
        // For example, planType "daily" with isRequestCalled true uses requestModePrompt.
        val modePrompt = if (planType == "custom") {
            context.getString(R.string.custom_prompt)
        } else if (isRequestCalled) {
            context.requestModePrompt(promptText)
        } else {
            context.defaultModePrompt(promptText)
        }

        val systemMessage = Message(
            content = "You are a planning assistant. You can only provide a JSON formatted response",
            role = "system"
        )
        val userPlanMessage = Message(
            content = prompt,
            role = "user"
        )
        val promptMessage = Message(
            content = modePrompt,
            role = "user"
        )
        // The system message comes first, then the user's prompt, then the mode prompt as a second
        // user message, so the mode prompt is the last message in the list.
        val messages = listOf(systemMessage, userPlanMessage, promptMessage)

        // Requests JSON-object output, which matches the system message's rule that only JSON may
        // be returned.
        val responseFormat = mapOf("type" to "json_object")

        val requestBody = ChatRequestBody(
            model = model,
            messages = messages,
            temperature = 1.0,
            max_tokens = 4028,
            response_format = responseFormat,
            stream = true,
        )
        // The key gets the "Bearer " prefix to form the authorization value, which is passed as
        // the first argument.
        val authorization = "Bearer $apiKey"

        return api.createAIContentStream(
            authorization,
            requestBody
        )
    }

    override fun streamChatBasic(
        context: Context,
        prompt: String,
        apiKey: String
    ): ResponseCall<ResponseBody> {
        val systemPrompt = context.resources.getString(R.string.basic_prompt)

        val messages = listOf(
            Message(role = "system", content = systemPrompt) ,
            Message(role = "user", content = prompt)
        )

        val responseFormat = mapOf("type" to "json_object")

        // Here the model is fixed instead of passed in, and the token cap is 4096. Streaming and
        // JSON output are requested as in streamChat.
        val requestBody = ChatRequestBody(
            model = "gpt-4.1-mini",
            messages = messages,
            temperature = 1.0,
            max_tokens = 4096,
            response_format = responseFormat,
            stream = true,
        )
        val authorization = "Bearer $apiKey"

        return api.createAIContentStream(
            authorization,
            requestBody
        )
    }
}
