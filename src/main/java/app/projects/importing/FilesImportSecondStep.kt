package app.projects.importing

import util.ClickableHelper

class FilesImportSecondStep(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke(selectionJob: Int) {
        // Forwards selectionJob to ClickableHelper for the selection flow, with null as the third
        // argument.
        ClickableHelper.updateValue(selectionJob, viewModel.selectionFlow, null)
    }
}
