/*
 * Drains the shared history queue, feeding each polled string's characters into the summary one by
 * one with a 5 ms pause.
 */
package focs.explorer.viewmodel

import kotlinx.coroutines.delay

class ProcessTextQueueCoroutine(val viewModel: FocsExplorerViewModel) {
    suspend operator fun invoke() {
        var text: String? = null
        while (viewModel.history.isNotEmpty()) {
            // Polls under the queue's lock; null or empty strings are skipped.
            text = synchronized(viewModel.history) { viewModel.history.poll() }
            if (!text.isNullOrEmpty()) {
                // Append one character at a time to get a typing effect
                for (char in text) {
                    delay(5)
                    viewModel.uiState.value =
                        viewModel.uiState.value.copy(summaryText = viewModel.uiState.value.summary + char)
                }
            }
        }
    }
}
