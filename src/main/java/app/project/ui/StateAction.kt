/*
 * Holds three more click handlers in one function object, with kind choosing the branch.
 * mutableState, first, second and third are cast to whatever types that branch expects. The
 * secondary constructor builds kind 1 from named arguments and reorders them into the slots. Kind
 * 0, and every kind other than 0 or 1, must be built with the primary constructor.
 */
package app.project.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import alarms2.AlarmScheduler
import app.blocker.timelimit.UseLimitRulesDismiss
import app.bottomsheet.AccessController
import app.menu.ui.PinToggleEffect
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import app.schedule.DaySchedule
import androidx.compose.material3.SheetState
import app.projects.importing.ProjectState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One class for several handlers, chosen by kind.
class StateAction(
    private val kind:Int,
    private val mutableState:MutableState<*>,
    private val first:Any?,
    private val second:Any?,
    private val third:Any?):()->Unit
{
    // Puts allDays in mutableState, the callback in first, the scope in second and the sheet
    // controller in third, matching the casts in branch 1.
    constructor(
        onDaysSelected:(List<DaySchedule>)-> Unit,
        scope:CoroutineScope,
        allDays:MutableState<*>,
        sheetState:AccessController
    ) : this(1, allDays, onDaysSelected, scope, sheetState)

    override fun invoke()
    {
        when(kind)
        {
            0 ->
            {
                val planViewModelState1 = first as State<PlanState>
                val state1 = second as Context
                val viewModel1 = third as PlansViewModel
                val showPermissionDialog1 = mutableState as MutableState<Boolean>

                // Three cases. A non-weekly plan with steps shows the dialog. An empty plan is
                // switched to weekly with the weekly template and a weekly reset. A weekly plan
                // with steps is left unchanged.
                if(planViewModelState1.value.planTypeSingle != "weekly" && planViewModelState1.value.planBigStepListLive.isNotEmpty()){
                    showPermissionDialog1.value = true
                }
                else if(planViewModelState1.value.planBigStepListLive.isEmpty()){
                    // The reset is scheduled with the Context from second before the type change
                    // is sent.
                    AlarmScheduler.scheduleWeeklyReset(state1)
                    viewModel1.onEvent(PlanIntent.ChangePlanType("weekly"))
                    viewModel1.onEvent(PlanIntent.UpdateBigPlanList(planViewModelState1.value.templatePlanBigStepListLiveWeekly))
                }
            }
            1 ->
            {
                val showPermissionDialog1= first as (List<DaySchedule>)-> Unit
                val scope1= second as CoroutineScope
                val sheetState1= third as AccessController
                val allDays1= mutableState as MutableState<List<DaySchedule>>

                // Keeps only active days, in their original order; seven days with two active
                // yields a two-item list.
                val activeDays = ArrayList<DaySchedule>()

                for(day in allDays1.value){
                    if(day.active){activeDays.add(day)}
                }

                // The callback runs synchronously, before UseLimitRulesDismiss starts in its
                // coroutine.
                showPermissionDialog1(activeDays)

                scope1.launch { UseLimitRulesDismiss(sheetState1) }
            }
            else ->
            {
                val context1= first as CoroutineScope
                val viewModel1= second as ProjectListViewModel
                val sheetState1= third as SheetState
                val state1= mutableState as MutableState<ProjectState>

                // PinToggleEffect runs in a coroutine launched in the given scope, and invoke
                // returns without waiting for it.
                context1.launch { PinToggleEffect(state1, viewModel1, sheetState1) }

            }
        }
    }
}
