/*
 * Gives the same tap-to-URL behaviour as ClickableTextInputHandler and also flips toggleState on
 * each tap that finds a layout, by handing onTap to a kind 0 BlockerServiceLambda.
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

public final class ClickableTextToggleHandler(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val textLayout: MutableState<TextLayoutResult?>,
    private val text: AnnotatedString,
    private val onClick: Function1<String, Unit>,
    private val fallbackUrl: String?,
    private val toggleState: MutableState<Boolean>
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        // A new lambda is built each time this pointer block runs; the cast succeeds because the
        // class implements Function1 and its generic types are erased, and kind 0 returns Unit.
        detectTapGestures(
            onTap = BlockerServiceLambda(scope, isLoading, textLayout, text, onClick, fallbackUrl, toggleState) as (Offset) -> Unit
        )
    }
}
