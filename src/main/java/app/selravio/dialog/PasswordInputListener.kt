/*
 * Filters text-field edits and flips flags for Compose, writing into the single MutableState given
 * at construction. Text kinds accept an incoming TextFieldValue only when it passes that kind's
 * rule. A rejected edit leaves the state unchanged, so the field keeps showing its previous text.
 * Kinds 6 and 7 ignore the argument and set or toggle a Boolean instead.
 */
package app.selravio.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Shared callback for text fields and focus/toggle states; [kind] selects the behaviour
class PasswordInputListener(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val textFieldValue = p1 as TextFieldValue;
            // Single line and at most 7 characters. Typing an eighth character or pasting text
            // with a newline drops the whole edit rather than trimming it.
            if (!textFieldValue.text.contains('\n') && textFieldValue.text.length <= 7) {
                state.value = textFieldValue
            }
            Unit
        }
        1 -> {
            val textFieldValue = p1 as TextFieldValue;
            // Only the length is capped here, so newlines are accepted as long as the total stays
            // at 100 characters or fewer.
            if (textFieldValue.text.length <= 100) {
                state.value = textFieldValue
            }
            Unit
        }
        // Kinds 2, 3 and 4 and the else branch share this newline-only rule with no length cap.
        2 -> {
            val textFieldValue = p1 as TextFieldValue;
            if (!textFieldValue.text.contains('\n')) {
                state.value = textFieldValue
            }
            Unit
        }
        3 -> {
            val textFieldValue = p1 as TextFieldValue;
            if (!textFieldValue.text.contains('\n')) {
                state.value = textFieldValue
            }
            Unit
        }
        4 -> {
            val textFieldValue = p1 as TextFieldValue;
            if (!textFieldValue.text.contains('\n')) {
                state.value = textFieldValue
            }
            Unit
        }
        5 -> {
            val textFieldValue = p1 as TextFieldValue;
            if (textFieldValue.text.length <= 35) {
                state.value = textFieldValue
            }
            Unit
        }
        6 -> {
            // Sets the flag one way, so repeated calls keep it true.
            state.value = true
            Unit
        }
        7 -> {
            // The state must already hold a Boolean, otherwise this cast throws.
            state.value = !(state.value as Boolean)

            Unit
        }
        else -> {
            val textFieldValue = p1 as TextFieldValue;
            if (!textFieldValue.text.contains("\n")) {
                state.value = textFieldValue
            }
            Unit
        }
    }
}
