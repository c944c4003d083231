package app.plans.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.plans.actions.onPlanClick
import app.plans.actions.onPlanLongClick
import app.todo.viewmodel.TodoListUiState
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/** Whether the to-do screen's state holds an error message; plan cards then take no clicks. */
internal val TodoListUiState.isError: Boolean get() = error.isNotEmpty()

/** The app's styled text showing [message], at most [maxLines] lines. */
@Composable
fun styledText(
    modifier: Modifier = Modifier,
    message: String,
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
) = app.countries.styledText(
    modifier = modifier, text = message, fontSize = fontSize, fontWeight = fontWeight, color = color, maxLines = maxLines
)

/** One step of a plan card (see app.plans.ui.showStepBigPlan); [isSelected] is the card's selection. */
@Composable
fun showStepBigPlan(stepBigPlans: StepBigPlan, color: Color, isSelected: Boolean) =
    app.plans.ui.showStepBigPlan(stepBigPlans, color, isSelected)

/**
 * Canvas onDraw of a plan card: fills the canvas with [color] at [alpha], its corners rounded by
 * [cornerRadius] dp.
 */
class RoundedBackgroundDrawer(val alpha: Float, val cornerRadius: Int, val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val radiusPx = drawScope.run { cornerRadius.dp.toPx() }
        drawScope.drawRoundRect(color = color, cornerRadius = CornerRadius(radiusPx, radiusPx), alpha = alpha)
    }
}

/** A tap on a plan card of a project: selects or deselects it in selection mode, else opens it. */
class PlanClickAction(
    private val eventState: State<EventSystemState>,
    private val eventViewModel: EventSystemViewModel,
    private val plan: Plan,
    private val context: Context,
    private val project: Project,
) : () -> Unit {
    override fun invoke() = onPlanClick(eventState, eventViewModel, plan, context)
}

/** A long press on a plan card of a project: starts selection mode with the plan selected. */
class PlanLongClickAction(
    private val project: Project,
    private val eventViewModel: EventSystemViewModel,
    private val eventState: State<EventSystemState>,
    private val plan: Plan,
) : () -> Unit {
    override fun invoke() = onPlanLongClick(eventViewModel, plan)
}
