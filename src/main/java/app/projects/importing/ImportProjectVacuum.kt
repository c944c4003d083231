/*
 * Returns whatever runQuinary on the view model's config use case yields.
 */
package app.projects.importing

internal class ImportProjectVacuum(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(): Any? = viewModel.getAppConfigUseCase.runQuinary()

}
