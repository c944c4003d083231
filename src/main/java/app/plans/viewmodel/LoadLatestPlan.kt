/*
 * Collects planRepository for the current encrypted flag and passes each emitted value, on the
 * main dispatcher, to runJob wrapped in a LatestPlanJob.
 */
package app.plans.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PlansViewModel.getLatestPlan() {
    viewModelScope.launch {
        planRepository(uiState.value.encrypted).collect { data ->
            withContext(Dispatchers.Main) {
                runJob(LatestPlanJob(data, this@getLatestPlan, null))
            }
        }
    }
}
