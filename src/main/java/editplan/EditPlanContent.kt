/*
 * Renders a plan editor as a lazy list of big steps and reacts to three boolean flags in
 * PlanState: setupAlarm, updateSignal and scrollSignal. Each flag drives its own LaunchedEffect,
 * which schedules alarms, inserts or updates the plan, or scrolls to the last step. Each effect
 * then sends an intent to the view model that sets its flag back to false. Data comes in through
 * uiState and goes out only as PlanIntent events, so the view model owns all state changes. When
 * the plan is not editable, a transparent overlay covers the list and consumes taps.
 */
package editplan

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import kotlinx.coroutines.launch
import alarms2.AlarmScheduler
import app.database.project.ProjectActionLambda
import app.bottomsheet.AccessController
import app.colors.toColor
import app.common.stepBigPlanListToJson
import app.ui.modifier.applyInsets as insetsPadding
import app.plans.mapper.PlanDayResolver
import app.ui.modifier.isLargeScreen
import app.ui.modifier.responsivePadding
import androidx.compose.foundation.layout.widthIn
import app.plans.stepsmall.StepBigPlanItem
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel

/**
 * Reads state from uiState on every recomposition. planTitle supplies the name written into saved
 * plans, and openInsertPlan is passed through unchanged to each step item.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EditPlanContent(
    planTitle: MutableState<TextFieldValue>,
    uiState: State<PlanState>,
    viewModel: PlansViewModel,
    openInsertPlan: MutableState<Boolean>,
    modalSheetState: AccessController
) {

    // Read once per recomposition and used as the source for the list items below.
    val stepBigPlan: List<StepBigPlan> = uiState.value.planBigStepListLive

    // Pixels per dp, used to turn the measured pixel height into dp in onSizeChanged.
    val density = androidx.compose.ui.platform.LocalDensity.current.density


    val context = LocalContext.current

    val colors: ThemeColors = ThemeLocals.LocalThemeColors.current
    // Keyed on colors.isDarkTheme, so the stored preference is read again only when that flag
    // changes. If the key is absent, the value defaults to false.
    val isDark = remember(colors.isDarkTheme) {
        mutableStateOf(context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false))
    }

    val interactionSource = remember { MutableInteractionSource() }

    val listState = rememberLazyListState()

    // This value and plan below are keys only; the effect body reads uiState afresh, so it sees
    // the latest values rather than these captured ones.
    val isPlanInit = uiState.value.setupAlarm
    val plan = uiState.value.planSingle



    // Restarts whenever setupAlarm or planSingle changes, including on first composition, and
    // returns early unless alarms are requested and a plan exists.
    LaunchedEffect(isPlanInit, plan) {
        if (!uiState.value.setupAlarm) return@LaunchedEffect
        val currentPlan = uiState.value.planSingle ?: return@LaunchedEffect

        // Scheduling runs in a child job so the completion handler can clear the flag once every
        // step has been handled, whether the job finishes or is cancelled.
        launch {
            uiState.value.planBigStepListLive.forEach { bigPlan ->
                bigPlan.stepssmall.forEach { smallPlan ->
                    if (smallPlan.reminderStatus) {
                        // The plan type "custom" gets one alarm per small step; any other value
                        // gets a weekly repeating alarm on the day resolved from its big step.
                        when (uiState.value.planTypeSingle) {
                            "custom" -> {
                                AlarmScheduler.scheduleAlarm(
                                    context,
                                    smallPlan.alarmID,
                                    currentPlan,
                                    bigPlan,
                                    smallPlan
                                )
                            }

                            else -> {
                                val dayOfTheWeek = PlanDayResolver.dayOfWeek(context, bigPlan)
                                AlarmScheduler.scheduleWeeklyAlarm(
                                    context,
                                    smallPlan.alarmID,
                                    dayOfTheWeek,
                                    currentPlan,
                                    bigPlan,
                                    smallPlan
                                )
                            }
                        }
                    }
                }
            }
        }.invokeOnCompletion {
            // Clearing the flag changes this effect's key, so it restarts, but the guard on its
            // first line stops it from scheduling again.
            viewModel.onEvent(PlanIntent.SetupAlarm(false))
        }
    }


    val isPlanInsert = uiState.value.updateSignal

    // Triggered While value in signal changed
    LaunchedEffect(isPlanInsert) {
        // Without this guard, the false value on first composition and each reset back to false
        // would save the plan again.
        if (!uiState.value.updateSignal) return@LaunchedEffect

        // A null planSingle means the plan has not been stored yet, so it is inserted; otherwise
        // the existing object is updated.
        if (uiState.value.planSingle == null) {
            if (uiState.value.planBigStepListLive.isNotEmpty()) {
                launch {

                    // The steps are stored as JSON. With no project, the project ID becomes the
                    // string "null" and the project name becomes empty.
                    val plan = Plan(
                        planName = planTitle.value.text,
                        planType = uiState.value.planTypeSingle,
                        cleaned = false,
                        archive = false,
                        colorRandom = uiState.value.projectSingle?.colorRandom,
                        delayed = false,
                        pin = false,
                        projectID = uiState.value.projectSingle?.id.toString(),
                        projectName = uiState.value.projectSingle?.projectName ?: "",
                        timeStamp = System.currentTimeMillis(),
                        stepsbigs = uiState.value.planBigStepListLive.stepBigPlanListToJson()
                    )

                    viewModel.onEvent(PlanIntent.Insert(plan))

                }.invokeOnCompletion(ProjectActionLambda(viewModel, uiState))
            } else {
                // With no steps, nothing is saved, but the flag is still cleared so a later true
                // value can trigger the effect again.
                viewModel.onEvent(PlanIntent.UpdateSignal(false))
            }

        } else {
            if (uiState.value.planBigStepListLive.isNotEmpty()) {

                // Taken before the child job starts and written as the plan's new timestamp.
                val timestamp: Long = System.currentTimeMillis()

                val planToUpdate = uiState.value.planSingle
                if (planToUpdate != null) {
                    launch {
                        // Changes the planSingle object in place rather than building a copy, so
                        // the same instance goes to both intents below.
                        planToUpdate.planName = planTitle.value.text
                        planToUpdate.planType = uiState.value.planTypeSingle
                        planToUpdate.colorRandom = uiState.value.projectSingle?.colorRandom

                        planToUpdate.projectID = uiState.value.projectSingle?.id.toString()
                        planToUpdate.projectName = uiState.value.projectSingle?.projectName ?: ""
                        planToUpdate.stepsbigs = uiState.value.planBigStepListLive.stepBigPlanListToJson()
                        planToUpdate.timeStamp = timestamp

                        // The database update is sent before the in-memory state is replaced with
                        // the same object.
                        viewModel.onEvent(PlanIntent.UpdatePlanSingleDB(planToUpdate))

                        viewModel.onEvent(PlanIntent.UpdatePlanSingle(planToUpdate))

                    }.invokeOnCompletion {
                        viewModel.onEvent(PlanIntent.UpdateSignal(false))
                    }
                }
            } else {
                // As with inserts, an empty step list only clears the flag.
                viewModel.onEvent(PlanIntent.UpdateSignal(false))
            }
        }
    }


    val shouldScroll = uiState.value.scrollSignal

    // Triggered While value in signal changed
    LaunchedEffect(shouldScroll) {
        if (!uiState.value.scrollSignal) return@LaunchedEffect

        // With nothing to scroll to, the flag is just cleared.
        if (uiState.value.planBigStepListLive.isEmpty()) {
            viewModel.onEvent(PlanIntent.ScrollSignal(false))
        } else {
            // Targets the last big step, not the trailing insert item; for example, three steps
            // give index 2.
            val lastIndex = uiState.value.planBigStepListLive.size - 1
            // Suspends until the animation ends, so the flag is cleared only after the scroll
            // finishes.
            listState.animateScrollToItem(lastIndex)
            viewModel.onEvent(PlanIntent.ScrollSignal(false))

        }
    }


    // Recomputed when the project changes. Dark theme always uses darkPlanColor; otherwise the
    // project's color is used, falling back to planColor when none is set.
    val projectColor = remember(uiState.value.projectSingle) {
        val color = uiState.value.projectSingle?.colorRandom
        mutableStateOf(
            if (isDark.value) colors.darkPlanColor
            else color?.toColor() ?: colors.planColor
        )
    }

    // Height of the content box in dp
    val stepCellHeightState = remember { mutableStateOf(0.dp) }

    val overlayInteractionSource = remember { MutableInteractionSource() }


    // onSizeChanged comes before insetsPadding, so the measured height includes the inset area;
    // for example, 1920 px at density 3.0 stores 640 dp.
    Box(
        modifier = Modifier
            .responsivePadding(start = 5.dp, end = 5.dp)
            .fillMaxSize()
            .onSizeChanged { size ->
                stepCellHeightState.value = (size.height / density).dp
            }
            .insetsPadding()
            .wrapContentSize(Alignment.TopCenter),
        contentAlignment = Alignment.TopCenter
    ) {
        // Caps the content at 1000 dp wide and adds 50 dp on each side on large screens.
        Column(
            modifier = Modifier
                .widthIn(max = 1000.dp)
                .responsivePadding(
                    start = if (isLargeScreen()) 50.dp else 0.dp,
                    end = if (isLargeScreen()) 50.dp else 0.dp
                )
                .fillMaxWidth()
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                // Items are keyed by position, so an item's identity and its animateItem animation
                // follow the index rather than the step itself.
                itemsIndexed(stepBigPlan, key = { index, _ -> index }) { _, bigPlan ->
                    Box(
                        modifier = Modifier
                            .responsivePadding(start = 10.dp, end = 10.dp)
                            .animateItem()
                    ) {
                        StepBigPlanItem(bigPlan, uiState, isDark.value, viewModel, openInsertPlan)
                    }
                }
                // A plan with no steps yet shows the no-plans panel, whose design switch makes it custom or weekly.
                if (uiState.value.editable) item(key = "insert_plan") {
                    // Receives the measured height state and the dark-theme state, and is shown
                    // only while the plan is editable.
                    EmptyOrPlanItem(stepBigPlan, stepCellHeightState, colors, viewModel, uiState, isDark)
                }
            }
        }

        // Drawn after the Column, so it sits on top of the list. The clickable with no indication
        // consumes taps without showing a ripple.
        val isProject = !uiState.value.editable
        if (isProject) {
            // Transparent overlay that swallows clicks while shown
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .clickable(interactionSource = overlayInteractionSource, indication = null) { }
            )
        }
    }



}
