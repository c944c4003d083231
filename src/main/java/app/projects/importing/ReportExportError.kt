package app.projects.importing

/**
 * Writes the value to selectionFlow, which exportProjectFile also increments.
 */
internal suspend fun ProjectListViewModel.reportExportError(percent: Int) {
    selectionFlow.value = percent
}
