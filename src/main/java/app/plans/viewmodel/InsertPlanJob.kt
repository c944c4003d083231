package app.plans.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class InsertPlanJob(
    private val viewModel: PlansViewModel,
    private val plan: Plan
) {

    suspend fun insert() {
        // Mutates the caller's plan with the current encrypted flag first.
        plan.encrypted = viewModel.uiState.value.encrypted
        val inserted = viewModel.projectRepository.fetchDuration(plan)
        // The editor keeps the row it inserted, read back by its id, so its next saves update that row.
        val id = (inserted as? Resource.Success)?.data ?: return
        val stored = viewModel.projectRepository.repository.getPlanById(id.toInt()).first()
        withContext(Dispatchers.Main) { viewModel.uiState.value = viewModel.uiState.value.copy(planSingle = stored) }
    }
}
