package app.notes.menu

import X.X0_2

/**
 * Suspend function, so callers launch it from a coroutine scope.
 */
suspend fun SheetDismissEffect (modalSheetState: X0_2) {
    modalSheetState.c()
}
