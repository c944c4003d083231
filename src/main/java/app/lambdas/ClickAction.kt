package app.lambdas

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import com.veldelix.focs.R

/** Click handlers of the blocker lists; kind 1 adds the website typed into the text state. */
class ClickAction(
    private val target: Any,
    private val kind: Int,
    private val context: Context,
    private val text: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val site = text.value.text.trim()
                // Nothing typed: ask for a site instead of adding an empty entry.
                if (site.isEmpty()) {
                    Toast.makeText(context, R.string.blocker_enter_item, Toast.LENGTH_SHORT).show()
                } else {
                    (target as GBlockerViewModel).handleEvent(BlockerAction.AddWebBlackList(site))
                    text.value = TextFieldValue("")
                }
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
