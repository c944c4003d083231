package app.projects.importing

internal class NetworkStatusSuspendLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke(): Boolean {

        return viewModel.uiState.value.networkStatus
    }
}
