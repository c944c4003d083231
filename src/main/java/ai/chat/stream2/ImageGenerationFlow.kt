/*
 * Turns a text prompt into image results by collecting the flow from SimpleImageCoroutine, built
 * with the receiver's answerState, into this flow's collector.
 */
package ai.chat.stream2

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ai.chat.stream2.StreamStateResetter as RemoteCreateAIChatUseCase

fun RemoteCreateAIChatUseCase.generateImageFromPrompt(
    model: String,
    prompt: String,
    apiKey: String
): Flow<Resource<EmittedAIChatItem>> = flow {
    try {
        val flow = SimpleImageCoroutine(this@generateImageFromPrompt.answerState, model, prompt, apiKey)

        // The caller sees exactly the items that flow produces, in order, with no Loading added
        // here.
        flow.collect(this)
    } catch (e: Exception) {
        Log.e("RemoteCreateAIChatUseCase", "Error in image generation: ${e.message}")
        throw e
    }
}.catch { e ->
    if (e !is Exception) throw e
    emit(Resource.Error(e.message ?: "Görsel üretim hatası"))
}
