package app.notes.menu

import androidx.compose.material3.SheetState

/**
 * Hides the sheet, suspending until the hide animation ends.
 */
suspend fun SheetDismissEffect (modalSheetState: SheetState) {
    modalSheetState.hide()
}
