package app.insertplan

import t0.B_2

/**
 * Same single B_2.c call as the other close-sheet continuations.
 */
suspend fun closeSheetAfterStepContinuation(
    sheetState: B_2
) {
    B_2.c(sheetState)
}
