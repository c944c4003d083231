package app.countries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Types [words] one after another in a colour picked from [colors], blinking a cursor of [cursorShape]
 * between words; the typing loop is [coroutine]. A [pauseDelay] of 0 keeps each word for a second.
 */
@Composable
fun TypewriterText(
    modifier: Modifier, words: List<String>, fontSize: Int, fontWeight: FontWeight, colors: List<Color>,
    maxLines: Int, cursorColor: Color?, letterSpacing: Int, italic: Boolean, cursorShape: Shape,
    charDelay: Long, deleteDelay: Long, pauseDelay: Long, startDelay: Long, showCursor: Boolean,
    onWordTyped: (() -> Unit)?,
) {
    val cycleCount = remember { mutableStateOf(0) }
    val typingDone = remember { mutableStateOf(false) }
    val cursorVisible = remember { mutableStateOf(false) }
    val targetWord = remember { mutableStateOf("") }
    val usedWords = remember { mutableStateOf(emptyList<String>()) }
    val currentColor = remember { mutableStateOf(colors.firstOrNull() ?: Color.Unspecified) }
    val displayedText = remember { mutableStateOf("") }
    val isTyping = remember { mutableStateOf(false) }
    LaunchedEffect(words, colors) {
        delay(startDelay)
        coroutine(
            words, colors, charDelay, if (pauseDelay > 0) pauseDelay else 1000L, deleteDelay, cycleCount, typingDone,
            cursorVisible, targetWord, usedWords, currentColor, displayedText, isTyping
        )
    }
    LaunchedEffect(typingDone.value) { if (typingDone.value) onWordTyped?.invoke() }
    Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text(
            displayedText.value, color = currentColor.value, fontSize = fontSize.sp, fontWeight = fontWeight,
            fontStyle = if (italic) FontStyle.Italic else FontStyle.Normal,
            letterSpacing = if (letterSpacing == 0) TextUnit.Unspecified else letterSpacing.sp, maxLines = maxLines,
        )
        if (showCursor && cursorVisible.value) {
            Box(Modifier.size(4.dp, fontSize.dp).background(cursorColor ?: currentColor.value, cursorShape))
        }
    }
}
