/*
 * Implements a no-argument click handler whose action is chosen by kind. The target, context and
 * state objects mean different things in each branch. Each branch casts them to the types it
 * expects, then sends intents or events to a view model, writes Compose state, or starts an
 * activity. The secondary constructor fixes kind 7, so callers only pass the plans view model, a
 * context and the plans state.
 */
package app.actions

import com.veldelix.focs.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import ai.chat.viewmodel.AIChatsViewModel
import app.plans.viewmodel.PlansViewModel
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import app.billing.FCoinMarketViewModel
import app.activity.TodoAlarmScheduler
import app.icons.IconResource
import app.billing.FCoinMarketEvent
import ai.chat.viewmodel.AiChatIntent
import eventsystem.EventSystemViewModel
import eventsystem.EventSystemState
import eventsystem.FocsEvent as EventSystemEvent
import archive.ArchiveState as AiChatsUiState
import app.billing.FCoinMarketState
import app.plans.viewmodel.PlanIntent
import focs.explorer.viewmodel.SummaryAction
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.plans.viewmodel.PlanState as PlansUiState
import feature.todo.reminder.ReminderTodoState as TodoListUiState

class ClickActions(private val target: Any?, private val kind: Int, private val context: Any?, private val state: Any?) : () -> Unit {
    /**
     * The argument order maps vm to target and uiState to state, which matches the casts in branch
     * 7.
     */
    constructor(vm: PlansViewModel, context: Context, uiState: State<PlansUiState>) : this(
        vm, 7, context, uiState
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = target as PlansViewModel
                val focusTarget = context as androidx.compose.ui.focus.FocusRequester
                val keyboardController = state as SoftwareKeyboardController?

                vm.handleEvent(PlanIntent.SearchText(""))
                vm.handleEvent(PlanIntent.SearchSignal(false))

                focusTarget.freeFocus()
                keyboardController?.hide()
            }

            1 -> {
                val coroutineScope = target as CoroutineScope
                val isProgressing = context as MutableState<Boolean>
                val context = state as Context
                // This branch only sets the progress flag to true, inside a coroutine launched on
                // the given scope.
                coroutineScope.launch {
                    isProgressing.value = true
                }
            }

            2 -> {
                val eventSystemViewModel = target as EventSystemViewModel
                val uiState = context as State<AiChatsUiState>
                val state = state as State<EventSystemState>
                // The start event goes first, then the delete, which receives the archive list and
                // the event list as read from both states at click time.
                eventSystemViewModel.onEvent(EventSystemEvent.StartEventProcess())
                eventSystemViewModel.onEvent(EventSystemEvent.DeleteArchiveAll(uiState.value.archiveList, state.value.eventList))
            }

            3 -> {
                val vm = target as AIChatsViewModel
                val lastAIModel = context as MutableState<String>
                val currentModelIcon = state as MutableIntState
                // The label is written first because the intent's aiModel argument is read back
                // from the same state, so both carry the same text. The icon is switched to match.
                lastAIModel.value = "Gemini 2.5 Pro"
                currentModelIcon.intValue = IconResource.GeminiLogo.resId
                vm.handleEvent(AiChatIntent.ChangeChatAIModel(modelName = "gemini-2.5-pro-preview-06-05", aiModel = lastAIModel.value))
            }

            4 -> {
                val vm = target as AIChatsViewModel
                val selectedChat = context as Chat
                val context = state as Context
                // The report is sent with good set to false, then a short toast shows a localized
                // feedback string.
                vm.handleEvent(
                    AiChatIntent.AIChatReportResponse(
                        chat = selectedChat,
                        good = false
                    )
                )
                Toast.makeText(
                    context,
                    context.getString(R.string.feedback_you_for_the_detailed_report),
                    Toast.LENGTH_SHORT
                ).show()
            }

            5 -> {
                val coroutineScope = target as CoroutineScope
                val context = context as Activity
                val todoState = state as State<TodoListUiState>
                // Alarm scheduling runs on the IO dispatcher. invokeOnCompletion finishes the
                // activity once that job ends, whether it completed, failed or was cancelled.
                coroutineScope.launch(Dispatchers.IO) {
                    TodoAlarmScheduler.setAlarmsForCrossDayTodo(
                        context, todoState
                    )
                }.invokeOnCompletion {
                    context.finish()
                }
            }

            6 -> {
                val activity = target as Activity?
                val uiState = context as State<FCoinMarketState>
                val fCoinMarketViewModel = state as FCoinMarketViewModel

                // A null activity makes the click a no-op. A user with no phone number is sent to
                // phone verification instead of continuing the purchase.
                if (activity != null) {
                    if (uiState.value.user?.phoneNumber == null) {
                        activity.startActivity(Intent(activity, PhoneVerificationActivity::class.java))
                    } else {
                        fCoinMarketViewModel.handleEvent(FCoinMarketEvent.ContinueBuy(activity))
                    }
                }
            }

            7 -> {
                val context = context as Context
                val uiState = state as State<PlansUiState>
                val vm = target as PlansViewModel
                // The extras carry the subscription type and the back status. compulsoryApex is
                // added only when the type is exactly "apex"; any other type leaves it absent.
                val intent = Intent(context, SubscriptionActivity::class.java)
                intent.putExtra("intentSubscriptionType", uiState.value.intentSubscriptionType)
                intent.putExtra("back", uiState.value.backSubscriptionStatus)
                if(uiState.value.intentSubscriptionType == "apex"){
                    intent.putExtra("compulsoryApex", true)
                }
                context.startActivity(intent)
                // After the subscription screen starts, three intents follow in order: clear the
                // market intent, send SubscriptionIntent, and hide the insufficient-FCoin dialog.
                vm.handleEvent(PlanIntent.FCoinMarketIntentClean)
                vm.handleEvent(PlanIntent.SubscriptionIntent())
                vm.handleEvent(PlanIntent.InsufficientFCoinDialogSignal(false))
            }

            else ->{
                val uiState = target as State<FocsExplorerState>
                val vm = context as TodoDetailViewModel
                val showMiniPly = state as MutableState<Boolean>

                // With no player the click does nothing. Otherwise playWhenReady is set to the
                // opposite of isPlaying, the player goes to the view model, and the mini player is
                // shown.
                uiState.value.player?.let {
                    val isPlaying = it.isPlaying()
                    uiState.value.player?.setPlayWhenReady(!isPlaying)
                    vm.onEvent(SummaryAction.SetPlayerItem(uiState.value.player!!))
                    showMiniPly.value = true
                }
            }
        }
    }
}
