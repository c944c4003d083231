/*
 * Hides the Material 3 sheet, suspending the caller until it finishes.
 */
package app.insertplan

import androidx.compose.material3.SheetState as B_2

suspend fun closeSheetFifthContinuation(
    sheetState: B_2
) {
    sheetState.hide()
}
