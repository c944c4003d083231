/*
 * Handles taps on laid-out annotated text by opening the URL under the finger. invoke installs a
 * tap detector, and each tap launches openUrl in the supplied scope, so the gesture loop never
 * waits for it. openUrl raises isLoading, maps the tap to a character offset through the stored
 * TextLayoutResult, and passes the first URL annotation there, or else fallbackUrl, to onClick. It
 * lowers isLoading a second later. While textLayout is null, a tap only raises and lowers
 * isLoading.
 */
package app.countries

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public final class ClickableTextInputHandler(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val textLayout: MutableState<TextLayoutResult?>,
    private val text: AnnotatedString,
    private val onClick: Function1<String, Unit>,
    private val fallbackUrl: String?
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each tap launches its own coroutine, so taps less than a second apart run at the same
        // time, and each one lowers isLoading when its own delay ends.
        detectTapGestures(onTap = { offset -> scope.launch { openUrl(offset) } })
    }

    private suspend fun openUrl(offset: Offset) {
        isLoading.value = true
        val value = textLayout.value
        if (value != null) {
            val charOffset = value.multiParagraph.getOffsetForPosition(offset)
            // The zero-width range at charOffset matches only URL-tagged annotations that cover
            // that character.
            val annotation = text.getStringAnnotations("URL", charOffset, charOffset).firstOrNull()
            if (annotation != null) {
                onClick.invoke(annotation.item)
            } else {
                // A tap that hits no URL falls back to fallbackUrl, and nothing is opened when
                // that is null.
                fallbackUrl?.let { onClick.invoke(it) }
            }
        }
        // Keep the loading flag up for a second to debounce repeated taps
        delay(1000L)
        isLoading.value = false
    }
}
