/*
 * Implements one no-argument click handler whose behaviour is chosen by variant, with up to three
 * captured values held in first, second and third and cast to the types that variant expects.
 * Invoking it reads Compose state and then updates that state, sends events to a view model,
 * launches a coroutine effect or starts an activity. Every branch returns Unit. A mismatch between
 * the variant and the captured values' types shows up only when invoke runs, as a
 * ClassCastException. Variants 0 through 12 each have their own branch, and every other value
 * falls through to the plan-step removal branch.
 */
package app.selravio.ui

import kotlinx.coroutines.CoroutineScope as G_2
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import apps.AppInfo as MoreInfo
import app.billing.subscription.SubscriptionEvent
import app.billing.subscription.SubscriptionState
import app.billing.subscription.SubscriptionViewModel
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.chat.events.FilesViewModel
import eventsystem.FocsEvent as EventSystemAction
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import app.files.ui.FilesEffects
import app.compose.animation.StringFormatter
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel
import theme.AppIcons
import app.selravio.ui2.TodoListEffects
import app.compose.ToastUtils
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.todo.viewmodel.TodoListViewModel
import androidx.compose.runtime.MutableState as a1_2
import androidx.compose.runtime.MutableIntState as i0_2
import androidx.compose.runtime.MutableState as k0_2
import androidx.compose.runtime.State as k1_2
import androidx.compose.runtime.MutableState as t0_2
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.features.options.webview.views.WebViewActivity

class ClickActionLambda : () -> Any? {
    /**
     * Selects the branch in invoke; either constructor sets it once and it never changes
     * afterwards.
     */
    @JvmField
    val variant: Int

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(variant: Int, state: k0_2<*>, second: Any?, third: Any?) {
        // This constructor takes the Compose state as its second argument but stores it in first,
        // so callers pass arguments in a different order than the fields are declared.
        this.variant = variant
        this.second = second
        this.first = state
        this.third = third
    }

    /**
     * Fills the same four fields as the other constructor; the two differ only in parameter order
     * and in that one's typed state parameter.
     */
    constructor(first: Any?, variant: Int, second: Any?, third: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Captured values are read at call time, not at construction, so each State yields its current
     * value every time the handler fires.
     */
    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val enabled: k1_2<*> = first as k0_2<*>
                @Suppress("UNCHECKED_CAST")
                val dialogState = second as k0_2<Boolean>
                val activity = third as Activity
                // Opens the dialog only when the enabled state holds true; otherwise the dialog
                // state is left untouched and a short toast is shown instead.
                if (enabled.value as Boolean) {
                    dialogState.value = true
                } else {
                    ToastUtils.showToast(activity, 2131887363, activity, 0)
                }
                Unit
            }
            1 -> {
                val viewModel = first as GBlockerViewModel
                val app = second as MoreInfo
                // The third state acts as a toggle reading: true means the app is currently
                // listed, so the click removes it, and false adds it; only the package name is
                // sent in either case.
                if ((third as k1_2<*>).value as Boolean) {
                    viewModel.handleEvent(BlockerAction.RemoveAppBlackList(app.packageName))
                } else {
                    viewModel.handleEvent(BlockerAction.AddAppBlackList(app.packageName))
                }
                Unit
            }
            2 -> {
                val context = second as Context
                val adminActive: k1_2<*> = first as k0_2<*>
                val adminComponent = third as ComponentName
                // Requests activation through the platform ADD_DEVICE_ADMIN intent with the admin
                // component and an explanation string; when the admin state already reads true, no
                // intent is sent and a long toast is shown.
                if (!(adminActive.value as Boolean)) {
                    val intent = Intent("android.app.action.ADD_DEVICE_ADMIN")
                    intent.putExtra("android.app.extra.DEVICE_ADMIN", adminComponent)
                    intent.putExtra("android.app.extra.ADD_EXPLANATION", context.getString(2131886400))
                    context.startActivity(intent)
                } else {
                    StringFormatter.showToast(context, 2131886398, context, 1)
                }
                Unit
            }
            3 -> {
                val clipboard = first as androidx.compose.ui.platform.ClipboardManager
                val chat = second as Chat
                val context = third as Context
                // Copies the chat body as an AnnotatedString with no styling, then confirms with a
                // short toast.
                clipboard.setText(androidx.compose.ui.text.AnnotatedString(chat.body))
                StringFormatter.showToast(context, 2131887367, context, 0)
                Unit
            }
            4 -> {
                val viewModel = second as AIChatsViewModel
                @Suppress("UNCHECKED_CAST")
                val selectedModel = first as k0_2<String>
                val selectedIcon = third as i0_2
                // The label and icon are set before the event, and the event's second argument
                // reads selectedModel.value after the assignment, so it carries the new label
                // rather than the previous one.
                selectedModel.value = "DALL-E 3"
                selectedIcon.intValue = AppIcons.DallE3.iconRes
                viewModel.onEvent(AiChatIntent.ChangeChatAIModel("dall-e-3", selectedModel.value))
                Unit
            }
            5 -> {
                val joinState = first as k1_2<*>
                val viewModel = second as JoinViewModel
                val context = third as Context
                // A completed secure action is checked before the network; the toast appears only
                // when both are false.
                if ((joinState.value as JoinState).performSecureActionCompleted) {
                    viewModel.handleEvent(AuthEvent.ChangeView("signUp"))
                } else if ((joinState.value as JoinState).networkStatus) {
                    viewModel.handleEvent(AuthEvent.PerformSecureAction("signUp"))
                } else {
                    StringFormatter.showToast(context, 2131886250, context, 0)
                }
                Unit
            }
            6 -> {
                val context = first as Context
                val chatState = second as k1_2<*>
                val viewModel = third as AIChatsViewModel
                val intent = Intent(context, SubscriptionActivity::class.java)
                // All three extras are read from the chat state before the view-model events below
                // are sent, so whatever those events change in the state cannot alter the intent
                // already built.
                intent.putExtra("intentSubscriptionType", (chatState.value as AIChatState).intentSubscriptionType)
                intent.putExtra("back", (chatState.value as AIChatState).backSubscriptionStatus)
                // The compulsoryApex extra is added only on an exact match with "apex"; any other
                // type, including a different letter case, starts the activity without it.
                if ((chatState.value as AIChatState).intentSubscriptionType == "apex") {
                    intent.putExtra("compulsoryApex", true)
                }
                context.startActivity(intent)
                // These three events go out in this order after startActivity has been called; the
                // last one passes false to the insufficient-FCoin dialog signal.
                viewModel.onEvent(AiChatIntent.SubsFcoinIntentClean)
                viewModel.onEvent(AiChatIntent.SubscriptionIntent())
                viewModel.onEvent(AiChatIntent.InsufficientFCoinDialogSignal(false))
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val dialogState = first as k0_2<Boolean>
                val context = second as Context
                val title = third as String
                // The dialog state is set to false before the web view activity is started, so the
                // dialog is already closing when the new screen opens.
                dialogState.value = false
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("url", "https://app.example/contact/")
                context.startActivity(intent)
                Unit
            }
            8 -> {
                val viewModel = second as TodoDetailViewModel
                @Suppress("UNCHECKED_CAST")
                val selectedMode = first as k0_2<String>
                val selectedIcon = third as i0_2
                // The displayed mode is the upper-case "VISION", while the event sends the
                // lower-case "vision"; the two strings are set separately, and neither is derived
                // from the other.
                selectedMode.value = "VISION"
                selectedIcon.intValue = AppIcons.Vision.iconRes
                viewModel.onEvent(SummaryAction.ChangeTodoCreationSummaryMode("vision"))
                Unit
            }
            9 -> {
                val limit = first as i0_2
                val subscriptionState = second as k1_2<*>
                val viewModel = third as SubscriptionViewModel
                val rules: Rules? = (subscriptionState.value as SubscriptionState).rules
                // Falls back to 0 when the subscription state has no rules: rules == null gives a
                // limit of 0, and rules with apexSemiannualLimit 3 give 3. The limit is written
                // before the subscription-type event is sent.
                limit.intValue = if (rules != null) rules.apexSemiannualLimit else 0
                viewModel.onEvent(SubscriptionEvent.ChangeSubscriptionType("apex_6months:apex-6months-basic-plan"))
                Unit
            }
            10 -> {
                val scope = second as G_2
                val sheetState = first as k0_2<*>
                val viewModel = third as TodoListViewModel
                // launch returns at once and its Job is not kept, so the handler returns Unit
                // before the sheet effect finishes, and nothing here can cancel that effect.
                scope.launch(block = TodoListEffects.CloseSheetEffect(viewModel, sheetState, null) as suspend G_2.() -> Unit)
                Unit
            }
            11 -> {
                val viewModel = first as EventSystemViewModel
                val notes = second as List<*>
                val eventState: a1_2<*> = third as t0_2<*>
                // Events are sent in a fixed order: the process start first, then the archive of
                // every note in the list together with the event list read from the state at this
                // moment, and last the dialog with type ARCHIVE.
                viewModel.onEvent(EventSystemAction.StartEventProcess())
                viewModel.onEvent(EventSystemAction.ArchiveNoteAll(notes as List<com.veldelix.focs.feature_focs.domain.model.notes.Note>, (eventState.value as EventSystemState).eventList))
                viewModel.onEvent(EventSystemAction.OpenEventDialog(eventType = "ARCHIVE"))
                Unit
            }
            12 -> {
                val scope = second as G_2
                val sheetState = first as k0_2<*>
                val viewModel = third as FilesViewModel
                // Follows the same pattern as variant 10 with a different effect; here the effect
                // takes sheetState before the view model.
                scope.launch(block = FilesEffects.HideTodoVideoEffect(sheetState, viewModel, null) as suspend G_2.() -> Unit)
                Unit
            }
            else -> {
                // Reached by variant 13 and by any other value outside 0..12; it resets the offset
                // to 0 dp before asking the view model to remove the step.
                @Suppress("UNCHECKED_CAST")
                val offsetState = first as k0_2<androidx.compose.ui.unit.Dp>
                val viewModel = second as PlansViewModel
                val step = third as StepSmallPlan
                offsetState.value = androidx.compose.ui.unit.Dp(0f)
                viewModel.onIntent(PlanIntent.RemoveStepSmallPlan(step))
                Unit
            }
        }
    }
}
