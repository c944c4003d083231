/*
 * Suspends until the given bottom sheet's hide animation completes.
 */
package app.archive.menu

suspend fun archiveOptionsMenuCoroutine(sheetState: androidx.compose.material3.SheetState) {
    sheetState.hide()
}
