package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

// Returns the input callback chosen by FIRST_ARG: focus tracking, text limited to 30 characters,
// a boolean toggle, or single-line text.
class FeedBackInputHandler(val FIRST_ARG: Int, val SECOND_ARG: MutableState<*>) :
Function1<Any?, Unit> {

	override fun invoke(NEW_IA: Any?) {
		when (FIRST_ARG)
		{
			0 -> {
				(SECOND_ARG as MutableState<Boolean>).value = (NEW_IA as FocusState).isFocused
			}

			1 -> {
				// An edit that would pass 30 characters is dropped whole, not cut. Pasting 31
				// characters leaves the previous text unchanged.
				if ((NEW_IA as TextFieldValue).text.length <= 30)
					(SECOND_ARG as MutableState<TextFieldValue>).value = NEW_IA
			}

			// NEW_IA is ignored here. Each call flips the flag, so two calls restore it.
			2 -> {
				val toggled = SECOND_ARG as MutableState<Boolean>
				toggled.value = !toggled.value
			}

			else -> {
				// Any edit containing a newline is rejected, including pasted multi-line text.
				if (!(NEW_IA as TextFieldValue).text.contains("\n", false)) {
					(SECOND_ARG as MutableState<TextFieldValue>).value = NEW_IA
				}
			}
		}
	}
}
