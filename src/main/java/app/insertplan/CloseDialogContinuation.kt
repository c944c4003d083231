/*
 * Drops focus through the FocusManager without forcing it while work is pending; when both flags
 * are false it returns with no effect.
 */
package app.insertplan

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager as m

suspend fun closeDialogContinuation(
    isLoading: MutableState<Boolean>,
    isSaving: MutableState<Boolean>,
    stateHolder: m
) {
    // Calls stateHolder.clearFocus(false) only while loading or saving.
    if (isLoading.value || isSaving.value) {
        stateHolder.clearFocus(false)
    }
}
