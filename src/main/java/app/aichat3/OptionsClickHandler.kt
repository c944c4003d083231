/*
 * A single click handler whose four untyped slots are read according to `id`, so one class can
 * serve several buttons. Id 0 launches the chat delete action. Id 1 launches the dashboard start
 * action. Id 2 routes the blocked-websites row by network, account and subscription state. Any
 * other id handles a tap on a notification blocker. Each branch casts the slots in a fixed order.
 * A caller that fills them differently gets a ClassCastException only when the click runs, not
 * when the handler is built.
 */
package app.aichat3

import ai.chat.viewmodel.AIChatState
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.data.files.FileRecord as NotificationBlocker
import com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.list.AppBlockerListActivity
import com.veldelix.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditLanreLix
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import dashboard.DashboardActions
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import feature.FeatureController
import app.todo.viewmodel.TodoViewAction as HomeEvent
import app.todo.viewmodel.TodoListUiState as HomeState
import app.todo.viewmodel.TodoListViewModel as HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.openActivity

/**
 * The slots hold the values for the chosen id in the order that its branch casts them.
 */
class OptionsClickHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int
) : () -> Unit {
    /** The project tools sheet's "blocked websites" row (id 2): the page's state, context, view model and stored premium flag. */
    constructor(state: State<HomeState>, context: Context, viewModel: HomeViewModel, offlineAccess: Pair<*, *>) :
        this(state, context, viewModel, offlineAccess, 2)

    override fun invoke() {
        when (id) {
            0 -> {
                val scope = first as CoroutineScope
                val event_system_viewmodel = second as EventSystemViewModel
                val aichatstate = third as MutableState<AIChatState>
                val bottomsheetstate = fourth as SheetState
                // `launch` returns at once, so the click does not wait for the delete action or
                // the sheet to hide.
                scope.launch(
                    block = DeleteOptionsAction(event_system_viewmodel, aichatstate, bottomsheetstate, null)
                )
            }
            1 -> {
                val scope = first as CoroutineScope
                val homeState = second as State<HomeState>
                val homeViewModel = third as HomeViewModel
                val featureController = fourth as FeatureController
                // As with id 0, the action runs on the given scope and is not awaited.
                scope.launch(
                    block = DashboardActions.Start(homeViewModel, homeState, featureController, null)
                )
            }
            2 -> {
                val homeState = first as State<HomeState>
                val context = second as Context
                val homeViewModel = third as HomeViewModel
                val offlineAccess = fourth as Pair<*, *>
                // Online, the route depends on the signed-in user; offline, it depends only on the
                // stored pair.
                if (homeState.value.networkStatus) {
                    if (homeState.value.user != null) {
                        // Access needs at least one of the three subscription flags and `hanging`
                        // equal to false. For example, lifetime true with hanging false opens the
                        // list, and lifetime true with hanging true falls through to the hanging
                        // signal.
                        if ((homeState.value.user!!.apexSubscription ||
                                    homeState.value.user!!.zenithSubscription ||
                                    homeState.value.user!!.lifetime) &&
                            homeState.value.user!!.hanging == false
                        ) {
                            openActivity(context, AppBlockerListActivity::class.java)
                            // The return skips the hanging and subscription events below.
                            return
                        }
                        // A user without access who is hanging gets the hanging signal; every
                        // other user without access gets the direct subscription prompt.
                        if (homeState.value.user!!.hanging == true) {
                            homeViewModel.onEvent(HomeEvent.HangingSignal(true))
                        } else {
                            homeViewModel.onEvent(HomeEvent.SubscriptionIntent(true, intentType = "direct", back = false))
                        }
                    } else {
                        // With no user, the join screen opens on its sign-up view with `back` set
                        // to false.
                        val i = Intent(context, JoinActivity::class.java)
                        i.putExtra("view", "signUp")
                        i.putExtra("back", false)
                        context.startActivity(i)
                    }
                } else if (!(offlineAccess.first as Boolean)) {
                    // Offline, a false first element sends the subscription prompt. A true first
                    // element opens the blocker list with no account checks.
                    homeViewModel.onEvent(HomeEvent.SubscriptionIntent(true, intentType = "direct", back = false))
                } else {
                    openActivity(context, AppBlockerListActivity::class.java)
                }
            }
            else -> {
                val eventState = first as State<EventSystemState>
                val event_system_viewmodel = second as EventSystemViewModel
                val blocker = third as NotificationBlocker
                val context = fourth as Context
                // While an event is processing, taps do nothing.
                if (!eventState.value.isProcessing) {
                    if (eventState.value.selectionMode) {
                        // The selection signal is sent even for protected blockers, before the toggle.
                        event_system_viewmodel.onEvent(FocsEvent.OpenEventSignal)
                        // Protected blockers cannot enter the selection; a long toast built from a
                        // string resource is shown instead.
                        if (!blocker.isProtected) {
                            // Selection is toggled by the blocker's id as a string. For id 7, a
                            // list without "7" gets AddItem("7"), and a list that already has it
                            // gets RemoveItem("7").
                            if (!eventState.value.eventList.contains(blocker.id.toString())) {
                                event_system_viewmodel.onEvent(FocsEvent.AddItem(blocker.id.toString()))
                            } else {
                                event_system_viewmodel.onEvent(FocsEvent.RemoveItem(blocker.id.toString()))
                            }
                        } else {
                            Toast.makeText(context, context.getString(2131886121), Toast.LENGTH_LONG).show()
                        }
                    } else if (!eventState.value.eventList.contains(blocker.id.toString()) &&
                        !eventState.value.selectionMode
                    ) {
                        // Outside selection mode, a blocker whose id is not in the event list
                        // opens the edit screen, with the blocker passed as the "nBlocker" extra.
                        val i = Intent(context, EditLanreLix::class.java)
                        i.putExtra("nBlocker", blocker)
                        context.startActivity(i)
                    }
                }
            }
        }
    }
}
