/*
 * Runs one of five actions, chosen by kind, on four untyped values that each branch casts to the
 * types it needs. The order of first through fourth must therefore match the chosen branch, and a
 * wrong type fails with a ClassCastException only when the action runs. Branches 1 and 2 and the
 * last branch start coroutines in the given scope and return before those coroutines finish. The
 * other branches act at once on UI state, view models or the Context.
 */
package app.countries

import androidx.compose.material3.SheetState
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import eventsystem.EventSystemViewModel as AppListViewModel
import app.blocker.ui5.CollectBlockedPackages
import app.blocking.screen.LazyListLambda
import app.bottomsheet.AccessController
import app.data.files.NotificationDay
import app.solmefen.ui.DisableBlockerSuspend
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.trash.options.deleteOptionCoroutine as DeleteOptionCoroutine
import app.trash.options.StateHolder as t0_2
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class MultiActionLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Builds the kind 4 action, with accessController in third and items in fourth, which is the
     * order the final branch reads them in.
     */
    constructor(
        newDueTodos: (List<NotificationDay>) -> Unit,
        coroutineScope: CoroutineScope,
        items: MutableState<MutableList<NotificationDay>>,
        accessController: AccessController,
    ) : this(newDueTodos, coroutineScope, accessController, items, 4)

    override fun invoke() {
        when (kind) {
            // For a country pick, the selection callback runs before the dismiss callback, and the
            // search field is cleared afterwards.
            0 -> {
                val onSelect = first as (CountryCode) -> Unit
                val country = second as CountryCode
                val onDismiss = third as () -> Unit
                val textFieldState = fourth as MutableState<TextFieldValue>
                onSelect(country)
                onDismiss()
                textFieldState.value = TextFieldValue("")
            }
            1 -> {
                val coroutineScope = first as CoroutineScope
                val packages = second as List<*>
                val appsState = third as State<*>
                val viewModel = fourth as AppListViewModel
                val list = ArrayList<String>()
                // The list goes to the collecting step. Once that job completes, the list goes to
                // LazyListLambda along with the completion cause, which is null after a normal
                // finish.
                coroutineScope.launch { CollectBlockedPackages(packages as List<app.schedule.StoredSettings>, list, null).invokeSuspend(Unit) }
                    .invokeOnCompletion { LazyListLambda(3, viewModel, appsState, list).invoke(it) }
            }
            2 -> {
                val coroutineScope = first as CoroutineScope
                val viewModel = second as AppListViewModel
                val valueState = third as t0_2
                val materialState = fourth as SheetState
                // Only launches the delete coroutine, so invoke returns before the deletion runs.
                coroutineScope.launch { DeleteOptionCoroutine(viewModel, valueState, materialState) }
            }
            3 -> {
                val uiState = first as State<TodoListUiState>
                val context = second as Context
                val viewModel = third as TodoListViewModel
                val premiumState = fourth as Pair<*, *>
                // With accounts in use, a missing user is sent to sign-up. A user with any of the
                // three subscription flags and hanging equal to false may open the blocker.
                // Everyone else gets either the hanging dialog or the premium screen.
                if (uiState.value.useAccount) {
                    if (uiState.value.user != null) {
                        val user = uiState.value.user!!
                        if (user.apexSubscription || uiState.value.user!!.zenithSubscription || uiState.value.user!!.lifetime) {
                            // A subscriber whose hanging is not false leaves this block and is
                            // handled by the checks below.
                            if (uiState.value.user!!.hanging == false) {
                                // The blocker screen opens only when blocked apps are chosen.
                                // Otherwise a short toast is shown and nothing else happens.
                                if (uiState.value.blockedApps.isNotEmpty()) {
                                    val intent = Intent(context, BlockerProjectActivity::class.java)
                                    intent.putExtra("projeId", uiState.value.project.id.toString())
                                    intent.putExtra("blockModel", uiState.value.blockModel)
                                    intent.putExtra("color", uiState.value.project.colorRandom)
                                    context.startActivity(intent)
                                    return
                                }
                                Toast.makeText(context, context.getString(2131887281), Toast.LENGTH_SHORT).show()
                                return
                            }
                        }
                        // Reached by users with no subscription flag or whose hanging is not
                        // false. Only hanging equal to true gives the hanging dialog, and every
                        // other value gives the premium prompt.
                        if (uiState.value.user!!.hanging == true) {
                            viewModel.onAction(TodoViewAction.ShowHangingDialog(true))
                        } else {
                            viewModel.onAction(TodoViewAction.ShowPremium(true, "direct", false))
                        }
                    } else {
                        // Opens the sign-up view with back set to false.
                        val intent = Intent(context, JoinActivity::class.java)
                        intent.putExtra("view", "signUp")
                        intent.putExtra("back", false)
                        context.startActivity(intent)
                    }
                } else if (!(premiumState.first as Boolean)) {
                    viewModel.onAction(TodoViewAction.ShowPremium(true, "direct", false))
                } else if (uiState.value.blockedApps.isNotEmpty()) {
                    val intent = Intent(context, BlockerProjectActivity::class.java)
                    intent.putExtra("projeId", uiState.value.project.id.toString())
                    intent.putExtra("blockModel", uiState.value.blockModel)
                    intent.putExtra("color", uiState.value.project.colorRandom)
                    context.startActivity(intent)
                } else {
                    Toast.makeText(context, context.getString(2131887281), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val newDueTodos = first as (List<NotificationDay>) -> Unit
                val coroutineScope = second as CoroutineScope
                val items = fourth as MutableState<MutableList<NotificationDay>>
                val accessController = third as AccessController
                // Each item is rewritten in place, with active set to true exactly when
                // targetNotificationLimit is set. Example: limits of 5, null and 2 give active,
                // inactive and active.
                items.value.forEachIndexed { index, accountItem ->
                    val newAccountItem = accountItem.copy(active = accountItem.targetNotificationLimit != null)
                    items.value[index] = newAccountItem
                }
                // Only the active items go to the callback, and the state keeps holding the same
                // list object.
                val updatedList = items.value.filter { it.active }
                newDueTodos.invoke(updatedList)
                // Launched after the callback has returned, so DisableBlockerSuspend starts only
                // after newDueTodos has received the list.
                coroutineScope.launch {
                    DisableBlockerSuspend(accessController)
                }
            }
        }
    }
}
