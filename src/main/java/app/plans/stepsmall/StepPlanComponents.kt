/*
 * Draws a step big plan card with a left indicator column and a right content column. The left
 * column holds a circular status dot above a vertical progress bar, and the right column holds the
 * title, one item per small step and an optional empty message. Progress is found by counting
 * isCompleted over the small steps. The right column reports its measured height into
 * columnHeight, which sizes the left column to match. A tap runs StepBigPlanCompletionEffect, and
 * a long press opens an options overlay that the back button closes.
 */
@file:JvmName("StepPlanComponents")

package app.plans.stepsmall

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.ui.text.ClickableTitleText
import app.countries.styledText as TitleText
import app.colors.toColor
import app.util.CommonUtils
import app.util2.FontSizePreferences
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import kotlinx.coroutines.launch
import app.plans.stepsmall.stepPlanDetails as StepSmallPlanItem

/**
 * Draws a 20dp status circle. With 3 steps and 0 completed it is drawn at 0.3 alpha. With 1
 * completed it uses the full color but shows no icon. With all 3 completed the icon scales and
 * fades in.
 */
@Composable
@JvmName("StepSmallPlanBackground")
fun StepSmallPlanBackground(
    stepSmallList: List<StepSmallPlan>,
    color: Color, //This is a color coming from the project to which the bigplan belongs or is a default color
    highlightCard: Boolean
) {
    val colors = ThemeLocals.colors.current
    val totalCompleted = stepSmallList.size
    val completed = stepSmallList.count { it.isCompleted }
    // The size > 0 guard stops an empty list from counting as complete, since 0 == 0 would
    // otherwise pass.
    val isComplete = totalCompleted > 0 && totalCompleted == completed
    val isStarted = totalCompleted > 0 && completed > 0
    // isComplete implies isStarted whenever the list is non-empty, so full color effectively means
    // at least one step is done.
    val finalColor = if(isComplete || isStarted) color else color.copy(alpha = 0.3f)

   Box(modifier = Modifier
       .size(20.dp)
       .background(finalColor, shape = CircleShape),
       contentAlignment = Alignment.Center) {
       androidx.compose.animation.AnimatedVisibility(
           visible = isComplete,
           enter = scaleIn() + fadeIn(),
           exit = scaleOut() + fadeOut()
       ) { AnimatedIconContent(highlightCard, colors)
       }
    }
}

/**
 * Draws a 3dp wide track that fills its parent's height, with a faded copy of color for the empty
 * part. A progress of 0.5 fills the top half in the full color.
 */
@Composable
@JvmName("ProgressBar")
fun ProgressBar(progress: Float, color: Color) {
    val emptyColor = color.copy(alpha = 0.3f)
    Box(
        modifier = Modifier
            .width(3.dp)
            .fillMaxHeight()
            .background(emptyColor)
    ) {
        // Filled part grows downwards from the top
        Box(
            modifier = Modifier
                .fillMaxHeight(progress)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .background(color)
        )
    }
}


/**
 * Computes the completed fraction: 2 of 4 gives 0.5. An empty list yields 0 instead of dividing 0
 * by 0, which would give NaN for floats. Because completed never exceeds total, the value stays
 * within 0..1.
 */
@Composable
@JvmName("StepProgress")
fun StepProgress(stepSmallList: List<StepSmallPlan>, color: Color) {
        val total = stepSmallList.size
        val completed = stepSmallList.count { it.isCompleted }
        val progress = if(total > 0)completed.toFloat() / total else 0f
    ProgressBar(progress, color)
}

@Composable
fun StepBigPlanItem(
    stepBigPlan: StepBigPlan,
    uiState: State<PlanState>,
    useDefaultColor: Boolean,
    viewModel: PlansViewModel,
    openInsertPlan: MutableState<Boolean>
) {
    val colors = ThemeLocals.colors.current
    val stepSmallList = stepBigPlan.stepssmall
    val density = LocalDensity.current
    // The height starts at 0.dp, so the indicator column is empty on the first frame. It takes its
    // size only after the content column reports its height, and animateContentSize animates that
    // change.
    val columnHeight = remember { mutableStateOf(0.dp) }
    val interactionSource = remember { MutableInteractionSource() }
    val scope = rememberCoroutineScope()
    val openStepsSmall = remember { mutableStateOf(false) }
    // The back handler is registered only while the options overlay is open, so otherwise back
    // presses reach whatever handles them outside this card.
    if (openStepsSmall.value) {
        BackHandler { openStepsSmall.value = false }
    }
    val project = uiState.value.project
    // The color is recomputed only when the project's colorRandom changes. When useDefaultColor is
    // true it is accent. Otherwise a missing project or color falls back to defaultPlanColor.
    val color = remember(project?.colorRandom) {
        mutableStateOf(
            if(useDefaultColor) colors.accent
            else uiState.value.project?.colorRandom?.toColor() ?: colors.defaultPlanColor
        )
    }
    // The created value is read once, when this state is first remembered, and later values of
    // stepBigPlan.created are not picked up by it.
    val isActive = remember { mutableStateOf(stepBigPlan.created) }
    val thisContext = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(color = colors.ripple),
                onLongClick = { openStepsSmall.value = true },
                onClick = {
                    scope.launch { StepBigPlanCompletionEffect(viewModel, stepBigPlan, openInsertPlan) }
                }
            )
    ) {
        // Left indicator column, stretched to the height of the content column
        Column(
            modifier = Modifier
                .height(columnHeight.value)
                .padding(start = 10.dp)
                .align(Alignment.CenterStart)
                .animateContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The highlight flag is useDefaultColor, which makes the completed icon use onAccent
            // on the accent-filled dot.
            StepSmallPlanBackground(
                stepSmallList = stepSmallList,
                color = color.value,
                highlightCard = useDefaultColor)

            StepProgress(stepSmallList, color.value)
        }

        // The start padding is the font size preference plus 42, in dp. For example, a preference
        // of 16 gives 58.dp, which keeps the text clear of the indicator column.
        val startPadding = FontSizePreferences.fontSize(thisContext) + 42
        Column(
            modifier = Modifier
                .onGloballyPositioned { columnHeight.value = with(density) { it.size.height.toDp() } }
                .padding(vertical = 2.dp)
                .align(Alignment.CenterStart)
                .padding(top = 20.dp, start = startPadding.dp)
        ) {
            // The title is clickable only when the plan is not created. Its click sends only
            // UpdateStepBigPlanSingle, without the edit signal or the insert flag that a card tap
            // sets.
            if(!isActive.value) {
                ClickableTitleText(
                    modifier = Modifier.padding(top = 15.dp),
                    text = CommonUtils.truncate(500, stepBigPlan.stepBigName),
                    fontSize = 20,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.text,
                    onClick = { viewModel.handleEvent(PlanIntent.UpdateStepBigPlanSingle(stepBigPlan)) }
                )
            } else {
                TitleText(
                    modifier = Modifier.padding(top = 15.dp),
                    text = CommonUtils.truncate(500, stepBigPlan.stepBigName),
                    fontSize = 20,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.text
                )
            }

            Spacer(modifier = Modifier.height(15.dp))

            // Every small step item receives the same resolved color and the useDefaultColor flag
            // as the card's indicator.
            stepSmallList.forEach { stepSmallPlan ->
                StepSmallPlanItem(uiState, stepSmallPlan, stepBigPlan, viewModel, color.value, useDefaultColor)
            }

            // The empty message needs both an empty step list and the showEmptyMessage flag from
            // state.
            AnimatedVisibility(
                visible = stepSmallList.isEmpty() && uiState.value.showEmptyMessage,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                EmptyStepsMessage(colors)
            }
        }

        // The options overlay sits at the top end over the card. It is passed openStepsSmall, the
        // same state that the long press sets and the back handler clears.
        AnimatedVisibility(
            visible = openStepsSmall.value,
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            StepBigPlanOptions(viewModel, stepBigPlan, openStepsSmall)
        }
    }
}
