/*
 * Resets weekly plans when its broadcast arrives. After the base GoAsyncReceiver handling, it
 * books the next weekly reset. Then, on an IO coroutine, it loads plans, keeps those whose
 * planType is "weekly", passes them to the imported processWeeklyPlans and logs any exception.
 */
package com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan

import alarms2.AlarmScheduler
import alarms2.GoAsyncReceiver
import alarms2.processWeeklyPlans
import android.content.Context
import android.content.Intent
import android.util.Log
import app.common.Resource
import app.plans2.GetPlansUseCase
import app.usecase.plan.UpdatePlanUseCase
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ResetWeeklyTasksReceiver : GoAsyncReceiver(){
    companion object{
        const val DEFAULT_VALUE = 0
    }
    /**
     * Must be assigned before a broadcast arrives, or reading it throws
     * UninitializedPropertyAccessException, which the catch below logs.
     */
    lateinit var getPlanUseCase:GetPlansUseCase
    lateinit var planUpdater:UpdatePlanUseCase
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        context?.let {
            AlarmScheduler.scheduleWeeklyReset(it)
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                try {
                    // The outer call is the member below, which takes a callback. The inner call
                    // gets a list, so it resolves to the imported function. Null data skips it.
                    processWeeklyPlans { plans -> plans?.let { processWeeklyPlans(it) } }
                }catch (e:Exception){
                    // failures while resetting are logged
                    Log.e("ResetWeeklyTasksReceiver", "Weekly plan reset failed", e)
                }finally {
                    // Cancels this broadcast's own scope whether or not the work failed.
                    scope.cancel()
                }
            }
        }
    }
    suspend fun processWeeklyPlans(onPlans: suspend (List<Plan>?) -> Unit) {
        val result = getPlanUseCase.getPlans(true, true)
        when (result) {
            is Resource.Success -> onPlans(result.data?.filter { plan -> plan.planType == "weekly" })
            is Resource.Error -> { }
            is Resource.Loading -> { }
        }
    }



}
