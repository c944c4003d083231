/*
 * Animates the sheet to hidden and returns once the hide call finishes.
 */
package app.insertplan

import androidx.compose.material3.SheetState

suspend fun closeSheetFirstContinuation(
    sheetState: SheetState
) {
    sheetState.hide()
}
