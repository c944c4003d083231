/*
 * Lays out the body of a plan card: a clickable, clipped box with a rounded background painted by
 * PlanRingDrawer, holding the plan name, its big steps, a shortened project label and a PlanItem.
 * All colors arrive as plain values or State objects from the caller, so the card recomposes as
 * those animated colors change. A tap goes to onPlanClick and a long press to onPlanLongClick,
 * each with the event view model and the plan.
 */
package app.plans.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.plans.actions.onPlanClick
import app.plans.actions.onPlanLongClick
import app.plans.viewmodel.PlansViewModel
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledSymmetricPadding
import app.ui.shape.TabShape
import app.countries.styledText
import plan.ui.PlanItem
import eventsystem.EventSystemViewModel
import eventsystem.EventSystemState
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan

/**
 * As an extension on AnimatedVisibilityScope, it can only be called inside an AnimatedVisibility
 * content block, as showPlanSheet does.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun AnimatedVisibilityScope.PlanItemContent(
    colors: ThemeColors,
    interactionSource: MutableInteractionSource,
    eventViewModel: EventSystemViewModel,
    plan: Plan,
    eventState: State<EventSystemState>,
    context: Context,
    color2: Color,
    radius: Dp,
    modalSheetState: SheetState,
    planViewModel: PlansViewModel,
    isActive: Boolean,
    projectColor: State<Color>,
    stepsBigs: State<List<StepBigPlan>?>,
    raw: State<Color>
) {
    // The start padding comes before clip and combinedClickable, so the clipped shape, ripple and
    // touch area are all inset 15 dp from the leading edge.
    val modifier = Modifier
        .wrapContentHeight()
        .scaledPadding(start = 15.dp)
        .clip(TabShape.shape)
        .combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(color = colors.rippleColor),
            onLongClick = { onPlanLongClick(eventViewModel, plan) },
            onClick = { onPlanClick(eventState, eventViewModel, plan, context) }
        )
    // The Canvas uses matchParentSize, so it takes the Box's size as set by the Column without
    // affecting measurement, and the background follows the content's size.
    Box(modifier = modifier) {
        // Rounded card background behind the content
        Canvas(modifier = Modifier.matchParentSize(), onDraw = PlanRingDrawer(color2, radius))
        Column(
            modifier = Modifier
                .wrapContentSize()
                .scaledPadding(start = 8.dp, end = 5.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This column adds a further 10 dp of start padding, so the name and steps sit
            // indented relative to the project row and PlanItem.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .scaledPadding(start = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty planName shows no title at all, and its padding goes with it.
                if (plan.planName.length > 0) {
                    // Title color is primary when the plan is active; otherwise it is projectColor
                    // when projectID is neither empty nor the string "null", and primary in every
                    // other case.
                    styledText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .scaledPadding(top = 15.dp, end = 10.dp, bottom = 10.dp),
                        text = plan.planName,
                        fontSize = 16,
                        fontWeight = FontWeight.Thin,
                        color = if (isActive) colors.primary else if (plan.projectID != "" && plan.projectID != "null") projectColor.value else {
                            colors.primary
                        },
                        textAlign = TextAlign.Start
                    )
                }
                // Steps are read from State, so they follow the caller's remembered parse; null
                // draws nothing, and each step uses raw's current color.
                val steps = stepsBigs.value
                if (steps != null) {
                    for (stepBigPlan in steps) {
                        // Emits one showStepBigPlan per element in list order, so an empty list
                        // left after the caller's drop(1) shows no steps.
                        showStepBigPlan(
                            stepBigPlan = stepBigPlan,
                            color = raw.value,
                            isActive = isActive
                        )
                    }
                }
            }
            // The label takes weight 1f and a single line, so the row's width bounds it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .scaledSymmetricPadding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is recomputed only when projectID or projectName changes. Names of 14 or more characters
                // keep the first 13 plus "..", so "Quarterly Review Plan" becomes "Quarterly
                // Rev..". An empty projectID shows an empty label.
                val projectName = remember(plan.projectID, plan.projectName) {
                    mutableStateOf(
                        if (plan.projectID != "")
                            (if (plan.projectName.length < 14) {
                                plan.projectName

                            } else (plan.projectName.subSequence(
                                0,
                                13
                            ).toString() + ".."))
                        else ""
                    )
                }
                styledText(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .scaledPadding(bottom = 1.dp),
                    text = projectName.value,
                    fontSize = 14,
                    fontWeight = FontWeight.Thin,
                    color = raw.value,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )
            }

            // PlanItem is drawn at a scaled 25 dp and tinted with projectColor, the same color a
            // project plan's title uses.
            PlanItem(
                color = projectColor.value,
                planViewModel = planViewModel,
                modalSheetState = modalSheetState,
                modifier = Modifier.scaledSize(25.dp),
                plan = plan,
                active = isActive
            )
        }
    }
}
