package app.projects.importing

import util.ClickableHelper

class FilesImportFirstStep(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke(startTime: Int) {
        // Forwards startTime to ClickableHelper for the projects refresh flow, with null as the
        // third argument.
        ClickableHelper.updateValue(startTime, viewModel.projectsRefreshFlow, null)
    }
}
