package app.datacontrol

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure

class PerformSecureFetcher(
    private val viewModel: DataControlViewModel
) {
    suspend operator fun invoke(): PerformSecure? {
        var secureValue: PerformSecure? = null
        when (val result = viewModel.storageUseCase.fetchSecure()) {
            is Resource.Error2 -> {}
            is Resource.Loading2 -> {}
            is Resource.Success2 -> {
                secureValue = result.data
            }
        }
        return secureValue
    }
}
