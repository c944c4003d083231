package gpt.stream

import android.content.Context
import app.network.api.CallFactory
import retrofit2.Call as ResponseCall
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import okhttp3.ResponseBody

/**
 * Creates streaming chat calls to the GPT API for an HTML document.
 *
 * Implements the `CallFactory` interface and builds a `ChatRequestBody` from system and user
 * `Message`s with a bearer authorization header.
 *
 * @property api The `CreateGPTAPI` instance used to make the request.
 */
class GptContentStreamer(private val api: CreateGPTAPI):CallFactory {

    /**
     * Creates a streaming chat call for the given HTML document.
     *
     * @param htmlPrompt The HTML content sent as the user message.
     * @param nextAction An optional extra user message appended after the HTML content.
     * @param model The name of the GPT model to use for the request.
     * @param titleBool Whether to use the header prompt instead of the rewrite prompt.
     * @param pageTitle The title inserted into the system prompt.
     * @param context The Android context used to access string resources.
     * @param apiKey The API key sent as a bearer token.
     * @return A `ResponseCall` object representing the configured API call.
     */
    override fun createCall(
        htmlPrompt: String,
        nextAction: String?,
        model: String,
        titleBool: Boolean,
        pageTitle: String,
        context: Context,
        apiKey: String
    ): ResponseCall<ResponseBody> {
        // titleBool picks which system prompt leads the conversation. Both resource strings take
        // pageTitle as their format argument.
        val user = if (titleBool)  context.resources.getString(R.string.get_the_headers_in_the_paragraphs,pageTitle) else context.getString(
            R.string.rewrite_the_following_html_doc_content,pageTitle)

        // This is sent as its own system message after the chosen prompt. It pairs with the
        // json_object response format requested below.
        val jsonFormat= context.getString(R.string.match_the_html_exactly_with_paragraphs)
        val content = listOf(
            Message("system", user),
            Message("system", jsonFormat),
            Message("user", htmlPrompt)
        )
        // nextAction goes last, after the HTML. When it is null, exactly three messages are sent.
        val addExtraPrompt=if(nextAction == null) content else content + Message("user",nextAction)

        // The "Bearer " prefix is added here, so callers pass the bare key. With stream = true the
        // body arrives incrementally and the caller reads it.
        val call=api.createAIContentStream("Bearer $apiKey",
        ChatRequestBody(
            model =  model, messages =  addExtraPrompt, temperature = 1.0, 4028, stream = true, response_format = mapOf("type" to "json_object"),
        ))
        return call

    }

}
