package app.insertplan

import androidx.compose.ui.focus.FocusRequester as B_2

/**
 * Only forwards sheetState to B_2.c, like the sibling continuations.
 */
suspend fun closeSheetSecondContinuation(
    sheetState: B_2
) {
    sheetState.requestFocus()
}
