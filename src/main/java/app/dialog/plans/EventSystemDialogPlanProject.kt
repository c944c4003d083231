package app.dialog.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.common.jsonToStepBigPlanList
import app.dialog.ProjectDialog
import app.resources.AppUtils
import app.todo.viewmodel.TodoState
import com.veldelix.focs.R
import eventsystem.EventSystemActions
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

@Composable
fun EventSystemDialogPlanProject(
    uiState: State<TodoState>,
    uiEventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel
) {
    // The context is taken during composition so getString can be called from the effect
    // coroutines below.
    val contextInsideComposableScope = LocalContext.current

    val title = AppUtils.getStringResource(R.string.recycle_bin_activity_any_title)
    val body = AppUtils.getStringResource(R.string.recycle_bin_activity_any_body)

    // The first effect reruns only when the count moves to or from exactly one, not when one
    // single id is swapped for another.
    val displayOne = uiEventSystemState.value.eventList.size == 1

    var dataContent by remember { mutableStateOf("") }

    // Name of the single selected plan (or its first big step), cut to 25 characters
    LaunchedEffect(displayOne) {
        // Only DELETE_PLANS events build a label, and only when plans are loaded.
        if (uiEventSystemState.value.eventList.size == 1 && uiEventSystemState.value.eventType == "DELETE_PLANS") {
            if (uiState.value.projectRelatedPlansLive.isNotEmpty()) {
                val groupNotes = uiState.value.projectRelatedPlansLive.filter { item ->
                    item.id.toString() == uiEventSystemState.value.eventList[0]
                }

                // An unnamed plan shows its first big step plus "..", so a step "Design" becomes
                // "Design..". When the step list is null or empty, or the step name is null, the
                // name is empty.
                val planName = groupNotes[0].planName
                    .ifEmpty {
                        groupNotes[0].stepsbigs?.jsonToStepBigPlanList()?.firstOrNull()?.stepBigName?.plus(
                            ".."
                        )
                    } ?: ""

                // A 40-character plan name keeps its first 25 characters. A name of exactly 25 is
                // kept whole.
                dataContent =
                    if (planName.length >= 25) planName.slice(0..24)
                    else planName
            }
        }
    }

    var message by remember { mutableStateOf("") }
    // Keyed on the whole state object, the message is rebuilt on every state change, progress
    // updates included.
    LaunchedEffect(uiEventSystemState.value) {
        // While processing, the deleting text is shown whatever the event type.
        message = if (uiEventSystemState.value.eventProcessing) {
            contextInsideComposableScope.getString(R.string.recycle_bin_dialog_delete_message_when_deleting)
        } else if (uiEventSystemState.value.eventList.size > 1) {
            contextInsideComposableScope.getString(
                R.string.recycle_bin_activity_delete_several_dialog_message_plan,
                uiEventSystemState.value.eventList.size
            )
        } else {
            // This branch covers both one item and an empty list.
            contextInsideComposableScope.getString(
                R.string.recycle_bin_activity_any_message_obj_plan,
                dataContent
            )
        }
    }

    ProjectDialog(
        title = title,
        body = body,
        textContent = message,
        enabledButton = !uiEventSystemState.value.eventProcessing,
        loadingButton = uiEventSystemState.value.eventProcessing,
        disableDismiss = uiEventSystemState.value.eventProcessing,
        currentSize = uiEventSystemState.value.currentTaskSize,
        maxSize = uiEventSystemState.value.maxTaskSize,
        onNegativeButtonClick = {
            eventSystemViewModel.onActionsDialog(EventSystemActions.DISMISS)
        },
        onPositiveButtonClick = {
            eventSystemViewModel.onActionsDialog(EventSystemActions.DELETE_ALL_SELECTED__PLANS)
        }
    )
}
