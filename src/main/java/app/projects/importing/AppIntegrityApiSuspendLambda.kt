package app.projects.importing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppIntegrityApiSuspendLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() {
            viewModel.refreshAll()

        val networkStatus = withContext(Dispatchers.Main) {
            NetworkStatusSuspendLambda(viewModel).invoke()
        }

        if (networkStatus) {
            viewModel.getPreferenceUseCase.verifyIntegrityAPI(
                viewModel.getAdsUseCase
            ).collect(AppIntegrityCollector(viewModel))
        }
    }
}
