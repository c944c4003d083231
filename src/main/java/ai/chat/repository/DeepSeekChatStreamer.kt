/*
 * Converts chat messages and attached files into a streaming chat-completion request.
 * handleChatRequest gets DeepSeekMessages from buildMessages, wraps them in a body with
 * temperature 1.0 and stream set to true, and passes it to the API with the key as a Bearer token,
 * returning the Call. A final user message, when the chat has files, becomes a list of parts: its
 * own text, text taken from PDF files, and images as base64 JPEG data URLs.
 */
package ai.chat.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import app.ai.chat.extractTextFromPdf as decryptFiles
import app.chat.api.ChatRequestHandler
import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekChatRequestBody
import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekContent
import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekImageUrl
import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekMessage
import com.veldelix.focs.feature_focs.data.remote.deep_seek.api.CreateDeepSeekAPI
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call

class DeepSeekChatStreamer(val api: CreateDeepSeekAPI) : ChatRequestHandler {
  override suspend fun handleChatRequest(
    modelName: String,
    messages: List<Message>,
    chat: Chat?,
    pdfFiles: List<File>,
    apiKey: String
  ): Call<ResponseBody> {
    // Any exception from building the messages or creating the call is logged with its stack trace
    // and then rethrown, so callers still see the failure.
    return try {
      val dsMessages = buildMessages(messages, chat, pdfFiles)
      val dsRequestBody = DeepSeekChatRequestBody(
        model = modelName,
        messages = dsMessages,
        temperature = 1.0,
        stream = true
      )

      Log.d("DeepSeek", "Request: $dsRequestBody")

      api.createChatCompletionStream("Bearer $apiKey", dsRequestBody)
    } catch (e: Exception) {
      Log.e("DeepSeek", "getCreateDeepSeekChatStream: ${e.localizedMessage}")
      e.printStackTrace()
      throw e
    }
  }



  /**
   * Produces one DeepSeekMessage per input message, in input order; an empty messages list yields
   * an empty result.
   */
  suspend fun buildMessages(
    messages: List<Message>,
    chat: Chat?,
    pdfFiles: List<File>
  ): List<DeepSeekMessage> {
    val dsMessages = mutableListOf<DeepSeekMessage>()
    for (message in messages) {
      // The last user message carries the chat's attached files.
      if (message.role == "user" && message == messages.last() && chat?.files?.isNotEmpty() == true) {
        val contentList = mutableListOf<DeepSeekContent>()
        contentList.add(DeepSeekContent(type = "text", text = message.content))

        chat.files?.forEachIndexed { index, storedFile: Files ->
          val physicalFile = pdfFiles.getOrNull(index)
          if (physicalFile != null) {
            // Files whose type is neither application/pdf nor starts with image/ add no part.
            if (storedFile.fileType == "application/pdf") {
              val pdfTextContent = decryptFiles(physicalFile)
              contentList.add(
                DeepSeekContent(
                  type = "text",
                  text = "PDF Content: $pdfTextContent"
                )
              )
            } else if (storedFile.fileType.startsWith("image/")) {
              // An image that fails is logged and left out, and the remaining files are still
              // processed.
              try {
                val originalBitmap =
                  BitmapFactory.decodeFile(physicalFile.absolutePath)
                if (originalBitmap != null) {
                  val compressedStream = ByteArrayOutputStream()

                  // Every image is re-encoded as JPEG at quality 90, so the image/jpeg prefix of
                  // the data URL matches the bytes whatever the source format was.
                  originalBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    compressedStream
                  )
                  val compressedBytes = compressedStream.toByteArray()
                  // NO_WRAP keeps the base64 text free of line breaks, so the data URL stays one
                  // unbroken string.
                  val base64Image =
                    Base64.encodeToString(
                      compressedBytes,
                      Base64.NO_WRAP
                    )

                  val dataUrl = "data:image/jpeg;base64,$base64Image"
                  contentList.add(
                    DeepSeekContent(
                      type = "image_url",
                      image_url = DeepSeekImageUrl(url = dataUrl)
                    )
                  )

                  Log.d("DeepSeek", "Image added: Size=${compressedBytes.size} bytes")
                } else {
                  Log.e(
                    "DeepSeek",
                    "Failed to decode image: ${physicalFile.absolutePath}"
                  )
                }
              } catch (e: Exception) {
                Log.e("DeepSeek", "Error processing image: " + e.message)
              }
            }
          }
        }
        // The message text is always the first part, even when no file could be added.
        dsMessages.add(DeepSeekMessage(role = "user", content = contentList))
      } else {
        // Roles other than system and assistant, including unknown ones, are sent as user.
        val role = when (message.role) {
          "system" -> "system"
          "assistant" -> "assistant"
          else -> "user"
        }
        dsMessages.add(
          DeepSeekMessage(
            role = role,
            content = message.content
          )
        )
      }
    }
    return dsMessages
  }
}
