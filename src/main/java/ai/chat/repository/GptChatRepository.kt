/*
 * Builds OpenAI-style chat and image requests through CreateGPTAPI, each authorised with the key
 * behind a Bearer prefix. Chat history arrives as plain Message objects and is rewrapped into the
 * content-list form each endpoint takes. Attachments are paired by index between chat.files and
 * the attachments list, then prepended to the last message's content. streamChatResponse and
 * sendChatMessage return a streaming Call that has not been executed, while requestDallEImage runs
 * its call at once and returns the parsed body or null. streamImageResponse asks for a JSON-object
 * reply built from a system prompt in the app's string resources.
 */
package ai.chat.repository

import android.content.Context
import android.util.Base64
import android.util.Log
import app.ai.chat.extractTextFromPdf as decryptFiles
import app.chat.api.ChatApi
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.CreateGPTAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody2
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBodyO3
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Content
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Content03
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallERequestBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallEResponseBody
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ImageUrl
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message2
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.MessageO3
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File

class GptChatRepository(
    private val api: CreateGPTAPI
) : ChatApi {

    /**
     * The model is fixed here rather than taken from the caller, and only JPEG and PNG attachments
     * are added; other file types are skipped.
     */
    override fun streamChatResponse(
        messages: List<Message>,
        chat: Chat?,
        attachments: List<File?>,
        apiKey: String
    ): Call<ResponseBody> {
        try {
            // Each message becomes a single text part, so image parts can later be inserted beside
            // it in the same content list.
            val updatedMessages = messages.map { message ->
                Message2(
                    role = message.role,
                    content = listOf(
                        Content(type = "text", text = message.content)
                    )
                )
            }.toMutableList()

            // Attachments always go to the last message, whatever its role.
            if (chat != null && chat.files != null) {
                chat.files.forEachIndexed { index, attachmentType ->
                    val attachment = attachments.getOrNull(index)
                    if (attachment != null) {
                        // The file's raw bytes are encoded without re-compression, so the data URL
                        // keeps the declared JPEG or PNG type.
                        if (attachmentType.fileType == "image/jpeg" || attachmentType.fileType == "image/png") {
                            val base64String = Base64.encodeToString(attachment.readBytes(), Base64.NO_WRAP)
                            // Each image is inserted at index 0, so files [a.png, b.jpg] leave the
                            // last message as [b, a, text], with images in reverse order ahead of
                            // the text. If messages is empty, last() throws
                            // NoSuchElementException, which the catch below prints and rethrows.
                            val existingContent = updatedMessages.last().content.toMutableList()
                            existingContent.add(
                                0,
                                Content(
                                    type = "image_url",
                                    image_url = ImageUrl(
                                        url = "data:${attachmentType.fileType};base64,$base64String"
                                    )
                                )
                            )
                            // Message2 is rebuilt rather than edited, replacing the last entry
                            // with the extended content list.
                            updatedMessages[updatedMessages.size - 1] = Message2(
                                role = updatedMessages.last().role,
                                content = existingContent
                            )
                        }
                    }
                }
            }

            val responseContent = "text"

            val requestBody = ChatRequestBody2(
                model = "gpt-4o-2024-08-06",
                messages = updatedMessages,
                temperature = 1.0,
                response_format = mapOf("type" to responseContent),
                stream = true
            )

            return api.createAIContentStream2(
                "Bearer $apiKey",
                requestBody
            )
        } catch (e: Exception) {
            // Failures are printed and rethrown, so the caller receives the original exception.
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Sends a chat completion, not an image request. The system prompt comes from a string
     * resource and prompt becomes the single user message. response_format json_object asks the
     * model for JSON, and max_tokens caps the reply at 4096. There is no try block, so exceptions
     * reach the caller directly.
     */
    override fun streamImageResponse(context: Context, prompt: String, apiKey: String): Call<ResponseBody> {
        val systemPrompt = context.resources.getString(R.string.auto_generate_message_system_prompt)
        val jobName = prompt

        val messages = listOf(
            Message(role = "system", content = systemPrompt),
            Message(role = "user", content = jobName)
        )

        val responseContent = "json_object"
        val aiModel = "gpt-4.1-mini"

        val requestBody = ChatRequestBody(
            model = aiModel,
            messages = messages,
            temperature = 1.0,
            max_tokens = 4096,
            response_format = mapOf("type" to responseContent),
            stream = true
        )

        return api.createAIContentStream(
            "Bearer $apiKey",
            requestBody
        )
    }

    /**
     * Unlike the streaming methods, execute() runs the request on the calling thread and blocks
     * until the response arrives.
     */
    override fun requestDallEImage(model: String, prompt: String, apiKey: String): DallEResponseBody? {
        try {
            // n is left null and quality is fixed at standard, so only model and prompt come from
            // the caller.
            val requestBody = DallERequestBody(
                model = model,
                prompt = prompt,
                n = null,
                quality = "standard"
            )

            val response = api.generateImage(
                "Bearer $apiKey",
                requestBody
            ).execute()

            // A non-2xx status returns null without logging; an exception is logged and also
            // returns null, so callers get the same null in both cases.
            if(response.raw().isSuccessful) {
                return response.body()
            }
        } catch (e: Exception) {
            android.util.Log.e("DALL-E", "generateImageFromPrompt: ${e.localizedMessage}")
            e.printStackTrace()
            return null
        }
        return null
    }

    /**
     * Picks one of two request shapes by model: o4-mini goes to createAIContentStreamO3 with
     * MessageO3 entries, and every other model goes to createAIContentStream2 with Message2
     * entries.
     */
    override suspend fun sendChatMessage(
        model: String,
        messages: List<Message>,
        chat: Chat?,
        attachments: List<File?>,
        apiKey: String
    ): Call<ResponseBody> {
        try {
            val updatedMessages = messages.map { message ->
                Message2(
                    role = message.role,
                    content = listOf(
                        Content(type = "text", text = message.content)
                    )
                )
            }.toMutableList()

            // The MessageO3 list is built only for o4-mini and never receives attachments; for any
            // other model it is empty.
            val updatedMessages4O_3 = if (model == "o4-mini") {
                messages.map { message ->
                    MessageO3(
                        role = message.role,
                        content = listOf(
                            Content03(type = "text", text = message.content)
                        )
                    )
                }.toMutableList()
            } else {
                emptyList()
            }

            // Attachments are only sent to models other than gpt-4.1-mini and o4-mini
            if (model != "gpt-4.1-mini" && model != "o4-mini") {
                if (chat != null && chat.files != null) {
                    chat.files.forEachIndexed { index, attachmentType ->
                        val attachment = attachments.getOrNull(index)
                        if (attachment != null) {
                            // A PDF becomes a text part holding only the extracted text, with no
                            // label, placed ahead of the typed message.
                            if (attachmentType.fileType == "application/pdf") {
                                val extractedText = decryptFiles(attachment)

                                val existingContent = updatedMessages.last().content.toMutableList()
                                existingContent.add(
                                    0,
                                    Content(
                                        type = "text",
                                        text = extractedText
                                    )
                                )

                                updatedMessages[updatedMessages.size - 1] = Message2(
                                    role = updatedMessages.last().role,
                                    content = existingContent
                                )
                            } else {
                                // Base64.NO_WRAP keeps the encoded data on one line, so no line
                                // breaks end up inside the data URL.
                                val base64String = Base64.encodeToString(
                                    attachment.readBytes(),
                                    Base64.NO_WRAP
                                )

                                // Every non-PDF file, not only images, is sent as image_url with a
                                // data URL built from its declared fileType, e.g.
                                // data:image/png;base64,... Each attachment is inserted at index
                                // 0, so files [report.pdf, photo.png] turn the last message into
                                // [image, PDF text, typed text].
                                val existingContent = updatedMessages.last().content.toMutableList()
                                existingContent.add(
                                    0,
                                    Content(
                                        type = "image_url",
                                        image_url = ImageUrl(
                                            url = "data:${attachmentType.fileType};base64,$base64String"
                                        )
                                    )
                                )

                                updatedMessages[updatedMessages.size - 1] = Message2(
                                    role = updatedMessages.last().role,
                                    content = existingContent
                                )
                            }
                        }
                    }
                }
            }

            val responseContent = "text"
            val aiModel = model

            // Both request bodies are built on every call, but only the one matching model is sent
            // below.
            val requestBody4o_3 =  ChatRequestBodyO3(
                model = aiModel,
                messages = updatedMessages4O_3,
                temperature = 1.0,
                response_format = mapOf("type" to responseContent),
                stream = true
            )

            val requestBody = ChatRequestBody2(
                model = aiModel,
                messages = updatedMessages,
                temperature = 1.0,
                response_format = mapOf("type" to responseContent),
                stream = true
            )

            // The same model string selects the endpoint, so any model name other than exactly
            // o4-mini uses the Message2 request.
            return if(model == "o4-mini") {
                api.createAIContentStreamO3(
                    "Bearer $apiKey",
                    requestBody4o_3
                )
            } else{
                api.createAIContentStream2(
                    "Bearer $apiKey",
                    requestBody
                )
            }
        } catch (e: Exception) {
            // Failures are logged with their message, printed and rethrown unchanged to the
            // caller.
            Log.e("GPT", "getCreateAIChatStream: ${e.localizedMessage}")
            e.printStackTrace()
            throw e
        }
    }


}
