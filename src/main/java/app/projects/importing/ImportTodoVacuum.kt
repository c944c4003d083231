/*
 * Returns whatever runSenary on the view model's config use case yields.
 */
package app.projects.importing

internal class ImportTodoVacuum(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(): Any? = viewModel.getAppConfigUseCase.runSenary()

}
