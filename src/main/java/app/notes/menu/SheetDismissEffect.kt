package app.notes.menu

import androidx.compose.material3.SheetState as X0_2

/**
 * Suspend function, so callers launch it from a coroutine scope.
 */
suspend fun SheetDismissEffect (modalSheetState: X0_2) {
    modalSheetState.hide()
}
