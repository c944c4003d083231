/*
 * Coroutine block that sets whether a URL is shown and, when one is given, which URL, in the view
 * model's UI state.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class GoUrl(
    private val viewModel: AIChatsViewModel,
    private val enabled: Boolean,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        var uiState = viewModel.uiState
        // When url has length zero the previous goUrl is kept, so only showUrl changes.
        uiState.value = uiState.value.copy(
            showUrl = enabled,
            goUrl = if (url.length == 0) uiState.value.goUrl else url
        )
    }
}
