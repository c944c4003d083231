/*
 * Shows the confirmation dialog for deleting plans, driven by the event-system state. One effect
 * works out a display name when exactly one plan is selected. Another picks the confirm-button
 * label from the processing status and the selection count. Both write local state that
 * ProjectDialog reads. Confirming runs ActionHandler kind 0, which starts the event process and
 * requests deletion; dismissing runs NavigateLambda with kind 0.
 */
package app.navigation

import kotlin.text.substring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.common.JsonConverters
import app.dialog.ProjectDialog
import app.plans.viewmodel.PlanState
import app.resources.AppUtils
import androidx.compose.runtime.State
import com.veldelix.focs.R
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun EventDialogPlan(
                    planListState: MutableState<PlanState>,
                    viewModelState: State<EventSystemState>,
                    eventSystemViewModel: EventSystemViewModel,
                   ) {
    // Holds the resolved, possibly shortened plan name used in the single-plan label. It stays
    // empty unless exactly one DELETE event is selected.
    val planName = remember { mutableStateOf("") }
    val context = LocalContext.current
    val dialogTitle = AppUtils.getStringResource(R.string.do_you_want_to_delete_your_plan)
    val dialogText = AppUtils.getStringResource(R.string.you_cant_undo_this_if_your_plan_has_been_)
    val singleTask = viewModelState.value.eventList.size == 1
    // Keyed on singleTask, so it reruns only when the selection switches between exactly one entry
    // and any other count. Swapping one single entry for another does not rerun it.
    LaunchedEffect(singleTask) {

      if(viewModelState.value.eventList.size == 1 && viewModelState.value.eventType == "DELETE") {
        if (planListState.value.planListLive.isNotEmpty()) {
          // Matches plans by comparing each plan's id as a string with the only event-list entry,
          // and takes the first match.
          val data = planListState.value.planListLive.filter { it.id.toString() == viewModelState.value.eventList[0] }[0]

          // When planName is empty, the first big step parsed from stepsbigs is used with ".."
          // appended. If stepsbigs is null or has no steps, the name stays empty.
          val name = data.planName.ifEmpty {
            val planName = data.stepsbigs?.let { JsonConverters.jsonToStepBigPlanList(it) }?.firstOrNull()?.stepBigName?.plus("..") ?: ""

              planName
          }
          // Names of 25 or more characters go through substring with range 0..24; shorter ones are used
          // as is.
          if (name.count() >= 25) {
            // A 40-character name keeps indices 0 through 24, which is 25 characters, with no
            // ellipsis added.
            planName.value = name.substring(0..24).toString()
          } else {
            planName.value = name
          }

        }
      }
    }
    val dialogTitleState =
                         remember {
                                    mutableStateOf("")
                                  }

    // Keyed on the state value itself, so the label is recomputed whenever a new state object
    // arrives.
    LaunchedEffect(viewModelState.value) {


      val title =

                  when {
                         // Processing takes priority over the count. While processing, the label
                         // names the action by eventType, and any value other than DELETE counts
                         // as restoring.
                         viewModelState.value.eventProcessing -> {
                                                                  if (viewModelState.value.eventType == "DELETE") context.getString(R.string.deleting_plan)
                                                                  else context.getString(R.string.restoring_plan)
                                                                }
                         viewModelState.value.eventList.size > 1 -> {
                                                                      context.getString(R.string.delete_plans, viewModelState.value.eventList.size)
                                                                    }
                         else -> {
                                   // Uses whatever planName holds when this effect runs. It is
                                   // still empty if the name effect has not set it.
                                   context.getString(R.string.delete_plan, planName.value)
                                 }
                       }

      dialogTitleState.value = title
    }


    // While processing, the confirm button is hidden and progress shows currentTaskSize against
    // maxTaskSize.
    ProjectDialog(
                  title = dialogTitle,
                  text = dialogText,
                  confirmButtonText = dialogTitleState.value,
                  onConfirm = ActionHandler(
                                            eventSystemViewModel,
                                            planListState,
                                            viewModelState,
                                            0
                                           ),
                  onDismiss = NavigateLambda(
                                             eventSystemViewModel,
                                             0
                                            ),

                  hasConfirmButton = !viewModelState.value.eventProcessing,
                  eventProcessing = viewModelState.value.eventProcessing,
                  currentTaskSize = viewModelState.value.currentTaskSize,
                  totalTasks = viewModelState.value.maxTaskSize,
                  showProgress = viewModelState.value.eventProcessing
                 )
}
