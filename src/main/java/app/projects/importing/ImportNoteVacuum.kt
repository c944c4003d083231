/*
 * Returns whatever runTertiary on the view model's config use case yields.
 */
package app.projects.importing

internal class ImportNoteVacuum(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(): Any? =viewModel.getAppConfigUseCase.runTertiary()
}
