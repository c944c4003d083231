/*
 * Runs one of several click side effects, picked by kind, with two untyped values that invoke
 * casts to what that kind needs. Kind 0 marks the selected small step of a reminder plan complete
 * and saves the plan on the IO dispatcher; 1 flips the export signal; 2 drops an imported file URI
 * from the chat; 3 opens the note editor with a chat's text; 4 hands HTTP/2 settings to a
 * connection's listener; any other kind checks exact-alarm permission.
 */
package app.plan.reminder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import ai.chat.viewmodel.AiChatIntent
import ai.chat.viewmodel.AIChatsViewModel as AiChatsViewModel
import app.common.jsonToStepBigPlanList
import app.common.stepBigPlanListToJson
import app.projects.importing.ProjectState as ProjectListUiState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.UiEvent
import app.reminder.ReminderPlanEvent as ReminderPlanIntent
import app.reminder.ReminderPlanState
import app.reminder.ReminderPlanViewModel
import app.reminder.UpdatePlanCoroutine
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Settings

class PlanSideEffect(
    val kind: Int,
    val lock: Any,
    val lock1: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = lock as State<*>
                val viewModel = lock1 as ReminderPlanViewModel
                // A missing plan, selected big step or small step ends the click with nothing
                // done.
                val plan = (state.value as ReminderPlanState).plan ?: return
                val selectedBigPlan = (state.value as ReminderPlanState).stepBigPlan ?: return
                val stepSmallPlan = (state.value as ReminderPlanState).stepSmallPlan ?: return

                val stepBigList = (state.value as ReminderPlanState).stepBigList
                // The steps are looked up again in the current list, the big one by timeStamp and
                // the small one by alarmID, so the changes land on the objects held in
                // stepBigList.
                val bigPlan = stepBigList?.firstOrNull { it.timeStamp == selectedBigPlan.timeStamp }
                val list = bigPlan?.stepssmall
                val smallPlan = if (bigPlan == null || list == null) {
                    null
                } else {
                    list.firstOrNull { it.alarmID == stepSmallPlan.alarmID }
                }
                // Only a step whose reminder is still on gets completed; otherwise the click does
                // nothing.
                if (bigPlan != null && smallPlan != null && smallPlan.reminderStatus) {
                    // Custom plans don't repeat, so their reminder is cleared once done.
                    if (plan.planType == "custom") {
                        smallPlan.reminderStatus = false
                        smallPlan.dateValue = ""
                        smallPlan.timeValue = ""
                    }

                    smallPlan.isCompleted = true
                    // The completed step is written into a fresh list at its alarmID index, and
                    // that list then replaces stepssmall.
                    val smallPlans = bigPlan.stepssmall.toMutableList()
                    val alarmID = smallPlan.alarmID
                    val smallIndex = bigPlan.stepssmall.indexOfFirst { it.alarmID == alarmID }
                    smallPlans[smallIndex] = smallPlan

                    bigPlan.stepssmall = smallPlans

                    val stepsbigs = plan.stepsbigs
                    // The plan keeps its big steps as JSON, so they are decoded, the one with the
                    // same timeStamp is replaced, and the list is encoded back; a null stepsbigs
                    // stays null.
                    val bigPlans =
                        if (stepsbigs != null) stepsbigs.jsonToStepBigPlanList(
                        ).toMutableList() else null
                    val timeStamp = bigPlan.timeStamp
                    val number: Int? = bigPlans?.indexOfFirst { it.timeStamp == timeStamp }
                    if (number != null) {
                        bigPlans?.set(number, bigPlan)
                    }
                    plan.stepsbigs = bigPlans?.let { it.stepBigPlanListToJson() }
                    val event = ReminderPlanIntent.UpdatePlan(plan)

                    // viewModelScope ties the save to the view model's lifetime, so the save is
                    // cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = UpdatePlanCoroutine(viewModel, event.plan)
                    )
                }
            }
            1 -> {
                val viewModel = lock as ProjectListViewModel
                val uiState = lock1 as MutableState<*>
                // Sends the negation of the current signal, so each click flips it, for example
                // from false to true.
                viewModel.onEvent(UiEvent.ExportPlansSignal(!(uiState.value as ProjectListUiState).exportPlanSignal))
            }
            2 -> {
                val aIChatsViewModel = lock as AiChatsViewModel
                aIChatsViewModel.onEvent(
                    AiChatIntent.RemoveUriImportFilesAIChats(
                        lock1 as Uri
                    )
                )
            }
            3 -> {
                val context = lock as Context
                val chat = lock1 as Chat
                val intent = Intent(context, EditNoteActivity::class.java)
                intent.putExtra("intentText", chat.body)
                context.startActivity(intent)
            }
            4 -> {
                // Fetches the listener by reflection through its method name, then gives it the
                // settings held in the Ref's element.
                val connection = lock as Http2Connection
                val settingsRef = lock1 as Ref.ObjectRef<*>
                (Http2Connection::class.java.getMethod("getListener\$okhttp").invoke(connection) as Http2Connection.Listener).onSettings(connection, settingsRef.element as Settings)
            }
            else -> {
                val activity = lock as Activity
                val imageBackgroundRes = lock1 as MutableState<Boolean>
                // From API 31 on, exact alarms need the user's permission.
                if (Build.VERSION.SDK_INT >= 31) {
                    val systemService: AlarmManager? =
                        ContextCompat.getSystemService(
                            activity,
                            AlarmManager::class.java
                        )
                    // The flag is set only when exact alarms are allowed; otherwise the settings
                    // screen for this package opens and the flag stays as it was, so another click
                    // is needed after permission is granted.
                    if (systemService != null && systemService.canScheduleExactAlarms()) {
                        imageBackgroundRes.value = true
                    } else {
                        activity.startActivity(
                            Intent(
                                "android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                                Uri.fromParts("package", activity.packageName, null)
                            )
                        )
                    }
                } else {
                    // Below API 31 no permission is needed, so the flag is set at once.
                    imageBackgroundRes.value = true
                }
            }
        }
    }
}
