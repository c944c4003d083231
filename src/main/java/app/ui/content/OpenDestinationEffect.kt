package app.ui.content

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity

suspend fun OpenDestinationEffect(
    projectState: MutableState<ProjectState>,
    context: Context,
    viewModel: ProjectListViewModel
) {
    // Open Destination
    if (projectState.value.intentStartSignal) {
        // The type is matched exactly. Any other value, null included, matches no branch, starts
        // nothing and sends no event, so intentStartSignal is left as it was.
        when (projectState.value.intentType) {
            "plan" -> {
                val intent = Intent(
                    context,
                    EditPlanActivity::class.java
                )
                // The same "direction" = "OLD" extra is also passed to the chat screen below. The
                // opened activity reads it under this exact key, so the key and value must stay in
                // step with it.
                intent.putExtra(
                    "direction",
                    "OLD"
                )
                intent.putExtra(
                    "plan",
                    projectState.value.intentPlan
                )
                context.startActivity(intent)

                // The event is sent only after startActivity returns, so if the launch throws, the
                // signal event is never sent.
                viewModel.onEvent(
                    UiEvent.IntentTodoSignalChange(0)
                )
            }
            "todo" -> {
                val todoIntent = Intent(
                    context,
                    TodoHomeActivity::class.java
                )
                // FROM_WIDGET is always false on this path. The project and colour come from
                // separate fields of the state.
                todoIntent.putExtra(
                    "FROM_WIDGET",
                    false
                )
                todoIntent.putExtra(
                    "project",
                    projectState.value.intentTodoProject
                )
                todoIntent.putExtra(
                    "color",
                    projectState.value.intentMoveColor
                )
                context.startActivity(todoIntent)

                // All three branches send the same event with the value 0.
                viewModel.onEvent(
                    UiEvent.IntentTodoSignalChange(0)
                )
            }
            "aiChat" -> {
                val intent = Intent(
                    context,
                    AIChatActivity::class.java
                )
                intent.putExtra(
                    "direction",
                    "OLD"
                )
                intent.putExtra(
                    "aiChat",
                    projectState.value.intentAIChat
                )
                context.startActivity(intent)

                viewModel.onEvent(
                    UiEvent.IntentTodoSignalChange(0)
                )
            }
        }
    }
}
