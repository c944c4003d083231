package app.project.sheet

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.compose.AnimationSpecs
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import androidx.compose.material.ModalBottomSheetState
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.CoroutineScope

/** The project card's fade in, timed by [spec]. */
fun AnimationSpecs.enterTransition(spec: FiniteAnimationSpec<Float>): EnterTransition = fadeIn(spec)

/** The project card's fade out, timed by [spec]. */
fun AnimationSpecs.exitTransition(spec: FiniteAnimationSpec<Float>): ExitTransition = fadeOut(spec)

/** AnimatedVisibility's own default entrance: fade in while expanding. */
fun AnimationSpecs.defaultEnterTransition(): EnterTransition = fadeIn() + expandIn()

/** AnimatedVisibility's own default exit: shrink while fading out. */
fun AnimationSpecs.defaultExitTransition(): ExitTransition = shrinkOut() + fadeOut()

/** Builds the card; the caller's own scope stays out of it, so the call reaches the class. */
private fun projectItem(
    selected: Boolean, colors: ThemeColors, cardInteractionSource: MutableInteractionSource,
    eventSystemViewModel: EventSystemViewModel, inBlockers: MutableState<Boolean>, eventState: State<EventSystemState>,
    project: Project, context: Context, projectState: MutableState<ProjectState>, viewModel: ProjectListViewModel,
    colorState: MutableState<RandomColor?>, accentState: MutableState<Color>, interactionSource: MutableInteractionSource,
    scope: CoroutineScope, modalSheetState: ModalBottomSheetState, progressState: FloatState, backgroundColor: MutableState<Color>,
    dateState: MutableState<String?>
) = ProjectItemAnimatedContent(
    selected, colors, cardInteractionSource, eventSystemViewModel, inBlockers, eventState, project, context,
    projectState, viewModel, colorState, accentState, interactionSource, scope, modalSheetState, progressState,
    backgroundColor, dateState
)

/** One project card with its date line ([dateState]), drawn by [ProjectItemAnimatedContent]. */
@Composable
fun AnimatedVisibilityScope.ProjectItemAnimatedContent(
    selected: Boolean,
    colors: ThemeColors,
    cardInteractionSource: MutableInteractionSource,
    eventSystemViewModel: EventSystemViewModel,
    inBlockers: MutableState<Boolean>,
    eventState: State<EventSystemState>,
    project: Project,
    context: Context,
    projectState: MutableState<ProjectState>,
    viewModel: ProjectListViewModel,
    colorState: MutableState<RandomColor?>,
    accentState: MutableState<Color>,
    interactionSource: MutableInteractionSource,
    scope: CoroutineScope,
    modalSheetState: ModalBottomSheetState,
    progressState: FloatState,
    backgroundColor: MutableState<Color>,
    dateState: MutableState<String?>
) {
    projectItem(
        selected, colors, cardInteractionSource, eventSystemViewModel, inBlockers, eventState, project, context,
        projectState, viewModel, colorState, accentState, interactionSource, scope, modalSheetState, progressState,
        backgroundColor, dateState
    ).invoke(this)
}

/**
 * One project card without a date line: the same card as [ProjectItemAnimatedContent], its bar
 * filled by the project's ticked share (full when done).
 */
@Composable
fun AnimatedVisibilityScope.ProjectCardContent(
    colors: ThemeColors,
    cardInteractionSource: MutableInteractionSource,
    eventSystemViewModel: EventSystemViewModel,
    inBlockers: MutableState<Boolean>,
    eventState: State<EventSystemState>,
    project: Project,
    context: Context,
    projectState: MutableState<ProjectState>,
    viewModel: ProjectListViewModel,
    colorState: MutableState<RandomColor?>,
    accentState: MutableState<Color>,
    selected: Boolean,
    interactionSource: MutableInteractionSource,
    scope: CoroutineScope,
    modalSheetState: ModalBottomSheetState,
    backgroundColor: MutableState<Color>
) {
    val progressState = remember(project) {
        val total = project.instantTaskNumber
        mutableFloatStateOf(
            if (project.done) 1f else if (total > 0) (total - project.unTick).toFloat() / total else 0f
        )
    }
    val noDate = remember { mutableStateOf<String?>(null) }
    projectItem(
        selected, colors, cardInteractionSource, eventSystemViewModel, inBlockers, eventState, project, context,
        projectState, viewModel, colorState, accentState, interactionSource, scope, modalSheetState, progressState,
        backgroundColor, noDate
    ).invoke(this)
}
