package app.plans.stepsmall

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan

/** The hint shown under a big step that has no small steps yet. */
@Composable
fun EmptyStepsMessage(colors: ThemeColors) {
    styledText(
        modifier = Modifier.padding(vertical = 10.dp),
        text = stringResource(R.string.add_at_least_one_step),
        fontSize = 14,
        fontWeight = FontWeight.Normal,
        color = colors.text.copy(alpha = 0.6f),
    )
}

/**
 * The long-press menu of a big step: move it up or down in the plan, or remove it. Each choice
 * signals the update and closes the menu.
 */
@Composable
fun StepBigPlanOptions(viewModel: PlansViewModel, stepBigPlan: StepBigPlan, openStepsSmall: MutableState<Boolean>) {
    val colors = ThemeLocals.colors.current
    val choices = listOf(
        R.string.up to PlanIntent.ReplaceStepBigPlan(true, stepBigPlan),
        R.string.down to PlanIntent.ReplaceStepBigPlan(false, stepBigPlan),
        R.string.delete to PlanIntent.RemoveStepBigPlan(stepBigPlan),
    )
    Column(
        modifier = Modifier
            .padding(10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colors.background)
    ) {
        choices.forEach { (label, intent) ->
            styledText(
                modifier = Modifier
                    .clickable {
                        viewModel.handleEvent(intent)
                        viewModel.handleEvent(PlanIntent.UpdateSignal(true))
                        openStepsSmall.value = false
                    }
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                text = stringResource(label),
                fontSize = 16,
                fontWeight = FontWeight.Normal,
                color = colors.text,
            )
        }
    }
}
