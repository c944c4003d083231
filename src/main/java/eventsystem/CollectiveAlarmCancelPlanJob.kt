/*
 * Cancels the reminder alarms of one plan's steps. run collects the plan flow for the given id and
 * hands each emitted Resource to the private collector. Holding the view model's mutex, the
 * collector decodes the plan's big steps from JSON. For every small step whose reminder is on, it
 * cancels the broadcast alarm keyed by that step's alarm id. run suspends until the flow
 * completes, and each emission repeats the cancellation.
 */
package eventsystem

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.AlarmReceiverPlan
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.sync.withLock
import app.common.JsonConverters
import app.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class CollectiveAlarmCancelPlanJob(
    private val viewModel: EventSystemViewModel,
    private val planId: Int
) {
    /**
     * Each emission is handled under viewModel.mutex, so it never interleaves with other code that
     * locks the same mutex.
     */
    private class PlanAlarmCollector(private val viewModel: EventSystemViewModel) :
        FlowCollector<Resource<Plan>> {
        override suspend fun emit(value: Resource<Plan>) {
            viewModel.mutex.withLock {
                when(value) {

                    is Resource.Success-> {
                        value.data?.let {
                            val stepsBig = JsonConverters.jsonToStepBigPlanList(
                                it.stepsbigs ?:return
                            )
                            stepsBig.forEach { bigPlan ->
                                bigPlan.stepssmall.forEach { smallPlan ->
                                    if (smallPlan.reminderStatus){
                                        // The alarm id is the request code. AlarmManager matches
                                        // the pending intent by request code plus an intent aimed
                                        // at the same receiver class, and extras are ignored, so
                                        // both must match the ones used when the alarm was set.
                                        val id = smallPlan.alarmID

                                        val context = viewModel.appContext
                                        val intentAlarm = Intent(
                                            context,
                                            AlarmReceiverPlan::class.java
                                        )
                                        // These flags do not take part in matching. They only
                                        // decide how the pending intent is created or updated
                                        // here.
                                        val pending = if (Build.VERSION.SDK_INT >= 24) {
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        } else {
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        }

                                        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                                        manager.cancel(
                                            PendingIntent.getBroadcast(
                                                context,
                                                id,
                                                intentAlarm,
                                                pending
                                            )
                                        )
                                    }

                                }

                            }

                        }
                    }

                    is Resource.Error<*> -> {
                        // Error and loading results are only printed, and no alarm is touched for
                        // them.
                        println(value.message)
                    }

                    is Resource.Loading<*> -> {
                        println(value.message)
                    }
                }

            }
        }
    }

    suspend fun run() {
        // Suspends the caller until the plan flow stops emitting.
        viewModel.getPlanFlowWithIDUseCase(this.planId).collect(PlanAlarmCollector(this.viewModel))
    }


}
