/*
 * Fetches PerformSecure once, returning its data on success and null otherwise, so a failure looks
 * the same as a success with no data.
 */
package app.projects.importing

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure

class PerformSecureLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke(): PerformSecure? {
        return when (val result = viewModel.getPerformSecureUseCase.fetchSecure()) {
            is Resource.Success -> result.data
            else -> null
        }
    }
}
