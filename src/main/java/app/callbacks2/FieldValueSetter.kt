/*
 * Stores its one argument, or a value derived from it, into target, with branch choosing the cast:
 * 0 stores a TextFieldValue, 1 a FocusState's isFocused flag, 2 the constant true, 3 a File, and
 * any other branch a TextFieldValue kept only if short enough. Every branch returns Unit.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import java.io.File

/**
 * Single-argument callback that writes into [target]; [branch] selects how the argument is handled.
 */
class FieldValueSetter(
    @JvmField val branch: Int,
    @JvmField val target: MutableState<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (branch) {
            0 -> {
                // A wrong argument type throws ClassCastException here and in branches 1, 3 and
                // else.
                val value = o as androidx.compose.ui.text.input.TextFieldValue
                target.value = value
                return Unit
            }
            1 -> {
                target.value = (o as androidx.compose.ui.focus.FocusState).isFocused
                return Unit
            }
            2 -> {
                // The argument is never read, so null is accepted.
                target.value = true
                return Unit
            }
            3 -> {
                target.value = o as File
                return Unit
            }
            else -> {
                val value = o as androidx.compose.ui.text.input.TextFieldValue
                // Input longer than 200 characters is ignored
                if (value.text.length <= 200) {
                    target.value = value
                }
                return Unit
            }
        }
    }
}
