/*
 * Decides on each click whether an action may run. Ungated actions always run. Gated ones check
 * state and network, then sign-in, then subscription flags, and otherwise open sign-up, prompt for
 * a subscription or send HangingSignal.
 */
package app.ui5

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

internal class SubscriptionGate(
    val checkSubscription: Boolean,
    val state: State<TodoListUiState?>?,
    val onAllowed: () -> Unit,
    val viewModel: TodoListViewModel?,
    val context: Context,
    val prefs: Pair<Boolean, String?>
) : () -> Unit {
    override fun invoke() {
        if (!checkSubscription) {
            onAllowed()
            return
        }

        val state = state?.value

        // Without a usable ui state, the stored premium flag decides
        if (state == null || !state.networkStatus) {
            if (prefs.first) {
                onAllowed()
            } else {
                viewModel?.onAction(TodoViewAction.SubscriptionIntent(true, intentType = "direct", back = false))
            }
            return
        }

        val user = state.user

        // When online with no user, the action does not run; the sign-up view of JoinActivity
        // opens instead.
        if (user == null) {
            Intent(context, JoinActivity::class.java).apply {
                putExtra("view", "signUp")
                putExtra("back", false)
            }.also { context.startActivity(it) }
            return
        }

        if (user.apexSubscription || user.zenithSubscription) {
            onAllowed()
            return
        }

        // Because hanging must equal false, a lifetime user whose hanging is true gets
        // HangingSignal, and one whose hanging is null gets the subscription intent.
        if (user.lifetime && user.hanging == false) {
            onAllowed()
            return
        }

            if (user.hanging == true) {
                viewModel?.onAction(TodoViewAction.HangingSignal(true))
            }else{
                viewModel?.onAction(TodoViewAction.SubscriptionIntent(true, intentType = "direct", back = false))
            }
        }
    }
