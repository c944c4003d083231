/*
 * Suspends the caller while the given sheet animates closed.
 */
package app.insertplan

import androidx.compose.material3.SheetState as B_2

suspend fun closeSheetFourthContinuation(
    sheetState: B_2
) {
    sheetState.hide()
}
