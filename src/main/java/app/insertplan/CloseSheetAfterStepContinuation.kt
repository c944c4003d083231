/*
 * Suspends until the sheet's hide animation completes or is cancelled.
 */
package app.insertplan

import androidx.compose.material3.SheetState as B_2

suspend fun closeSheetAfterStepContinuation(
    sheetState: B_2
) {
    sheetState.hide()
}
