package app.countries

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs forever and only ends when the calling scope is cancelled. Each round blinks the cursor,
 * types a random word one character at a time, pauses, then deletes it.
 */
internal suspend fun CoroutineScope.coroutine(
    words: List<String>,
    colors: List<Color>,
    charDelay: Long,
    pauseDelay: Long,
    deleteDelay: Long,
    cycleCount: MutableState<Int>,
    typingDone: MutableState<Boolean>,
    cursorVisible: MutableState<Boolean>,
    targetWord: MutableState<String>,
    usedWords: MutableState<List<String>>,
    currentColor: MutableState<Color>,
    displayedText: MutableState<String>,
    isTyping: MutableState<Boolean>
) {
    // An empty list returns before any state is touched; words.random() would otherwise throw
    // NoSuchElementException.
    if (words.isEmpty()) return
    cycleCount.value = 0
    typingDone.value = false

    while (true) {
        // Six toggles at 250 ms each give 1.5 s of blinking before each word.
        if (cycleCount.value < 6) {
            cursorVisible.value = !cursorVisible.value // Blink
            cycleCount.value = cycleCount.value + 1
            delay(500 / 2)
        } else {
            cursorVisible.value = false // Hide cursor during typing
            var word: String
            do {
                word = words.random()
            } while (usedWords.value.contains(word) && !usedWords.value.containsAll(words))

            // Only the last three picks are kept, so a word cannot come up again until three other
            // words have been typed, unless every word in the list is already among them.
            usedWords.value = (usedWords.value + word).takeLast(3)
            targetWord.value = word
            // colors must not be empty, or random() throws.
            currentColor.value = colors.random()

            // Typing each character of the word
            for (char in targetWord.value) {
                displayedText.value += char
                delay(charDelay)
            }

            typingDone.value = true
            delay(pauseDelay)

            // Deleting
            isTyping.value = true
            while (displayedText.value.isNotEmpty()) {
                displayedText.value = displayedText.value.dropLast(1)
                delay(deleteDelay)
            }

            isTyping.value = false
            // Resetting the counter starts the blink phase again before the next word.
            cycleCount.value = 0
            typingDone.value = false
        }
    }
}
