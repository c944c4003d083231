/*
 * Returns whatever runPrimary on the view model's config use case yields.
 */
package app.projects.importing

internal class ImportAiChatsVacuum(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(): Any? = viewModel.getAppConfigUseCase.runPrimary()

}
