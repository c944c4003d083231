/*
 * Runs one of five callbacks chosen by caseIndex, all sharing one MutableState. Branches write a
 * flag or a text field value into it, read a Color from it to paint a gradient, or hand it to a
 * focus helper. Every branch returns Unit.
 */
package app.todo.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue as D_2
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import helpers.ClickableHelper

class StateUpdateLambda(val caseIndex: Int, val captured: MutableState<Any?>) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (caseIndex) {
            0 -> {
                val it = value as Throwable
                // Any throwable sets the state to true; the throwable itself is not inspected.
                captured.value = true
            }
            1 -> {
                val it = value as D_2
                captured.value = it
            }
            2 -> {
                val it = value as D_2
                captured.value = it
            }
            3 -> {
                val it = value as DrawScope
                val colorStop = Color.Black.copy(alpha = 0.3f)
                // The state must hold a Color here, or the cast throws.
                val color = captured.value as Color
                // Gradient from the translucent stop to the stored color over the height (low 32 bits of the size)
                it.drawRect(
                    Brush.verticalGradient(listOf(colorStop, color), 0.0f,
                        it.size.height),
                )
            }
            else -> {
                ClickableHelper.onFocusChanged(value as FocusState, "focusState", captured)
            }
        }
        return Unit
    }
}
