package app.home2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

// Shared callback: index 0 stores the focus flag, the others store the new text value.
class ValueChangeHandler(
    private val index: Int,
    private val state: MutableState<*>
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (index) {
            // For index 0 the value must be a FocusState, otherwise a TextFieldValue. Any other
            // type throws ClassCastException.
            0 -> (state as MutableState<Boolean>).value = (value as FocusState).isFocused
            1 -> (state as MutableState<TextFieldValue>).value = value as TextFieldValue
            else -> (state as MutableState<TextFieldValue>).value = value as TextFieldValue
        }
    }
}
