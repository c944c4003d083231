/*
 * Pushes a start-time value into the view model's projects refresh flow.
 */
package app.projects.importing


class FilesImportFirstStep(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke(startTime: Int) {
        viewModel.projectsRefreshFlow.value = startTime
    }
}
