package app.insertplan

import t0.B_2

/**
 * Single B_2.c call, identical to the other close-sheet continuations.
 */
suspend fun closeSheetFifthContinuation(
    sheetState: B_2
) {
    B_2.c(sheetState)
}
