package app.insertplan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import alarm.ui.AlarmPermissionAlert
import app.bottomsheet.AccessController
import app.compose.screen.LaunchOnFlag
import app.icons.IconResource
import app.icons.ThemeColors
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.serial.DividerComposable
import app.theme.AppIcons
import app.ui.actions2.SpeechOrDateCallback
import app.ui.modifier.scaledSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The names the insert-plan form (InsertPlanScreen) reads from the plans state, view model, sheet
 * controller and icons, each pointing at what holds that value.
 */

/** The small steps of the big step being written. */
val PlanState.steps get() = planSmallStepListLive

/** "custom" or "weekly". */
val PlanState.planType get() = planTypeSingle

/** An existing big step is being edited. */
val PlanState.isEditMode get() = editSignalBigPlan

/** The two options of the next step: its date and its time. */
val PlanState.firstOption: String? get() = date
val PlanState.secondOption: String? get() = time

/** Once a small step's edit is saved, the step field empties; while one is edited, it takes focus. */
val PlanState.clearDescription get() = !editSignalSmallPlan
val PlanState.focusDescription get() = editSignalSmallPlan

/** Marks the plans as resumed, as the screen's ON_RESUME does. */
fun PlansViewModel.refreshPlans() = handleEvent(PlanIntent.OnResume(true))

val AccessController.isVisible: Boolean get() = isVisible()

/** An icon of the form, read as icon.resource.id. */
class InsertPlanIcon(val resource: IconResource)

val IconResource.id: Int get() = resId

val AppIcons.Update get() = InsertPlanIcon(IconResource.Update.INSTANCE)
val AppIcons.Save get() = InsertPlanIcon(IconResource.Saved.INSTANCE)
val AppIcons.FirstOption get() = InsertPlanIcon(IconResource.Date2.INSTANCE)
val AppIcons.SecondOption get() = InsertPlanIcon(IconResource.Time.INSTANCE)
val AppIcons.Microphone get() = InsertPlanIcon(IconResource.Mic.INSTANCE)

/**
 * Adds the typed step (or saves the edited one) to the form's step list, then empties the field
 * and the date and time for the next step.
 */
@Composable
fun AddStepButton(
    colors: ThemeColors,
    scope: CoroutineScope,
    uiState: State<PlanState>,
    viewModel: PlansViewModel,
    listState: LazyListState,
    textState: MutableState<TextFieldValue>,
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .scaledSize(35.dp)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colors.ripple),
                onClick = {
                    scope.launch {
                        saveSmallPlanContinuation(textState, uiState, viewModel, listState)
                        textState.value = TextFieldValue("")
                        viewModel.handleEvent(PlanIntent.UpdateDate(""))
                        viewModel.handleEvent(PlanIntent.UpdateTime(""))
                    }
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(IconResource.Plus.resId),
            contentDescription = stringResource(R.string.accept_step_desc),
            tint = colors.accent
        )
    }
}

/** The step's colour: the project's, or the theme default without one. */
private fun projectColor(uiState: State<PlanState>, colors: ThemeColors): Color =
    uiState.value.projectSingle?.colorRandom?.let { Color(DividerComposable.toColorValue(it).toULong()) }
        ?: colors.defaultColor()

/** The date dialog of the next step: the picker answers into the plans state's date. */
@Composable
fun FirstOptionDialog(
    viewModel: PlansViewModel,
    scope: CoroutineScope,
    dateState: MutableState<Boolean>,
    uiState: State<PlanState>,
    colors: ThemeColors,
    focusRequester: FocusRequester,
    useRandomColor: Boolean,
) {
    val projectColor = projectColor(uiState, colors)
    val onDatePicked = remember(viewModel, scope) { SpeechOrDateCallback(viewModel, dateState, scope, focusRequester) }
    val onCancel = remember(viewModel, scope) { LaunchOnFlag(viewModel, dateState, scope, focusRequester, date = true) }
    AlarmPermissionAlert(
        uiState.value.planSmallStepSingle?.dateValue ?: uiState.value.date,
        onDatePicked,
        onCancel,
        System.currentTimeMillis(),
        useRandomColor,
        projectColor
    )
}

/** The time dialog of the next step: TimeFieldLambda draws it. */
@Composable
fun SecondOptionDialog(
    viewModel: PlansViewModel,
    scope: CoroutineScope,
    timeState: MutableState<Boolean>,
    uiState: State<PlanState>,
    colors: ThemeColors,
    focusRequester: FocusRequester,
    useRandomColor: Boolean,
) {
    val content = TimeFieldLambda(viewModel, scope, timeState, uiState, colors, focusRequester, useRandomColor)
    content.invoke(currentComposer, 0)
}
