/*
 * Suspends until the given bottom sheet has finished hiding.
 */
package app.trash.options

import androidx.compose.material3.SheetState

internal suspend fun hideSheetCoroutine(
    sheetState: SheetState,
) {
    sheetState.hide()
}
