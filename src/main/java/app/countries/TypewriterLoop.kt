package app.countries

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Appends one character of the text per step, waiting between steps, then reports completion
suspend fun TypewriterLoop(
    text: String,
    delayMillis: Long,
    onFinished: () -> Unit,
    index: MutableIntState,
    displayedText: MutableState<String>,
) {
    while (index.intValue < text.length) {
        displayedText.value = displayedText.value + text[index.intValue]
        index.intValue = index.intValue + 1
        // Also waits after the last character, and cancellation here skips onFinished.
        delay(delayMillis)
    }

    onFinished()
}
