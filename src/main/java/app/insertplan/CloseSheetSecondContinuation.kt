package app.insertplan

import androidx.compose.ui.focus.FocusRequester

/**
 * Only gives focus back to the requester (FocusRequester.c, requestFocus).
 */
suspend fun closeSheetSecondContinuation(
    sheetState: FocusRequester
) {
    sheetState.requestFocus()
}
