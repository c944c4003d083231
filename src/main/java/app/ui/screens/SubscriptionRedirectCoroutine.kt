package app.ui.screens

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SubscriptionRedirectCoroutine(
    val uiState: State<TodoListUiState>,
    val activity: Activity,
    val viewModel: TodoListViewModel,
    completion: Continuation<in SubscriptionRedirectCoroutine>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds a fresh coroutine with the same captured state; the scope value is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val activity = this.activity
        val viewModel = this.viewModel
        return SubscriptionRedirectCoroutine(uiState, activity, viewModel, completion as Continuation<Any?>)
            as Continuation<Unit>
    }

    /**
     * Each call creates a new instance and runs its body at once.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SubscriptionRedirectCoroutine).invokeSuspend(Result.success<Any?>(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // uiState.value is read afresh at each access, so the extras are copied before the reset
        // action is sent.
        val localState = uiState
        val isSubscribe = localState.value.isSubscribe
        val viewModel = viewModel
        if (isSubscribe) {
            if (localState.value.intentSubscriptionType == "direct") {
                val intent = Intent(activity, SubscriptionActivity::class.java)
                intent.putExtra("intentSubscriptionType", localState.value.subscriptionType)
                intent.putExtra("back", localState.value.back)
                // Only the "apex" type adds compulsoryApex; other types start the activity without
                // it.
                if (localState.value.subscriptionType == "apex")
                    intent.putExtra("compulsoryApex", true)
                activity.startActivity(intent)
                viewModel.send(
                    TodoViewAction.SubscriptionIntent(
                        isSubscribe = false,
                        intentSubscriptionType = "",
                        isPurchaseStateChanged = true
                    )
                )
            } else {
                viewModel.send(TodoViewAction.InsufficientFCoinDialogSignal(true))
            }
        } else if (localState.value.dynamicIslandDismissed) {
            viewModel.send(TodoViewAction.InsufficientFCoinDialogSignal(true))
        }
        return Unit
    }
}
