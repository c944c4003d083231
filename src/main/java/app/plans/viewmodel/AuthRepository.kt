package app.plans.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.Rules

/** Applies a fetched rules result to the plans state; Error and Loading leave it unchanged. */
internal fun AuthRepository(result: Resource<Rules>, viewModel: PlansViewModel) {
    if (result is Resource.Success) {
        viewModel.uiState.value = viewModel.uiState.value.copy(rules = result.data)
    }
}
