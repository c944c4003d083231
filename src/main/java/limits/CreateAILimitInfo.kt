package limits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * Tells that the free plan's AI to-do limit is reached; the subscribe button opens the plans
 * (while [isEnabled]), and the notice stays until the view model clears its signal.
 */
@Composable
fun CreateAILimitInfo(isEnabled: Boolean, uiState: State<TodoState>, viewModel: TodoListViewModel) {
    val colors = LocalThemeColors.current
    Row(Modifier.fillMaxWidth().background(colors.surface).padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        AppText(text = stringResource(R.string.appendices_ai_limit), modifier = Modifier.weight(1f), color = colors.text)
        TextButton(enabled = isEnabled, onClick = {
            viewModel.onEvent(TodoViewAction.SubscriptionIntent(true, intentType = "direct", back = false))
            viewModel.onEvent(TodoViewAction.UsageLimitSignal(false))
        }) { AppText(text = stringResource(R.string.subscribe), color = colors.text) }
    }
}
