/*
 * Draws one small step of a plan as a timeline row: a tappable dot and vertical line on the left,
 * and the step's name with an optional reminder date and time on the right. The right column
 * reports its measured height into contentHeightState, and the left column takes that height, so
 * the line spans the text. The completed flag sets the dot and line opacity and shows or hides an
 * animated icon inside the dot. Tapping the dot runs a ScheduleToggleAction built from the step,
 * both plans, the UI state, the view model and the completed-state holder.
 */
package app.plans.stepsmall

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.text.ClickableTitleText as clickableStyledText
import app.countries.styledText
import app.util.formatDate as toDisplayDate
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.preferences.LayoutPreferences
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding
import app.ui.modifier.scaledPadding
import app.ui.modifier.responsiveWidth
import app.util.truncate as limitLength
import theme.AppIcons
import app.icons.LocalThemeColors as LocalAppColors
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import quavavan.ScheduleToggleAction

/**
 * contentColor colours the dot and the line, and activeAnimation is passed unchanged to
 * AnimatedIconContent. The name's click handler reaches viewModel through a safe call.
 */
@Composable
@JvmName("stepPlanDetails")
fun stepPlanDetails(
    uiState: State<PlanState>,
    stepSmall: StepSmallPlan,
    stepBig: StepBigPlan,
    viewModel: PlansViewModel?,
    contentColor: Color,
    activeAnimation: Boolean
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val density = LocalDensity.current
    // Starts at 0.dp, so on the first frame the timeline column has no height. It grows only after
    // the text column has been laid out and writes its size here.
    val contentHeightState = remember { mutableStateOf(0.dp) }
    // Keyed on stepSmall.isCompleted, so a new value from the model replaces the local holder.
    // Between such changes, the holder handed to ScheduleToggleAction keeps whatever value is
    // written into it.
    val completedState = remember(stepSmall.isCompleted) {
        mutableStateOf(stepSmall.isCompleted)
    }

    // A completed step uses contentColor at full opacity. An incomplete one uses the same colour
    // at alpha 0.3, for both the dot and the line.
    val target = if (completedState.value) contentColor else contentColor.copy(alpha = 0.3f)
    val reminderState = remember(stepSmall.reminderStatus){
        mutableStateOf(stepSmall.reminderStatus)
    }
    val dateValue = stepSmall.dateValue
    val timeValue = stepSmall.timeValue
    // Empty strings count as missing. For example, a date with time "09:30" gives "<formatted
    // date> - 09:30", a time alone gives "09:30", and neither gives "".
    val dateAndTime = remember(dateValue, timeValue){
        mutableStateOf(
            if(dateValue != "" && timeValue != "")
                "${dateValue.toDisplayDate()} - $timeValue"
            else if(dateValue != "")
                dateValue.toDisplayDate().toString()
            else if(timeValue != "")
                timeValue
            else ""
        )
    }
    // Has no key, so the value is read once on first composition and is not refreshed if
    // stepSmall.created changes later.
    val created =  remember{
        mutableStateOf(stepSmall.created)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .responsivePadding(top = 20.dp)
    ) {
        // The timeline column takes the measured height of the text column beside it
        Column(
            modifier = Modifier
                .height(contentHeightState.value)
                .responsivePadding(start = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clipping to a circle before clickable keeps the bounded ripple inside the 15 dp dot.
            Box(
                modifier = Modifier
                    .responsiveSize(15.dp)
                    .clip(CircleShape)
                    .background(target, CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colors.ripple),
                        onClick = ScheduleToggleAction(
                            stepSmall,
                            uiState,
                            context,
                            stepBig,
                            viewModel!!,
                            completedState
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Qualified by its full name so it resolves to the top-level AnimatedVisibility
                // rather than a scoped overload. The icon scales and fades in when completedState
                // becomes true, and out when it becomes false.
                androidx.compose.animation.AnimatedVisibility(
                    visible = completedState.value,
                    enter = scaleIn() + fadeIn(),
                    exit = scaleOut() + fadeOut()
                ) {
                    AnimatedIconContent(activeAnimation, colors)
                }
            }
            // fillMaxHeight fills the parent column, whose height is the measured text height. The
            // line therefore ends level with the bottom of the text.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .responsiveWidth(1.dp)
                    .background(target, RectangleShape)
            )
        }
        val offset = LayoutPreferences.getOffset(LocalContext.current)
        // Each layout pass converts the measured pixel height to dp. For example, 120 px at
        // density 2 gives 60 dp, which resizes the timeline column. The start padding is offset +
        // 32, so an offset of 8 gives 40 dp.
        Column(
            modifier = Modifier
                .padding(vertical = 1.dp)
                .onGloballyPositioned { coordinates ->
                    contentHeightState.value = with(density) { coordinates.size.height.toDp() }
                }
                .scaledPadding(vertical = 20.dp, start = (offset + 32).dp)
        ) {
            // The name is clickable only while created is false. Otherwise it is plain styled
            // text. In both cases the name is cut to 500 characters by limitLength.
            if(!created.value)
                clickableStyledText(
                    modifier = Modifier.responsivePadding(vertical = 10.dp),
                    text = limitLength(500, stepSmall.stepSmallName),
                    fontSize = 16,
                    fontWeight = FontWeight.Normal,
                    color = colors.text,
                    delayMillis = 10L,
                    onClick = { viewModel?.onStepSmallClick(stepSmall, stepBig) }
                )
            else
                styledText(
                    modifier = Modifier.responsivePadding(vertical = 10.dp),
                    text = limitLength(500, stepSmall.stepSmallName),
                    fontSize = 16,
                    fontWeight = FontWeight.Normal,
                    color = colors.text
                )
            // The reminder row appears only when reminderStatus is true. With a reminder but no
            // date or time, the row shows the icon beside empty text.
            if(reminderState.value)
                Row(
                    modifier = Modifier.responsivePadding(
                        vertical = 10.dp
                    ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Icon(
                        painter = painterResource(AppIcons.Reminder.id),
                        contentDescription = stringResource(2131886334),
                        modifier = Modifier
                            .responsiveSize(25.dp)
                            .responsiveSymmetricPadding(horizontal = 5.dp),
                        tint = colors.text
                    )
                    styledText(
                        text = dateAndTime.value,
                        fontSize = 12,
                        fontWeight = FontWeight.Bold,
                        color = colors.text
                    )
                }
        }
    }

}
