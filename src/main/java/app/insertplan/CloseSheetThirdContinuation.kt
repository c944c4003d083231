/*
 * Hides the bottom sheet and suspends until the animation ends.
 */
package app.insertplan

import androidx.compose.material3.SheetState

suspend fun closeSheetThirdContinuation(
    sheetState: SheetState
) {
    sheetState.hide()
}
