package app.plans.viewmodel

import com.veldelix.focs.feature_focs.domain.model.plans.Plan

class InsertPlanJob(
    private val viewModel: PlansViewModel,
    private val plan: Plan
) {

    suspend fun insert() {
        // Mutates the caller's plan with the current encrypted flag first.
        plan.encrypted = viewModel.uiState.value.encrypted
        viewModel.projectRepository.fetchDuration(plan)
    }
}
