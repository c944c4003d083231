package app.plans.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collects for the life of the scope, so every emission replaces the state with the newest plan.
 */
fun PlansViewModel.getLatestPlan() {
    viewModelScope.launch {
        planRepository.getAllPlansFlow(_uiState.value.encrypted).collect { data ->
            withContext(Dispatchers.Main) {
                if (data is Resource.Success<*>) {
                    try {
                        // Safe casts mean an empty list, data that is not a list, or a last
                        // element that is not a PlanInfo leaves the state unchanged.
                        val latestPlan = (data.data as? List<*>)?.lastOrNull() as? PlanInfo
                        latestPlan?.let {
                            _uiState.value = _uiState.value.copy(
                                gptExplainPlanOne = it.gptExplainPlanOne,
                                gptExplainPlanTwo = it.gptExplainPlanTwo,
                                askMessages = it.questions,
                                answerMessages = it.answers,
                                shouldLoadSavedPlan = true
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
