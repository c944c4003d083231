package app.insertplan

import t0.B_2

/**
 * Just B_2.c on sheetState; matches the other close-sheet continuations.
 */
suspend fun closeSheetFourthContinuation(
    sheetState: B_2
) {
    B_2.c(sheetState)
}
