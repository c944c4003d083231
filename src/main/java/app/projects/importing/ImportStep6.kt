package app.projects.importing

internal class ImportStep6(private val viewModel: ProjectListViewModel) {
    /**
     * Returns the runSecondary result untyped, so callers must cast it themselves.
     */
    suspend operator fun invoke(): Any? = viewModel.getAppConfigUseCase.runSecondary()
}
