package app.scheduler.api

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import app.blocker.viewmodel.AppStatus
import app.blocker.viewmodel.StatusViewModel

/** A tap on the element takes the focus away from any text field, which also hides the keyboard. */
fun Modifier.clearFocusOnTap(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
}

/** Click handlers of the apps screen; kind 1 reads the installed apps again. */
class DialogDismissLambda(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as StatusViewModel).onRefresh(AppStatus.Refresh())
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
