package app.editplan

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.veldelix.focs.R
import androidx.compose.ui.text.input.TextFieldValue
import app.bottomsheet.AccessController
import app.icons.IconResource
import app.icons.ThemeColors
import app.ui.insert.showInsertSheet
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.ui.misc.EditPlanTopBar
import com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import plans.PlanEvent

/*
 * The plan editor's screen (ProjectScreen, EditPlanActivity's body): the names it reads from the plans
 * view model and its state, its effects, and its three slots (the add button, the title bar above the
 * step list, and the step sheet with the insert-plan form).
 */

val PlansViewModel.state: MutableState<PlanState> get() = uiState

/** The plan being edited; null for a new one. */
val PlanState.plan get() = planSingle

/** The three navigation requests of the screen: subscription, F-coin market, sign-up. */
val PlanState.eventTrigger get() = intentSubscription
val PlanState.secondEventTrigger get() = intentFCoinMarket
val PlanState.thirdEventTrigger get() = intentJoin

/** A plan title made by the AI title request. */
val PlanState.inputText get() = aiPlanTitle

/** The account is restricted (hanging): the restricted-account dialog shows. */
val PlanState.showRatingDialog get() = hangingSignal

/** A plan that can't be edited shows the project toggle and keeps the step sheet hidden. */
val PlanState.showProjectToggle get() = !editable
val PlanState.isSheetHidden get() = !editable

val PlanState.showBannerButton get() = insufficientFCoinDialogSignal

fun PlansViewModel.onEvent(event: PlanEvent) = when (event) {
    PlanEvent.HideRatingFromPlanScreen -> handleEvent(PlanIntent.HangingSignal(false))
}

/** The title field shows the name of the plan once it is loaded. */
fun onPlanChanged(title: MutableState<TextFieldValue>, state: State<PlanState>) {
    state.value.plan?.let { title.value = TextFieldValue(it.planName) }
}

/**
 * Handles one pending request per run: a subscription request opens the subscription screen on the
 * requested type, the F-coin market request opens the insufficient F-coin dialog, and the join request
 * opens sign-up. Each request is cleared once handled.
 */
fun handleStateEvents(state: State<PlanState>, context: Context, viewModel: PlansViewModel) {
    if (state.value.intentSubscription) {
        val intent = Intent(context, SubscriptionActivity::class.java)
        intent.putExtra("intentSubscriptionType", state.value.intentSubscriptionType)
        intent.putExtra("back", state.value.backSubscriptionStatus)
        context.startActivity(intent)
        viewModel.handleEvent(PlanIntent.SubscriptionIntent())
    } else if (state.value.intentFCoinMarket) {
        viewModel.handleEvent(PlanIntent.InsufficientFCoinDialogSignal(true))
        viewModel.handleEvent(PlanIntent.FCoinMarketIntentClean)
    } else if (state.value.intentJoin) {
        val intent = Intent(context, JoinActivity::class.java)
        intent.putExtra("view", "signUp")
        intent.putExtra("back", false)
        context.startActivity(intent)
        viewModel.handleEvent(PlanIntent.JoinIntentClean)
    }
}

/** An AI-made title replaces the title field's text. */
fun onInputTextChanged(title: MutableState<TextFieldValue>, state: State<PlanState>) {
    val text = state.value.inputText
    if (!text.isNullOrEmpty()) title.value = TextFieldValue(text)
}

/** The plan held in the state keeps the typed title, as a save writes it. */
fun onTextFieldChanged(title: MutableState<TextFieldValue>, viewModel: PlansViewModel) {
    viewModel.uiState.value.planSingle?.planName = title.value.text
}

suspend fun onSheetVisibilityChanged(state: State<PlanState>, access: AccessController) {
    if (state.value.isSheetHidden) access.hide()
}

/** Closing the step sheet drops the step being written and leaves edit mode. */
fun dismissSheet(
    viewModel: PlansViewModel,
    keyboard: SoftwareKeyboardController?,
    scope: CoroutineScope,
    isDaySheet: MutableState<Boolean>,
    access: AccessController
) {
    keyboard?.hide()
    isDaySheet.value = false
    scope.launch { access.hide() }
    viewModel.handleEvent(PlanIntent.EditSignalBigPlan(false))
    viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan)
}

/**
 * Adds a step: opens the step sheet on an empty form. A step card's tap opens the same sheet in edit
 * mode by setting [isDaySheet], which this shows too.
 */
@Composable
fun ProjectFloatingActionButton(
    state: State<PlanState>,
    isDaySheet: MutableState<Boolean>,
    isDark: MutableState<Boolean>,
    theme: ThemeColors,
    scope: CoroutineScope,
    viewModel: PlansViewModel,
    color: MutableState<Color>,
    access: AccessController
) {
    LaunchedEffect(isDaySheet.value) {
        if (isDaySheet.value && !state.value.isSheetHidden) access.show()
    }
    if (!isDaySheet.value && state.value.editable) {
        FloatingActionButton(
            onClick = {
                viewModel.handleEvent(PlanIntent.EditSignalBigPlan(false))
                viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan)
                isDaySheet.value = true
            },
            backgroundColor = if (isDark.value) theme.darkPlanColor else color.value
        ) {
            Icon(painterResource(IconResource.Plus.resId), contentDescription = stringResource(R.string.fab), tint = theme.onAccent)
        }
    }
}

/** The plan's title bar above its step list. */
@Composable
fun ProjectScaffoldContent(
    padding: PaddingValues,
    theme: ThemeColors,
    title: MutableState<TextFieldValue>,
    state: State<PlanState>,
    viewModel: PlansViewModel,
    isDaySheet: MutableState<Boolean>,
    access: AccessController,
    isDark: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        EditPlanTopBar(Modifier.fillMaxWidth(), state, title, viewModel, isDark.value)
        editplan.EditPlanContent(title, state, viewModel, isDaySheet, access)
    }
}

/**
 * The step sheet: the insert-plan sheet (the method picker, then the manual form or the AI prompt);
 * a step being edited opens straight on the manual form.
 */
@Composable
fun ProjectSheetContent(
    state: State<PlanState>,
    isDaySheet: MutableState<Boolean>,
    access: AccessController,
    viewModel: PlansViewModel,
    isDark: MutableState<Boolean>
) {
    showInsertSheet(state, isDaySheet, access, viewModel, isDark.value)
}
