/*
 * Requests one generated image for a given prompt, quality and size, and emits a Success carrying
 * the first returned URL or an Error, with no streaming or image-description step.
 */
package ai.chat.stream2

import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class SimpleImageCoroutine(
    private val useCaseContext: UseCaseContext,
    private val prompt: String,
    private val quality: String,
    private val size: String
) {

    suspend fun collect(flowCollector: FlowCollector<Resource<EmittedAIChatItem>>) {
        try {
            // Passes prompt, quality and size in that order.
            val dallEResponse = useCaseContext.repository.requestDallEImage(
                prompt,
                quality,
                size
            )
            if (dallEResponse != null) {
                // Only the first data entry counts; a missing entry or URL becomes "" and emits
                // the error below.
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
            // Any exception from the request or an emit is logged, then its message is included in
            // the emitted error.
            Log.e("DALLE", "Simple image generation error: ${e.message}")
            flowCollector.emit(
                Resource.Error(
                    message = "Görsel üretim hatası: ${e.message}",
                    data = null
                )
            )
        }
    }
}
