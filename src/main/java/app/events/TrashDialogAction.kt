/*
 * Packs several screens' click handlers into one function object. Its integer kind picks the
 * branch, and its three untyped fields are cast to that branch's expected types when it runs.
 * Kinds 0 to 6 each have their own branch, and every other value falls into the coroutine branch.
 * Several branches send an intent to a view model, and others write Compose state, start an
 * Activity, or use the clipboard or stored preferences.
 */
package app.events

import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.bottomsheet.AccessController
import app.compose.animation.StringFormatter
import app.icons.IconResource
import app.insertplan.ClearFlagEffect
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import app.events.setFlagState as setFlag
import app.compose.ComposeNodeUpdater
import app.util2.FontSizePreferences
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.SummaryAction
import focs.explorer.viewmodel.TodoDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import trash.state.TrashState

// Shared click action; `kind` selects which screen's action runs on the three captured values.
class TrashDialogAction(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?
) : () -> Unit {

    /**
     * Casts happen only inside invoke, so a wrong argument order surfaces as a ClassCastException
     * at click time. Generic casts such as State<TrashState> check only the outer type, so a
     * mismatch shows up later, when .value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Same delete as the confirm action in DeleteDialogTrash: processing starts, then the
            // current trash list and selected ids are sent.
            0 -> {
                val eventSystemViewModel = first as EventSystemViewModel
                val stateHolder = second as State<TrashState>
                val stateHolder2 = third as State<EventSystemState>
                eventSystemViewModel.onEvent(FocsEvent.StartEventProcess())
                eventSystemViewModel.onEvent(FocsEvent.DeleteTrashAll(stateHolder.value.trashList.orEmpty(), stateHolder2.value.eventList))
            }
            1 -> {
                val stateHolder3 = first as MutableState<ProjectState>
                val projectListViewModel = second as ProjectListViewModel
                val context = third as Context
                // A signed-in user toggles exportFreeSignal to the opposite of its current value;
                // without a user the branch opens JoinActivity with back set to false instead.
                if (stateHolder3.value.user != null) {
                    projectListViewModel.onEvent(UiEvent.ExportFreeSignal(!stateHolder3.value.exportFreeSignal))
                } else {
                    val intent = ComposeNodeUpdater.createIntent(context, JoinActivity::class.java, "view", "signUp")
                    intent.putExtra("back", false)
                    context.startActivity(intent)
                }
            }
            // Clears the flag passed in third, then stores the size truncated toward zero, so
            // 16.7f is saved as 16 under has_font_size.
            2 -> {
                val fontSizeState = second as MutableFloatState
                (third as MutableState<Boolean>).value = false
                val fontSize = fontSizeState.floatValue.toInt()
                FontSizePreferences.prefs.edit().putInt("has_font_size", fontSize).apply()
            }
            3 -> {
                val aIChatsViewModel = first as AIChatsViewModel
                val mutableState = second as MutableState<String>
                val selectedIcon = third as MutableIntState
                // The display name is set before the event is built, so the event carries
                // "DeepSeek V3" alongside the model id.
                mutableState.value = "DeepSeek V3"
                selectedIcon.intValue = IconResource.DeepSeekLogo.iconRes
                aIChatsViewModel.onEvent(AiChatIntent.ChangeChatAIModel("deepseek-chat", mutableState.value))
            }
            4 -> {
                val context2 = first as Context
                val stateHolder4 = second as State<FocsExplorerState>
                val todoDetailViewModel = third as TodoDetailViewModel
                val intent = Intent(context2, SubscriptionActivity::class.java)
                intent.putExtra("intentSubscriptionType", stateHolder4.value.intentSubscriptionType)
                intent.putExtra("back", stateHolder4.value.backSubscriptionStatus)
                // Only the apex type adds compulsoryApex; every other type sends just the two
                // extras.
                if (stateHolder4.value.intentSubscriptionType == "apex") {
                    intent.putExtra("compulsoryApex", true)
                }
                context2.startActivity(intent)
                // These run after startActivity: they clear the coin-market intent, send a
                // subscription intent and hide the insufficient-coin dialog, in that order.
                todoDetailViewModel.onEvent(SummaryAction.FCoinMarketIntentClean)
                todoDetailViewModel.onEvent(SummaryAction.SubscriptionIntent())
                todoDetailViewModel.onEvent(SummaryAction.InsufficientFCoinDialogSignal(false))
            }
            5 -> {
                val stateHolder5 = first as State<FocsExplorerState>
                val clipboardManager = second as ClipboardManager
                val context3 = third as Context
                val mediaItem: TodoMediaItem? = stateHolder5.value.todoMediaItemSingle
                // Nothing happens without a selected media item; a null url is copied as an empty
                // string and the success toast still shows.
                if (mediaItem != null) {
                    clipboardManager.setText(AnnotatedString(mediaItem.url ?: ""))
                    StringFormatter.showToast(context3, R.string.toast_copy_success, context3, 0)
                }
            }
            6 -> {
                val plansViewModel = first as PlansViewModel
                val stateHolder6 = second as State<PlanState>
                val mutableState2 = third as MutableState<Boolean>
                // Sends the inverse of the current minimalMode, so each click flips it, then
                // clears the passed flag.
                plansViewModel.onEvent(PlanIntent.MinimalMode(!stateHolder6.value.minimalMode))
                setFlag(mutableState2, false)
            }
            else -> {
                val coroutineScope = first as CoroutineScope
                val mutableState3 = second as MutableState<Boolean>
                val accessController = third as AccessController
                coroutineScope.launch { ClearFlagEffect(mutableState3, accessController) }
            }
        }
    }
}
