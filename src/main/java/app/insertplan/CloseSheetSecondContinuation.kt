package app.insertplan

import t0.B_2

/**
 * Only forwards sheetState to B_2.c, like the sibling continuations.
 */
suspend fun closeSheetSecondContinuation(
    sheetState: B_2
) {
    B_2.c(sheetState)
}
