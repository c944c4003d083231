package app.projects.importing

/**
 * Publishes export progress by writing the percent into projectsRefreshFlow.
 */
internal suspend fun ProjectListViewModel.reportExportProgress(percent: Int) {
    projectsRefreshFlow.value = percent
}
