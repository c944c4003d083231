/*
 * Builds one plan card: it parses the plan's stored steps, formats its timestamp, derives tint
 * colors from selection and from the shared event system state, and wraps PlanItemContent in a
 * scale-and-fade AnimatedVisibility. The event system also drives removal: when it signals removal
 * for this plan's id, the card hides and sends a RemoveItem event back for that id.
 */
package app.plans.ui2

import app.colors.toColor
import app.todo.viewmodel.TodoListUiState
import eventsystem.FocsEvent as EventSystemEvent
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.itemIds
import eventsystem.removeSignal
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.icons.ThemeLocals
import app.common.jsonToStepBigPlanList
import app.util2.localizedDateText
import java.text.SimpleDateFormat
import java.util.Date

@Composable
fun PlanItem(
    plan: Plan,
    project: Project,
    uiState: State<TodoListUiState>,
    context: Context,
    uiEventSystemState: State<EventSystemState>,
    eventHandler: EventSystemViewModel,
    isSelected: Boolean,
    backgroundAlpha: Float,
    foregroundAlpha: Float
) {
    val isVisible = remember { mutableStateOf(true) }
    val interactionSource = remember { MutableInteractionSource() }
    val colors = ThemeLocals.LocalThemeColors.current
    // Only the first parsed step is kept; a null stepsbigs gives an empty list, so no step rows
    // are drawn.
    val steps = plan.stepsbigs?.let { it.jsonToStepBigPlanList().take(1) } ?: emptyList()

    // Ids are compared as strings, so itemIds must hold the plan.id.toString() form.
    val isEventActive = (uiEventSystemState.value).eventSignal &&
            (uiEventSystemState.value).itemIds.contains(plan.id.toString())
    // Computed once on first composition with a 12-hour pattern and AM/PM marker, then passed
    // through localizedDateText; it becomes the card subtitle.
    val timesStringFormat = remember {
        val format = SimpleDateFormat("dd/MM/yy hh:mm a")
        localizedDateText(context, format.format(Date(plan.timeStamp)))
    }
    // Keyed on isSelected; when unselected, project.colorRandom must be non-null because it is
    // force-unwrapped.
    val accentColor = remember(isSelected) {
        mutableStateOf(
            if (!isSelected) project.colorRandom!!.toColor()
            else colors.primary()
        )
    }
    val strokeColor = remember(project.colorRandom) { mutableStateOf(colors.accent()) }

    // Background tint depends on selection and on whether the item is marked by the event system
    val backgroundTint = if (!isSelected) {
        if (isEventActive) 0.1f else 0.03f
    } else {
        if (isEventActive) 0.5f else 0.1f
    }
    // A selected card not marked by the event system uses the selected background; every other
    // case tints the accent with the alpha above, e.g. unselected and active gives accent at 0.1.
    val backgroundColor = if (isSelected && !isEventActive) colors.selectedBackground()
    else strokeColor.value.copy(alpha = backgroundTint)
    val borderAlpha = if (!isSelected) {
        if (isEventActive) 0.7f else 0.5f
    } else {
        if (isEventActive) 1.0f else 0.6f
    }
    val borderColor = accentColor.value.copy(alpha = borderAlpha)

    // Hide the item and acknowledge the removal to the event system
    if ((uiEventSystemState.value).removeSignal &&
        (uiEventSystemState.value).itemIds.contains(plan.id.toString())
    ) {
        // Hiding through isVisible lets AnimatedVisibility play its exit animation before the
        // content leaves.
        isVisible.value = false
        eventHandler.onEvent(EventSystemEvent.RemoveItem(plan.id.toString()))
    }

    // Entry and exit each scale over 1000 ms combined with a default fade.
    AnimatedVisibility(
        visible = isVisible.value,
        enter = scaleIn(tween(1000)) + fadeIn(),
        exit = scaleOut(tween(1000)) + fadeOut()
    ) {
        // backgroundAlpha feeds the canvas drawer and the formatted date becomes the subtitle.
        PlanItemContent(
            uiState,
            colors,
            interactionSource,
            project,
            eventHandler,
            uiEventSystemState,
            plan,
            context,
            backgroundColor,
            backgroundAlpha,
            timesStringFormat,
            isSelected,
            steps,
            accentColor
        )
    }
}
