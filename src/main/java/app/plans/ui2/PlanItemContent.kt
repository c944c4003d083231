package app.plans.ui2

import app.plans.ui2.styledText
import app.todo.viewmodel.TodoListUiState
import app.plans.ui2.showStepBigPlan
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import app.plans.ui2.RoundedBackgroundDrawer
import app.plans.ui2.PlanClickAction
import app.plans.ui2.PlanLongClickAction
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.icons.ThemeColors
import app.ui.shape.TabShape
import app.ui.modifier.scaledPadding

/** Renders the card content (title, steps, date). */
@Composable
fun AnimatedVisibilityScope.PlanItemContent(
    uiState: State<TodoListUiState>,
    colors: ThemeColors,
    interactionSource: MutableInteractionSource,
    project: Project,
    eventHandler: EventSystemViewModel,
    uiEventSystemState: State<EventSystemState>,
    plan: Plan,
    context: Context,
    backgroundColor: Color,
    alpha: Float,
    subtitle: String,
    isSelected: Boolean,
    steps: List<StepBigPlan>,
    accentColor: MutableState<Color>
) {
    // Clipping to TabShape before combinedClickable keeps the ripple inside the card outline; the
    // same isError flag drives both indication and enabled, so an error state gives neither
    // feedback nor clicks.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .scaledPadding(start = 15.dp)
            .clip(TabShape.shape)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = if (!(uiState.value).isError) ripple(
                    bounded = true,
                    color = colors.rippleColor()
                ) else null,
                enabled = !(uiState.value).isError,
                onLongClick = remember(project, eventHandler, uiEventSystemState, plan) {
                    // Remembered with its inputs as keys, so a new handler is built only when the
                    // project, event handler, event state holder or plan changes, not on every
                    // recomposition.
                    PlanLongClickAction(project, eventHandler, uiEventSystemState, plan)
                },
                onClick = remember(uiEventSystemState, eventHandler, plan, context, project) {
                    // Same keying as the long-click handler, plus the context, which the click
                    // action also receives.
                    PlanClickAction(uiEventSystemState, eventHandler, plan, context, project)
                }
            )
    ) {
        // Card background drawn behind the content
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = remember(backgroundColor, alpha) {
                // The drawer is rebuilt only when color or alpha changes; matchParentSize makes
                // the canvas follow the size the column gives the box, so it paints behind the
                // content instead of sizing it.
                RoundedBackgroundDrawer(alpha, 1, backgroundColor)
            }
        )
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .scaledPadding(start = 8.dp, end = 5.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Groups title and steps with an extra 10 dp start inset on top of the outer column's
            // padding.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .scaledPadding(start = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty name skips the title composable entirely rather than leaving a blank
                // line.
                if (plan.planName.isNotEmpty()) {
                    // Names longer than 20 characters are cut to their first 20 plus an ellipsis,
                    // so a 25-character name shows as 23 characters; the value is remembered until
                    // planName changes.
                    val title = remember(plan.planName) {
                        mutableStateOf(
                            if (plan.planName.length > 20) plan.planName.substring(
                                startIndex = 0,
                                endIndex = 20
                            ) + "..." else plan.planName
                        )
                    }.value
                    // Selected cards always use the theme primary; unselected cards use the accent
                    // only when projectID is neither empty nor the literal text null, otherwise
                    // primary.
                    styledText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .scaledPadding(top = 15.dp, end = 10.dp, bottom = 10.dp),
                        message = title,
                        fontSize = 16,
                        fontWeight = FontWeight.Bold,
                        color = if (isSelected) colors.primary()
                        else if (plan.projectID != "" && plan.projectID != "null") accentColor.value
                        else colors.primary(),
                        maxLines = 5,
                    )
                }
                // Each step is drawn in the accent color and told the selection state; an empty
                // list draws nothing.
                steps.forEach {
                    showStepBigPlan(
                        stepBigPlans = it,
                        color = accentColor.value,
                        isSelected = isSelected
                    )
                }
            }
            // The smaller 12 sp line under the steps, dropped when empty.
            if (subtitle.isNotEmpty()) {
                styledText(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .scaledPadding(top = 10.dp),
                    message = subtitle,
                    fontSize = 12,
                    fontWeight = FontWeight.Normal,
                    color = colors.primary(),
                    maxLines = 6
                )
            }
        }
    }
}
