/*
 * Builds an image prompt from the chat messages, optionally prefixed with a description of
 * attached images, then requests one generated image and emits the outcome to a flow collector.
 * collect joins every message text. When a chat and image files exist, it runs an async block
 * inside coroutineScope and awaits it, so the description is complete before the prompt is built.
 * That block streams a chat completion as "data: " lines until "data: [DONE]" or the end of input,
 * appending each delta's text. A failure while describing is only logged and keeps whatever text
 * had arrived; later failures become Resource.Error items.
 */
package ai.chat.stream2

import app.common.Resource
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatCompletionResponse
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.google.firebase.ai.type.Content
import com.google.gson.Gson
import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ImagePromptCoroutine(
    private val useCaseContext: UseCaseContext,
    private val messages: List<Message>,
    private val chat: Chat?,
    private val imageFiles: List<File>,
    private val chatId: String,
    private val modelName: String
) {

    /**
     * Ends with a Success carrying the first returned image URL, or an Error when the response is
     * null, has no URL, or an exception reaches the outer catch.
     */
    suspend fun collect(flowCollector: FlowCollector<Resource<EmittedAIChatItem>>) {
        // Written by the async child below and read only after await, so the read sees the whole
        // streamed text.
        var imageDescription = ""
        try {
            // Joins all messages, not just the last; for example, "draw a cat" and "in blue"
            // become "draw a cat in blue".
            val lastUserMessage = messages.joinToString(" ") { it.content }
            // With no chat or no files, the description step is skipped and the prompt is the
            // joined messages alone.
            if (chat != null && imageFiles.isNotEmpty()) {
                coroutineScope {
                    // Streams a description of the attached images, which is prepended to the prompt.
                    val imageDescriptionDeferred = async {
                        try {
                            val context = useCaseContext.context
                            val requestContentBuilder = Content.Builder()
                            requestContentBuilder.addText(context.getString(R.string.describe_for_image_desc))
                            // Pairs chat.files by index with imageFiles; a chat file with no file
                            // at its index is skipped, and file types other than the four image
                            // types add nothing.
                            chat.files?.forEachIndexed { index, file ->
                                val fileAtIndex = imageFiles.getOrNull(index) ?: return@forEachIndexed
                                when (file.fileType) {
                                    "image/jpeg" -> {
                                        val bitmap = BitmapFactory.decodeFile(fileAtIndex.absolutePath)
                                        requestContentBuilder.addImage(bitmap)
                                    }
                                    "image/webp" -> {
                                        val bitmap = BitmapFactory.decodeFile(fileAtIndex.absolutePath)
                                        requestContentBuilder.addImage(bitmap)
                                    }
                                    "image/gif" -> {
                                        val bitmap = BitmapFactory.decodeFile(fileAtIndex.absolutePath)
                                        requestContentBuilder.addImage(bitmap)
                                    }
                                    "image/png" -> {
                                        val bitmap = BitmapFactory.decodeFile(fileAtIndex.absolutePath)
                                        requestContentBuilder.addImage(bitmap)
                                    }
                                }
                            }
                            requestContentBuilder.build()

                            // This request carries only the describe instruction; the images reach
                            // the repository through the chat and imageFiles arguments.
                            val descRequest = listOf(
                                Message(
                                    "user",
                                    context.getString(R.string.describe_for_image_desc)
                                )
                            )

                            val response = useCaseContext.repository.streamChatResponse(
                                descRequest,
                                chat,
                                imageFiles,
                                modelName
                            )
                            // A null body or source skips reading and leaves the description
                            // empty; use closes the source when reading stops.
                            response.execute().body()?.source()?.use { source ->
                                val gson = Gson()
                                var endStream = false
                                // Stops at the end of the source or at the DONE marker, whichever
                                // comes first.
                                while (!source.exhausted() && !endStream) {
                                    val line = source.readUtf8Line()
                                    if (line != null) {
                                        // startsWith means a line that continues after the marker
                                        // still ends the stream.
                                        if (line.startsWith("data: [DONE]")) {
                                            endStream = true
                                        } else {
                                            // Strips the SSE prefix, so "data: {json}" becomes
                                            // "{json}"; lines without the prefix are parsed as
                                            // they are.
                                            val content = line.removePrefix("data: ")
                                            // Each line is parsed separately, so a malformed or
                                            // partial chunk is dropped without ending the stream;
                                            // Gson yields null for a blank line, which the safe
                                            // calls below skip.
                                            try {
                                                val resp = gson.fromJson(
                                                    content,
                                                    ChatCompletionResponse::class.java
                                                )
                                                // Appends delta text in arrival order; deltas "A
                                                // red" and " car" give "A red car".
                                                resp?.choices?.forEach { choice ->
                                                    choice.delta?.content?.let {
                                                        imageDescription += it
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // Parse hatası - devam et
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Only logged here, so the image request still runs with whatever
                            // description was collected, possibly none.
                            Log.e("DALLE", "Image description error: ${e.message}")
                        }
                    }
                    // Awaited before coroutineScope returns, so the prompt below never sees a
                    // description that is still growing.
                    imageDescriptionDeferred.await()
                }
            }
            Log.d("DALLE", "Image description: $imageDescription")
            // A description "A cat on a sofa" with messages "make it blue" gives "A cat on a sofa
            // make it blue".
            val finalPrompt = if (imageDescription.isNotEmpty()) {
                "$imageDescription $lastUserMessage"
            } else {
                lastUserMessage
            }
            val dallEResponse = useCaseContext.repository.requestDallEImage(
                chatId,
                finalPrompt,
                modelName
            )
            if (dallEResponse != null) {
                // Only the first data entry is used; a missing entry or URL becomes "" and takes
                // the error branch.
                val imageUrl = dallEResponse.data.firstOrNull()?.url ?: ""
                if (imageUrl.isNotEmpty()) {
                    flowCollector.emit(
                        Resource.Success(
                            data = EmittedAIChatItem("", 2000, imageUrl)
                        )
                    )
                } else {
                    flowCollector.emit(
                        Resource.Error(
                            message = "Görsel URL'si alınamadı",
                            data = null
                        )
                    )
                }
            } else {
                flowCollector.emit(
                    Resource.Error(
                        message = "Görsel üretimi başarısız",
                        data = null
                    )
                )
            }

        } catch (e: Exception) {
            // Catches failures from the image request and from emitting, and passes the exception
            // message into the emitted error.
            Log.e("DALLE", "Error: ${e.message}")
            flowCollector.emit(
                Resource.Error(
                    message = "DALL-E Hatası: ${e.message}",
                    data = null
                )
            )
        }
    }
}
