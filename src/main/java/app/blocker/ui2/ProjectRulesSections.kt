package app.blocker.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.ui.components.AppText
import block.project.BlockProjectEvent
import block.project.BlockProjectState
import block.project.BlockProjectViewModel
import com.veldelix.focs.R

/**
 * The project blocker's rules: one switch for unblocking after finished to-dos and one for limiting
 * notifications; each switch sends its change to [viewModel].
 */
@Composable
fun ShowRuleList(
    modifier: Modifier,
    uiState: State<BlockProjectState>,
    accentColor: Color,
    viewModel: BlockProjectViewModel,
) {
    val colors = LocalThemeColors.current
    val rules = listOf(
        Triple(R.string.block_project_task_limit, uiState.value.taskTickLimit) { on: Boolean ->
            viewModel.handleEvent(BlockProjectEvent.ChangeTaskLimit(on))
        },
        Triple(R.string.notification_limit, uiState.value.notificationLimit) { on: Boolean ->
            viewModel.handleEvent(BlockProjectEvent.ChangeNotificationLimit(on))
        },
    )
    Column(modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        rules.forEach { (label, checked, onChange) ->
            Row(Modifier.fillMaxWidth().padding(20.dp, 5.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                AppText(stringResource(label), fontSize = 16, color = colors.textColor)
                Switch(checked, onChange, colors = SwitchDefaults.colors(checkedTrackColor = accentColor))
            }
        }
    }
}

/**
 * How many of the project's to-dos must be done before the blocker lets go: a slider from one to
 * the number of to-dos the project has, which sends the chosen number to [viewModel]. A project
 * without to-dos gets a hint to add some first.
 */
@Composable
fun ProgressSection(
    uiState: State<*>,
    value: Color,
    actions: BlockProjectViewModel,
    modifier: Modifier,
) {
    val colors = LocalThemeColors.current
    val state = uiState.value as BlockProjectState
    val todoCount = state.projectTodoListLive.size
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (todoCount == 0) {
            AppText(stringResource(R.string.blocker_add_steps_first), fontSize = 15, color = colors.textColor, textAlign = TextAlign.Center)
            return@Column
        }
        val steps = state.stepNumber.coerceIn(1, todoCount)
        // The count shown is the one the blocker starts with, also before the slider moves (or when one to-do leaves no slider).
        LaunchedEffect(steps) { if (state.stepNumber != steps) actions.handleEvent(BlockProjectEvent.ChangeStepNumber(steps)) }
        AppText(stringResource(R.string.block_project_steps, steps), fontSize = 15, color = colors.textColor, textAlign = TextAlign.Center)
        if (todoCount > 1) {
            Slider(
                value = steps.toFloat(),
                onValueChange = { actions.handleEvent(BlockProjectEvent.ChangeStepNumber(Math.round(it))) },
                valueRange = 1f..todoCount.toFloat(),
                steps = todoCount - 2,
                colors = SliderDefaults.colors(thumbColor = value, activeTrackColor = value),
            )
        }
    }
}
