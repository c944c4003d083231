/*
 * Builds the card for one project in two variants, each wrapping a content composable in
 * AnimatedVisibility with 500 ms enter and exit transitions. Each variant first derives remembered
 * state from the project, the theme colors, the shared ProjectState and the event system state:
 * background color, blocker membership, project color, accent tint and a progress fraction. Only
 * ProjectSheetWithDate passes progress and a relative date to ProjectItemAnimatedContent, while
 * ProjectSheet calls ProjectCardContent without them. Both send a RemoveItem event when the event
 * state flags a delete animation for this project's id.
 */
package app.project.sheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import android.content.Context
import app.compose.AnimationSpecs
import app.extensions.toColor
import app.icons.ThemeLocals
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.util2.DeviceAppUtils
import androidx.compose.material.ModalBottomSheetState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import java.text.SimpleDateFormat
import java.util.Date
import app.color.ColorValue

/**
 * Card variant that also shows the progress fraction and a relative date string. The callers own
 * projectState and eventState, and this function only reads them.
 */
@Composable
fun ProjectSheetWithDate(
    project: Project,
    context: Context,
    modalSheetState: ModalBottomSheetState,
    projectState: MutableState<ProjectState>,
    selected: Boolean,
    eventState: State<EventSystemState>,
    eventSystemViewModdel: EventSystemViewModel,
    viewModel: ProjectListViewModel
) {
    val colors = ThemeLocals.colors.current
    // Starts true and nothing in this function sets it to false, so the AnimatedVisibility below
    // stays in its visible state unless this value is changed elsewhere.
    val visible = remember { mutableStateOf(true) }

    val colorRandom = project.colorRandom
    val cValue = colors.baseColor()

    // Unselected cards use the project's own colorRandom through toColor and fall back to
    // cardColor when it is null. Selected cards always use cardColor. The value is recomputed only
    // when the base color or colorRandom changes.
    val backgroundColor = remember(cValue, colorRandom) {

        mutableStateOf(
            if (!selected) colorRandom?.toColor() ?: colors.cardColor() else colors.cardColor(),
        )
    }

    // True when any blocker's id equals the project id in string form. It is recomputed whenever
    // the blockerList instance changes, and an empty list gives false.
    val inBlockers = remember(projectState.value.blockerList) {
        mutableStateOf(projectState.value.blockerList.any { it.id == project.id.toString() })
    }
    val colorState = remember(project) {
        mutableStateOf(project.colorRandom)
    }

    // The card is highlighted when eventSignal is on and eventList contains this project's id.
    // Selected cards get the accent color at alpha 0.5 when highlighted and selectedColor
    // otherwise. Unselected cards get the accent color at alpha 0.1 when highlighted and 0.03
    // otherwise. The value is keyed on the whole event state, so any change to that state
    // recomputes it.
    val accentState = remember(eventState.value, colors.surfaceColor(), colorRandom) {
        val unSelectedColor = if (eventState.value.eventSignal
            && eventState.value.eventList.contains(project.id.toString())
        ) ColorValue.withAlpha(colors.accentColor(), alpha = .1f)
        else ColorValue.withAlpha(colors.accentColor(), alpha = .03f)

        val selectedColor = if (eventState.value.eventSignal
            && eventState.value.eventList.contains(project.id.toString())
        ) ColorValue.withAlpha(colors.accentColor(), alpha = .5f)
        else colors.selectedColor()

        val color = if (selected) selectedColor else unSelectedColor
        mutableStateOf(color)
    }

    // Forward the pending removal of this project to the event system
    if (eventState.value.deleteStatusAnimation && eventState.value.eventList.contains(project.id.toString())) {
        // This check sits in the composition body, not in an effect, so it is evaluated again on
        // every recomposition while the condition holds.
        eventSystemViewModdel.onEvent(FocsEvent.RemoveItem(project.id.toString()))
    }

    // A done project always shows 1. Otherwise progress is (instantTaskNumber - unTick) /
    // instantTaskNumber. For example, 4 tasks with 1 unticked gives 3 / 4 = 0.75. With zero tasks
    // the division is skipped and the result is 0.
    val progressState = remember(project) {
        mutableFloatStateOf(
            run {
                val totalItems = project.instantTaskNumber
                val completedItems = totalItems - project.unTick
                if (project.done) {
                    1f
                } else if (totalItems > 0 && totalItems != 0) {
                    completedItems.toFloat() / totalItems
                } else {
                    0f
                }
            }
        )
    }

    // The timestamp is formatted as day/month/year and 12-hour time with AM/PM, and that string is
    // passed with the context to DeviceAppUtils.formatRelativeDate. The result is recomputed only
    // when timeStamp changes.
    val dateState = remember(project.timeStamp) {

        mutableStateOf(
            SimpleDateFormat("dd/MM/yy hh:mm a").format(
                Date(
                    project.timeStamp
                )
            )?.let {
                DeviceAppUtils.formatRelativeDate(
                    context,
                    it
                )
            }
        )
    }

    // This scope is cancelled when the card leaves composition, so coroutines launched through it
    // by the content do not outlive the card.
    val scope = rememberCoroutineScope()

    // The card and the inner control each get their own interaction source, so their press and
    // hover states stay separate. Both are remembered so they survive recomposition.
    val cardInteractionSource = remember { MutableInteractionSource() }
    val interactionSource = remember { MutableInteractionSource() }

    // Each transition adds the AnimationSpecs default transition on top of a custom one timed at
    // 500 ms.
    AnimatedVisibility(
        visible = visible.value,
        enter = AnimationSpecs.enterTransition(tween(500)).plus(AnimationSpecs.defaultEnterTransition()),
        exit = AnimationSpecs.exitTransition(tween(500)).plus(AnimationSpecs.defaultExitTransition())
    ) {
        ProjectItemAnimatedContent(
            selected = selected,
            colors = colors,
            cardInteractionSource = cardInteractionSource,
            eventSystemViewModel = eventSystemViewModdel,
            inBlockers = inBlockers,
            eventState = eventState,
            project = project,
            context = context,
            projectState = projectState,
            viewModel = viewModel,
            colorState = colorState,
            accentState = accentState,
            interactionSource = interactionSource,
            scope = scope,
            modalSheetState = modalSheetState,
            progressState = progressState,
            backgroundColor = backgroundColor,
            dateState = dateState
        )
    }
}

/**
 * Variant without the date that renders through ProjectCardContent and derives the same colors,
 * blocker flag and accent as ProjectSheetWithDate.
 */
@Composable
fun ProjectSheet(
    project: Project,
    context: Context,
    modalSheetState: ModalBottomSheetState,
    projectState: MutableState<ProjectState>,
    selected: Boolean,
    eventState: State<EventSystemState>,
    eventSystemViewModdel: EventSystemViewModel,
    viewModel: ProjectListViewModel
) {
    val colors = ThemeLocals.colors.current
    val visible = remember { mutableStateOf(true) }

    val colorRandom = project.colorRandom
    val cValue = colors.baseColor()
    // Same rule as the dated variant: a selected card or a null colorRandom gives cardColor.
    // Otherwise the project's colorRandom is used.
    val backgroundColor = remember(cValue, colorRandom) {

        mutableStateOf(
            if (!selected) colorRandom?.toColor() ?: colors.cardColor() else colors.cardColor(),
        )
    }

    val inBlockers = remember(projectState.value.blockerList) {
        mutableStateOf(projectState.value.blockerList.any { it.id == project.id.toString() })
    }

    val colorState = remember(project) {
        mutableStateOf(project.colorRandom)
    }

    // Same alpha scheme as the dated variant: 0.5 or selectedColor when selected, and 0.1 or 0.03
    // when unselected, depending on whether this project is in the signalled eventList.
    val accentState = remember(eventState.value, colors.surfaceColor(), colorRandom) {
        val unSelectedColor = if (eventState.value.eventSignal
            && eventState.value.eventList.contains(project.id.toString())
        ) ColorValue.withAlpha(colors.accentColor(), alpha = .1f)
        else ColorValue.withAlpha(colors.accentColor(), alpha = .03f)

        val selectedColor = if (eventState.value.eventSignal
            && eventState.value.eventList.contains(project.id.toString())
        ) ColorValue.withAlpha(colors.accentColor(), alpha = .5f)
        else colors.selectedColor()

        val color = if (selected) selectedColor else unSelectedColor
        mutableStateOf(color)
    }

    // Forward the pending removal of this project to the event system
    if (eventState.value.deleteStatusAnimation && eventState.value.eventList.contains(project.id.toString())) {
        eventSystemViewModdel.onEvent(FocsEvent.RemoveItem(project.id.toString()))
    }

    // Same formula as the dated variant, so 10 tasks with 4 unticked gives 0.6, a done project
    // gives 1, and zero tasks gives 0.
    val progressState = remember(project) {
        mutableFloatStateOf(
            run {
                val totalItems = project.instantTaskNumber
                val completedItems = totalItems - project.unTick
                if (project.done) {
                    1f
                } else if (totalItems > 0 && totalItems != 0) {
                    completedItems.toFloat() / totalItems
                } else {
                    0f
                }
            }
        )
    }

    val scope = rememberCoroutineScope()

    val cardInteractionSource = remember { MutableInteractionSource() }
    val interactionSource = remember { MutableInteractionSource() }

    AnimatedVisibility(
        visible = visible.value,
        enter = AnimationSpecs.enterTransition(tween(500)).plus(AnimationSpecs.defaultEnterTransition()),
        exit = AnimationSpecs.exitTransition(tween(500)).plus(AnimationSpecs.defaultExitTransition())
    ) {
        // Unlike the dated variant, no progress or date state is passed to this content.
        ProjectCardContent(
            colors = colors,
            cardInteractionSource = cardInteractionSource,
            eventSystemViewModel = eventSystemViewModdel,
            inBlockers = inBlockers,
            eventState = eventState,
            project = project,
            context = context,
            projectState = projectState,
            viewModel = viewModel,
            colorState = colorState,
            accentState = accentState,
            selected = selected,
            interactionSource = interactionSource,
            scope = scope,
            modalSheetState = modalSheetState,
            backgroundColor = backgroundColor
        )
    }
}
