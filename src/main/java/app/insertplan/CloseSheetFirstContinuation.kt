package app.insertplan

import androidx.compose.material3.SheetState as B_2

/**
 * Identical body to the other close-sheet continuations; change together.
 */
suspend fun closeSheetFirstContinuation(
    sheetState: B_2
) {
    sheetState.hide()
}
