package app.insertplan

import androidx.compose.ui.focus.FocusRequester as B_2

/**
 * Only gives focus back to the requester (B_2.c, requestFocus).
 */
suspend fun closeSheetSecondContinuation(
    sheetState: B_2
) {
    sheetState.requestFocus()
}
