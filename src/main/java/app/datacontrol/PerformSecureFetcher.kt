/*
 * Converts the storage use case's Resource result into a nullable PerformSecure. Only Success
 * gives its data; Error and Loading both give null, so callers cannot tell them apart.
 */
package app.datacontrol

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure

class PerformSecureFetcher(
    private val viewModel: DataControlViewModel
) {
    suspend operator fun invoke(): PerformSecure? {
        var secureValue: PerformSecure? = null
        when (val result = viewModel.storageUseCase.fetchSecure()) {
            is Resource.Error -> {}
            is Resource.Loading -> {}
            is Resource.Success -> {
                secureValue = result.data
            }
        }
        return secureValue
    }
}
