package app.insertplan

import androidx.compose.material3.SheetState as B_2

/**
 * Same one-line body as the other close-sheet continuations.
 */
suspend fun closeSheetThirdContinuation(
    sheetState: B_2
) {
    sheetState.hide()
}
