package app.plans.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.Rules

/** Applies a fetched rules result (and its API keys) to the plans state; Error and Loading leave it unchanged. */
internal fun AuthRepository(result: Resource<Rules>, viewModel: PlansViewModel) {
    if (result is Resource.Success) {
        // The AI plan and title requests read their keys from the state, as the other view models set them.
        viewModel.uiState.value = viewModel.uiState.value.copy(rules = result.data,
            gptAPIKey = result.data?.gptAPIKey ?: "", geminiAPIKey = result.data?.geminiApiKey ?: "")
    }
}
