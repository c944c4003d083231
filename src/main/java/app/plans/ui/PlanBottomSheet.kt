/*
 * Renders one plan card that animates away when it is removed. It derives the card's colors from
 * the plan, from whether the plan is active, and from whether the shared EventSystemState selects
 * its id, then wraps PlanItemContent in an AnimatedVisibility. Its local raw, color and border3
 * values go to PlanItemContent as the projectColor, raw and color2 arguments. After the exit
 * animation, it sends RemoveItem with the plan's id to EventSystemViewModel.
 */
@file:JvmName("PlanBottomSheet")

package app.plans.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.colors.toColor
import app.common.jsonToStepBigPlanList
import app.icons.LocalThemeColors
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import eventsystem.FocsEvent as EventSystemEvent
import eventsystem.EventSystemViewModel
import eventsystem.EventSystemState
import app.plans.viewmodel.PlansViewModel
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("showPlanSheet")
fun showPlanSheet(
    plan: Plan,
    modalSheetState: SheetState,
    eventState: State<EventSystemState>,
    eventSystemViewModdel: EventSystemViewModel,
    planViewModel: PlansViewModel,
    isActive: Boolean,
    radius: Dp = 8.dp,
    iconSize: Dp = 25.dp
        ) {

    val colors = LocalThemeColors.current
    val context: Context = LocalContext.current
    // Starts true and is only set to false by the removal effect below, which hides the card and
    // runs the 1000 ms exit transition.
    val visibleState: MutableState<Boolean> = remember { mutableStateOf(true) }

    // Parsed once per stepsbigs value, with the first parsed step dropped, so a list of one step
    // becomes empty. A null stepsbigs gives null, and PlanItemContent then draws no steps.
    val stepsBigs = remember(plan.stepsbigs) {
        val stepsbigs = plan.stepsbigs
        mutableStateOf(
            if (stepsbigs != null) {
                stepsbigs.jsonToStepBigPlanList().drop(1)
            } else (null)
        )
    }
    // The plan color when inactive (colorRandom, or planDefault if it is unset) and primary when
    // active; passed on as projectColor.
    val raw = animateColorAsState(
        if (!isActive) {
            val colorRandom = plan.colorRandom
            if (colorRandom != null) colorRandom.toColor() else colors.planDefault
        } else
            colors.primary
    )

    val projectColor = animateColorAsState(colors.cardBase)

    // Uses the same fallback as raw for inactive plans but activeAccent when active; passed on as
    // raw, which colors the steps and the project label.
    val color =
        animateColorAsState(
            if (isActive) colors.activeAccent else {
                val colorRandom = plan.colorRandom
                if (colorRandom != null) colorRandom.toColor() else colors.planDefault
            }
        )

    // True only while the event signal is on and eventList holds this plan's id as a string.
    val isVisible =
        eventState.value.eventSignal && eventState.value.eventList.contains(
            plan.id.toString()
        )
    // Background alpha is 0.03 when idle and 0.1 when selected for an inactive plan, and 0.1 and
    // 0.5 for an active one.
    val active2 = if (!isActive) {
        if (isVisible) 0.1f else 0.03f
    } else if (isVisible) 0.5f else 0.1f
    // An active, unselected card keeps activeCard as its background; every other case tints
    // cardBase with active2, so an inactive selected card gets cardBase at alpha 0.1.
    val border3 = if (isActive && !isVisible) {
        colors.activeCard
    } else {
        projectColor.value.copy(alpha = active2)
    }
    val active2_not = if (!isActive) {
        if (isVisible) 0.7f else 0.5f
    } else {
        if (isVisible) 1f else 0.6f
    }
    val border3_not = raw.value.copy(alpha = active2_not)

    // When removal turns on with this plan selected, the card plays its exit animation and then
    // sends RemoveItem for its id once.
    val isRemoving = eventState.value.deleteStatusAnimation && eventState.value.eventList.contains(
        plan.id.toString()
    )
    // The effect is keyed on isRemoving, so if it turns false during the 1000 ms delay the
    // coroutine is cancelled and RemoveItem is not sent.
    LaunchedEffect(isRemoving) {
        if (isRemoving) {
            visibleState.value = false
            delay(1000)
            eventSystemViewModdel.onEvent(EventSystemEvent.RemoveItem(plan.id.toString()))
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    AnimatedVisibility(
        visible = visibleState.value,
        enter = scaleIn(tween(1000)) + fadeIn(),
        exit = scaleOut(tween(1000)) + fadeOut()
    ) {
        PlanItemContent(
            colors = colors,
            interactionSource = interactionSource,
            eventViewModel = eventSystemViewModdel,
            plan = plan,
            eventState = eventState,
            context = context,
            color2 = border3,
            radius = radius,
            modalSheetState = modalSheetState,
            planViewModel = planViewModel,
            isActive = isActive,
            projectColor = raw,
            stepsBigs = stepsBigs,
            raw = color
        )
    }
}
