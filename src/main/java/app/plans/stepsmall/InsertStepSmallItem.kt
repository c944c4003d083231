/*
 * Draws one small step of a plan as a timeline row: a dot and vertical line on the left, then the
 * step name, an optional reminder date and time, and a close button. Tapping the row launches
 * StepSmallSaveEffect in the composable's coroutine scope. The close button passes the shared
 * padding state, the view model and the step to ClickActionLambda. The row's measured height is
 * fed back into the marker column, so the line spans the whole row.
 */
package app.plans.stepsmall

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import app.plans.viewmodel.PlansViewModel
import app.icons.IconResource
import app.icons.ThemeLocals
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSymmetric
import app.selravio.ui.ClickActionLambda
import kotlinx.coroutines.launch
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth

@Composable
fun InsertPlanStepSmallItem(
    stepSmall: StepSmallPlan,
    padding: MutableState<Dp>,
    viewModel: PlansViewModel
) {
    val colors = ThemeLocals.current
    val density = LocalDensity.current
    // The scope is tied to this composable, so a save effect still inside its 200 ms delay is
    // cancelled if the item leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Starts at 0.dp, so on the first frame the marker column has no height; the value written in
    // onGloballyPositioned changes the state and triggers the recomposition that draws the line.
    val itemHeight = remember { mutableStateOf(0.dp) }
    // Separate interaction sources keep the ripple of the whole row and the ripple of the close
    // button apart.
    val itemInteractionSource = remember { MutableInteractionSource() }
    val closeInteractionSource = remember { MutableInteractionSource() }

    // The clip comes before clickable, so the ripple stays inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            // The measured item height sizes the timeline line below
            .onGloballyPositioned { coordinates ->
                itemHeight.value = with(density) { coordinates.size.height.toDp() }
            }
            .clickable(
                interactionSource = itemInteractionSource,
                indication = ripple(color = colors.rippleColor),
                onClick = { coroutineScope.launch { StepSmallSaveEffect(viewModel, stepSmall).run() } }
            )
    ) {
        // Timeline marker: a dot followed by a vertical line
        Column(
            modifier = Modifier.height(itemHeight.value).scaledPadding(0.dp, 0.dp, 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 12 dp dot sits at the top, and the line below it stretches down toward the bottom
            // of the measured height.
            Box(modifier = Modifier.scaledSize(12.dp).background(colors.lineColor, CircleShape))
            Box(
                modifier = Modifier.fillMaxHeight().scaledWidth(2.dp).background(colors.lineColor, RectangleShape)
            )
        }
        Column(modifier = Modifier.offset(y = (-1).dp).scaledPadding(0.dp, 16.dp, 30.dp)) {
            Row(horizontalArrangement = Arrangement.Center) {
                // This is the only weighted child of the row, so the name column takes whatever
                // width the close button leaves.
                Column(modifier = Modifier.weight(5f)) {
                    AppText(
                        text = stepSmall.stepSmallName,
                        fontSize = 16,
                        fontWeight = FontWeight.Bold,
                        color = colors.textColor
                    )
                    // Keyed on the step's flag, so a fresh state is created whenever the step
                    // arrives with a different reminder status. The date and time line shows only
                    // while the status is true.
                    val reminderStatus = remember(stepSmall.reminderStatus) {
                        mutableStateOf(stepSmall.reminderStatus)
                    }
                    val dateValue = stepSmall.dateValue
                    val timeValue = stepSmall.timeValue
                    // Recomputed only when the date or time changes. With date D and time T the
                    // text is "D - T". If only one of them is set, that one appears alone. If
                    // neither is set, the text is empty but is still laid out while the reminder
                    // is on.
                    val dateTimeText = remember(dateValue, timeValue) {
                        val text = if (stepSmall.dateValue != "" && stepSmall.timeValue != "") {
                            "${stepSmall.dateValue} - ${stepSmall.timeValue}"
                        } else if (stepSmall.dateValue != "") {
                            stepSmall.dateValue
                        } else if (stepSmall.timeValue != "") {
                            stepSmall.timeValue
                        } else {
                            ""
                        }
                        mutableStateOf(text)
                    }
                    if (reminderStatus.value) AppText(
                        modifier = Modifier.scaledPadding(10.dp),
                        text = dateTimeText.value,
                        fontSize = 12,
                        fontWeight = FontWeight.Bold,
                        color = colors.textColor,
                        maxLines = 1
                    )
                }
                // The close button has its own clickable, so a tap on it is handled here and does
                // not start the row's save action.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = closeInteractionSource,
                            indication = ripple(color = colors.rippleColor),
                            onClick = { ClickActionLambda(padding, 13, viewModel, stepSmall)() }
                        )
                        .scaledPaddingSymmetric(5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(IconResource.Close.resId),
                        contentDescription = stringResource(R.string.cancel_content_description),
                        modifier = Modifier.scaledSize(20.dp),
                        tint = colors.textColor
                    )
                }
            }
        }
    }
}
