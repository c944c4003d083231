/*
 * An extension on ResetWeeklyTasksReceiver that, for each plan in turn, decodes the stepsbigs
 * JSON, clears every step's flags, re-encodes the list and passes the plan to the receiver's
 * planUpdater.
 */
package alarms2

import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.ResetWeeklyTasksReceiver
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan

import java.util.ArrayList

import app.common.jsonToStepBigPlanList
import app.common.stepBigPlanListToJson

// Planların tüm adımlarını tamamlanmamış olarak sıfırlar ve kaydeder.
suspend fun ResetWeeklyTasksReceiver.processWeeklyPlans(plans : List<Plan>?) {
    if(plans != null) {
        plans.forEach {plan->
            var stepsbigs: ArrayList<StepBigPlan> = plan.stepsbigs?.jsonToStepBigPlanList() ?: arrayListOf()

            stepsbigs.forEach { stepBigPlan ->
                stepBigPlan.done = false
                stepBigPlan.stepssmall.forEach { stepSmallPlan ->
                    stepSmallPlan.isCompleted = false
                }
            }
            plan.stepsbigs = stepsbigs.stepBigPlanListToJson()
            planUpdater(plan)
        }
    }
}
