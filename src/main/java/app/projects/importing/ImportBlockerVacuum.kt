/*
 * Returns whatever runSecondary on the view model's config use case yields.
 */
package app.projects.importing

internal class ImportBlockerVacuum(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(): Any? = viewModel.getAppConfigUseCase.runSecondary()
}
