package app.projects.importing

/**
 * Flags the state as exporting and clears any earlier completion flag.
 */
internal fun ProjectListViewModel.exportStartedState() {
    _state.value = _state.value.copy(
        isExporting = true,
        exportCompleted = false
    )
}
