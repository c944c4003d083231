package app.insertplan

import t0.B_2

/**
 * Same one-line body as the other close-sheet continuations.
 */
suspend fun closeSheetThirdContinuation(
    sheetState: B_2
) {
    B_2.c(sheetState)
}
