package app.insertplan

import t0.B_2

/**
 * Identical body to the other close-sheet continuations; change together.
 */
suspend fun closeSheetFirstContinuation(
    sheetState: B_2
) {
    B_2.c(sheetState)
}
