package app.archive.menu

/**
 * Only calls c() on the sheet state; no event is sent.
 */
suspend fun archiveOptionsMenuCoroutine(sheetState: X.X0_2) {
    sheetState.c()
}
