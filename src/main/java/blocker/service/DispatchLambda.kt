/*
 * Runs one of several screen callbacks picked by caseId, casting four untyped captured values to
 * the types that case expects; any other caseId throws. Three cases handle a tap on a list item
 * against the shared selection state of EventSystemViewModel. While a transaction is active the
 * tap does nothing; in selection mode (eventSignal) it adds or removes the item's id string in
 * eventList; otherwise it opens the item's screen. The other cases delete selected items for the
 * current pager tab, start a Google sign-in request, and reset a list of notification days.
 */
package blocker.service

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest as C_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import archive.ArchiveViewModel
import app.join.JoinViewModel
import androidx.compose.runtime.MutableFloatState as h0_2
import androidx.compose.runtime.MutableState as t0_2
import app.plan.reminder.PlanActionCallback
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.EditAppBlockerActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.data.files.NotificationDay
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.schedule.StoredSettings
import app.compose.focus.SignInEffect
import model.snapshot.ItemSnapshot
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import trash.state.TrashViewModel
import trash.item.TrashItem
import java.security.MessageDigest
import java.util.UUID

// Shared body for several UI callbacks; caseId selects which one runs.
class DispatchLambda(
    val firstCaptured: Any?,
    val secondCaptured: Any?,
    val thirdCaptured: Any?,
    val fourthCaptured: Any?,
    val caseId: Int
) : Function0<Any?> {
    /**
     * The constructor is public and checks nothing. The caller must pass the values in the order
     * and types the chosen case casts to, or a ClassCastException is thrown here.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val state = firstCaptured as State<EventSystemState>
                val viewModel = secondCaptured as EventSystemViewModel
                val settings = thirdCaptured as StoredSettings
                val context = fourthCaptured as Context
                // Blockers are keyed in eventList by sortIndex as a string, so sortIndex 5 is
                // selected as "5".
                if (!state.value.transactionActive) {
                    if (state.value.eventSignal) {
                        viewModel.onEvent(FocsEvent.OpenEventSignal)
                        // The trailing else belongs to the pinned check. A pinned blocker is never
                        // added or removed and shows a toast instead; an unpinned one is added
                        // when absent and removed when present.
                        if (!settings.pinned) if (!state.value.eventList.contains(settings.sortIndex.toString())) viewModel.onEvent(
                            FocsEvent.AddItem(settings.sortIndex.toString())
                        ) else viewModel.onEvent(
                            FocsEvent.RemoveItem(settings.sortIndex.toString())
                        )
                        else Toast.makeText(context, R.string.activeSession, Toast.LENGTH_LONG)
                            .show()
                    } else if (!state.value.eventList.contains(settings.sortIndex.toString()) && !state.value.eventSignal) {
                        // Outside selection mode the editor opens only for a blocker whose key is
                        // not in eventList, and the settings object goes along as the "blocker"
                        // extra.
                        val intent = Intent(context, EditAppBlockerActivity::class.java)
                        intent.putExtra("blocker", settings)
                        context.startActivity(intent)
                    }
                }
                return Unit
            }

            // This is the same selection flow as case 6, for an AI chat keyed by chat.id as a
            // string, but the state is cast to a mutable state. The chat travels to its screen as
            // the "aiChat" extra.
            3 -> {
                val state = firstCaptured as t0_2<EventSystemState>
                val viewModel = secondCaptured as EventSystemViewModel
                val chat = thirdCaptured as AIChat
                val context = fourthCaptured as Context
                if (!state.value.transactionActive) {
                    if (state.value.eventSignal) {
                        viewModel.onEvent(FocsEvent.OpenEventSignal)
                        if (!state.value.eventList.contains(chat.id.toString())) viewModel.onEvent(
                            FocsEvent.AddItem(chat.id.toString())
                        ) else viewModel.onEvent(
                            FocsEvent.RemoveItem(chat.id.toString())
                        )
                    } else if (!state.value.eventList.contains(chat.id.toString()) && !state.value.eventSignal) {
                        val intent = Intent(context, AIChatActivity::class.java)
                        intent.putExtra("aiChat", chat)
                        context.startActivity(intent)
                    }
                }
                return Unit
            }

            4 -> {
                val state = firstCaptured as State<TodoState>
                val viewModel = secondCaptured as EventSystemViewModel
                val eventState = thirdCaptured as State<EventSystemState>
                val todoViewModel = fourthCaptured as TodoListViewModel
                when (state.value.pagerID) {
                    "notes" -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_NOTES"))
                    "todos" -> viewModel.onEvent(
                        FocsEvent.DeleteTodoAll(
                            state.value.todoListLive,
                            eventState.value.eventList,
                            PlanActionCallback(3, state, eventState, todoViewModel)
                        )
                    )

                    "plans" -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_PLANS"))

                    "files" -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_FILES"))

                    "aiChats" -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_AICHATS"))

                    else -> viewModel.onEvent(FocsEvent.RemoveItemAll)
                }
                return Unit
            }

            5 -> {
                val loading = firstCaptured as MutableState<Boolean>
                val activity = secondCaptured as Activity
                val scope = thirdCaptured as CoroutineScope
                val authRepository = fourthCaptured as JoinViewModel
                // This is set before any work, so the caller's loading state is true while the
                // request is built and sent.
                loading.value = true

                val credentialHelper = CredentialManager.create(activity)
                // SHA-256 hex digest of a random UUID, used as the sign-in nonce
                val id =
                    UUID.randomUUID().toString().toByteArray(Charsets.UTF_8)
                        .let { MessageDigest.getInstance("SHA-256").digest(it) }
                        .fold("") { str, it -> str + "%02x".format(it) }
                // The nonce above is 32 digest bytes printed as two hex digits each, 64 characters
                // in all. The web client id comes from string resources and must not be empty, or
                // require throws IllegalArgumentException.
                val id2 = activity.getString(R.string.default_web_client_id)

                require(id2.isNotEmpty()) { "serverClientId should not be empty" }
                // The request holds this one option. It is handed to SignInEffect, run in the
                // given scope, together with the credential manager, the activity, the view model
                // and the loading state.
                val googleOption = GetGoogleIdOption(id2, id, false, null, null, false, false)
                val options = ArrayList<GetGoogleIdOption>()
                options.add(googleOption)
                val request = C_2(options.toList())

                scope.launch(
                    block = { SignInEffect(credentialHelper, activity, request, authRepository, loading)() }
                )
                return Unit
            }

            // Identical to case 3, except that the state is read only and not cast to a mutable
            // one.
            6 -> {
                val state = firstCaptured as State<EventSystemState>
                val viewModel = secondCaptured as EventSystemViewModel
                val chat = thirdCaptured as AIChat
                val context = fourthCaptured as Context
                if (!state.value.transactionActive) {
                    if (state.value.eventSignal) {
                        viewModel.onEvent(FocsEvent.OpenEventSignal)
                        if (!state.value.eventList.contains(chat.id.toString())) viewModel.onEvent(
                            FocsEvent.AddItem(chat.id.toString())
                        ) else viewModel.onEvent(
                            FocsEvent.RemoveItem(chat.id.toString())
                        )
                    } else if (!state.value.eventList.contains(chat.id.toString()) && !state.value.eventSignal) {
                        val intent = Intent(context, AIChatActivity::class.java)
                        intent.putExtra("aiChat", chat)
                        context.startActivity(intent)
                    }
                }
                return Unit
            }

            7 -> {
                val day = firstCaptured as ArrayList<NotificationDay>
                val days = secondCaptured as MutableState<MutableList<NotificationDay>>
                val indexes = thirdCaptured as MutableState<MutableList<Int>>
                val scrollState = fourthCaptured as h0_2
                // A fresh copy of the captured list replaces the state value, dropping earlier
                // edits, and each index in indexes then marks that day inactive with no limit.
                // With 7 days and indexes [1, 3], days 1 and 3 are reset and the rest match the
                // captured list. An index outside the list throws IndexOutOfBoundsException.
                days.value = day.toMutableList()
                for (i in indexes.value) {
                    days.value[i] = days.value[i].copy(active = false, targetNotificationLimit = null)
                }
                // The index list is emptied in place and the scroll offset goes back to 0.
                indexes.value.clear()
                scrollState.floatValue = 0.0f
                return Unit
            }

            // Kinds 1, 2 and 8 were other screens' callbacks merged here; the app never builds them.
            else -> throw IllegalArgumentException("No callback of kind $caseId")
        }
    }
}
