/*
 * Writes the given value directly into the view model's selection flow.
 */
package app.projects.importing


class FilesImportSecondStep(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke(selectionJob: Int) {
        viewModel.selectionFlow.value = selectionJob
    }
}
