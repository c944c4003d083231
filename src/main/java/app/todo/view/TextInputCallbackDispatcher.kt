package app.todo.view

import androidx.compose.runtime.MutableIntState as i0_2
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel

/**
 * caseIndex picks the branch. Cases 2 and 3, library code merged in, throw; the other branches return
 * Unit.
 */
class TextInputCallbackDispatcher(val captured: Any, val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (caseIndex) {
            0 -> {
                val state = captured as i0_2
                val it = value as androidx.compose.ui.layout.LayoutCoordinates
                // The height sits in the low 32 bits of the packed size
                state.intValue = it.size.height
            }
            1 -> {
                val onValueChange = captured as Function1<Any?, Any?>
                val newValue = value as String
                // Keeps only digits and spaces
                val builder = StringBuilder()
                // For example, "12a 3-4" becomes "12 34". isDigit also accepts non-ASCII Unicode
                // digits.
                for (ch in newValue) {
                    if (ch.isDigit() || ch == ' ') {
                        builder.append(ch)
                    }
                }
                onValueChange(builder.toString())
            }
            2 -> {
                throw UnsupportedOperationException("kind $caseIndex")
            }
            3 -> {
                throw UnsupportedOperationException("kind $caseIndex")
            }
            else -> {
                val viewModel = captured as FilesViewModel
                val it = value as androidx.compose.ui.input.key.KeyEvent
                // The received value is not read. Any call only switches the open-file signal off.
                viewModel.onEvent(AiChatEvent.OpenFileSignal(false))
            }
        }
        return Unit
    }
}
