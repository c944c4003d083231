/*
 * Coroutine block that writes the manual flag into the manuelScrolling field of the view model's
 * UI state, leaving other fields unchanged.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class ManualScrolling(
    private val viewModel: AIChatsViewModel,
    private val manual: Boolean
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        var uiState = viewModel.uiState
        uiState.value = uiState.value.copy(
            manuelScrolling = manual
        )
    }
}
