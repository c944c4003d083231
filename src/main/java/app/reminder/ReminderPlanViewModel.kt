/*
 * Builds the reminder screen's state from navigation arguments in the SavedStateHandle, keeps the
 * plan current and saves changes to it. The init block copies in sound, alarmID, the plan with its
 * big steps decoded from JSON, and the chosen big and small steps, each only when its key is
 * present. A plan with an id is then followed through its flow.
 */
package app.reminder

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.jsonToStepBigPlanList
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_flow_with_id.GetPlanFlowWithIDUseCase
import app.usecase.plan.UpdatePlanUseCase
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderPlanViewModel(
    private val planUseCase: UpdatePlanUseCase,
    private val alarmRepository: GetPlanFlowWithIDUseCase,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    @JvmField
    val state = mutableStateOf(ReminderPlanState())

    init {
        val alId = savedStateHandle.get<Int>("id")
        val planStep = savedStateHandle.get<Plan>("plan")
        val stepBig = savedStateHandle.get<StepBigPlan>("stepBigPlan")
        val stepSmall = savedStateHandle.get<StepSmallPlan>("stepSmallPlan")
        val sound = savedStateHandle.get<Boolean>("sound")

        if (sound != null){
            state.value = state.value.copy(
                sound = sound
            )
        }

        alId?.let {
            state.value = state.value.copy(
                alarmID = it
            )
        }

        // A plan without stepsbigs gets an empty list, not null; later flow emissions replace only
        // planSingle, so this list stays as decoded here.
        planStep?.let {plan->
            state.value = state.value.copy(
                planSingle = plan,
                stepBigListLive = plan.stepsbigs?.let {
                    it.jsonToStepBigPlanList()
                }?: listOf()
            )

            plan.id?.let {planId->
                viewModelScope.launch(Dispatchers.IO){
                    // Collection lasts until viewModelScope is cancelled; Error and Loading
                    // emissions leave the state as it is.
                    alarmRepository(planId)
                        .collect{resource->
                            when(resource){
                                is Resource.Error -> {}
                                is Resource.Success -> {
                                    // The flow is collected on the IO dispatcher, so the state
                                    // write is moved to the main thread.
                                    withContext(Dispatchers.Main){
                                        state.value = state.value.copy(
                                            planSingle = resource.data
                                        )
                                    }
                                }
                                is Resource.Loading -> {}
                            }
                        }

                }
            }

        }

        stepBig?.let {
            state.value = state.value.copy(stepBigPlanSingle = it)
        }

        stepSmall?.let {
            state.value = state.value.copy(stepSmallPlanSingle = it)
        }
    }

    fun updatePlan(plan: Plan){
        viewModelScope.launch {
            // Only a Success result sets isCompleted; an Error leaves it false and nothing else
            // reports the failure.
            when(planUseCase.invoke(plan)){
                is Resource.Error -> {}
                is Resource.Success -> {
                    withContext(Dispatchers.Main){
                        state.value = state.value.copy(
                            isCompleted = true
                        )
                    }
                }
                is Resource.Loading -> {}
            }
        }
    }
}
