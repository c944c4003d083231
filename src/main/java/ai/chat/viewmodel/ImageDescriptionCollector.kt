/*
 * Folds one streamed image-description result into the view model. A success adds the item's token
 * count to fCoinSpent, sets isDocumentReceived and appends the body to a Ref owned by the caller,
 * so repeated calls build one text; errors are only logged.
 */
package ai.chat.viewmodel

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import kotlin.jvm.internal.Ref

internal class ImageDescriptionCollector(
    private val result: Resource<EmittedAIChatItem>,
    private val viewModel: AIChatsViewModel,
    private val accumulatedText: Ref.ObjectRef<String>,
) {
    fun collect() {
        when (result) {
            is Resource.Success -> {
                result.data?.let { emittedChatItem ->
                    val cF = viewModel.uiState.value.fCoinSpent
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        fCoinSpent = emittedChatItem.tokenCount + cF,
                        isDocumentReceived = true
                    )
                    accumulatedText.element += emittedChatItem.body
                }

            }

            is Resource.Error -> {
                Log.d("IMAGE_DESCRIPTION", "IMAGE DESCRIPTION ERROR: ${result.message}")
            }

            is Resource.Loading -> {

            }
        }
    }
}
