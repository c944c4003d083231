@file:JvmName("FocusRequests")

package app.actions

import androidx.compose.ui.focus.FocusRequester

/**
 * Java cannot call FocusRequester.requestFocus, whose JVM name is mangled.
 */
fun requestFocus(requester: FocusRequester) {
    requester.requestFocus()
}
