/*
 * Moves focus to the target of the passed FocusRequester with one plain, non-suspending call.
 */
package app.insertplan

import androidx.compose.ui.focus.FocusRequester as B_2

suspend fun hideSheetAfterSaveContinuation(
    sheetState: B_2
) {
    sheetState.requestFocus()
}
