/*
 * Returns whatever runQuaternary on the view model's config use case yields.
 */
package app.projects.importing

internal class ImportPlanVacuum(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(): Any? = viewModel.getAppConfigUseCase.runQuaternary()

}
