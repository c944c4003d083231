package app.sqlite2

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.State
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity

/**
 * The project tools sheet's "blocked apps" row, the check of MultiActionLambda's kind 3: online, a
 * signed-in user with an apex, zenith or lifetime plan and hanging == false opens the project's task
 * blocker (when the project has to-dos, which its ticks unblock), a hanging user gets the check-subscription dialog, any other
 * user the subscription page, and no user sign-up; offline the stored premium flag ([premium].first)
 * decides.
 */
class ItemClickHandler(
    private val uiState: State<TodoListUiState>,
    private val context: Context,
    private val viewModel: TodoListViewModel,
    private val premium: Pair<*, *>
) : () -> Unit {
    override fun invoke() {
        val state = uiState.value
        val user = state.user
        if (state.networkStatus) {
            if (user == null) {
                context.startActivity(Intent(context, JoinActivity::class.java).putExtra("view", "signUp").putExtra("back", false))
                return
            }
            if (!((user.apexSubscription || user.zenithSubscription || user.lifetime) && user.hanging == false)) {
                viewModel.onAction(
                    if (user.hanging == true) TodoViewAction.HangingSignal(true)
                    else TodoViewAction.SubscriptionIntent(true, intentType = "direct", back = false)
                )
                return
            }
        } else if (premium.first != true) {
            viewModel.onAction(TodoViewAction.SubscriptionIntent(true, intentType = "direct", back = false))
            return
        }
        if (state.todoListLive.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.blocker_needs_todos), Toast.LENGTH_SHORT).show()
            return
        }
        context.startActivity(
            Intent(context, BlockerProjectActivity::class.java)
                .putExtra("projeId", state.project.id.toString())
                .putExtra("blockModel", state.blockProjectSingleLive)
                .putExtra("color", state.project.colorRandom)
        )
    }
}
