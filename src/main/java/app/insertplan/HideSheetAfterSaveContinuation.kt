package app.insertplan

import t0.B_2

/**
 * Whole body is one B_2.c call on sheetState; nothing else runs.
 */
suspend fun hideSheetAfterSaveContinuation(
    sheetState: B_2
) {
    B_2.c(sheetState)
}
