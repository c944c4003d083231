/*
 * Empties pendingEvents and appends each text to aiChatSingleCreatingText, so the text appears
 * gradually.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.delay

suspend fun AIChatsViewModel.processTextQueue() {
    // If poll returns null after this check, continue makes the loop test again.
    while (pendingEvents.isNotEmpty()) {
        val text = synchronized(pendingEvents) {
            pendingEvents.poll()
        } ?: continue

        // Append the text one character at a time
        text.forEachIndexed { index, char ->
            if (index != 0) delay(5)

            // The first character is added with no delay and each later one after 5 ms, so "abc"
            // takes about 10 ms.
            val updatedText = uiState.value.aiChatSingleCreatingText + char

            uiState.value = uiState.value.copy(
                aiChatSingleCreatingText = updatedText
            )
        }
    }
}
