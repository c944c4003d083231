package app.scheduler

import androidx.compose.ui.focus.FocusRequester

/** Gives the focus back to the field that held it before the picker opened. */
fun restoreFocus(requester: FocusRequester) {
    requester.requestFocus()
}
