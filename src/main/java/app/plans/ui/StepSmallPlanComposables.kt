/*
 * Draws one step of a small plan as a timeline entry: a status column (dot above a vertical line)
 * beside the step's name and an optional reminder date and time. StepSmallPlanItem owns two pieces
 * of state and passes them down. One is a Dp height shared by reference. StepSmallPlanDetails
 * writes it after layout, and showColumnOverlay reads it to size the column. The other is a
 * completion flag seeded from the step, which drives the opacity of the dot and line and the
 * animated panel inside the dot. Because the height starts at 0.dp, the column only reaches full
 * length after the details have been measured once.
 */
package app.plans.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize
import app.ui.modifier.adaptiveSymmetricPadding
import app.ui.modifier.adaptiveWidth
import app.countries.styledText
import app.icons.IconResource
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.resources.AppUtils
import app.text.TextUtils
import app.util.CommonUtils
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

// Timeline column: a status dot above a vertical line, sized to the details' measured height.
@Composable
@JvmName("showColumnOverlay")
fun showColumnOverlay(
    columnHeightDp: MutableState<Dp>,
    checkValue: Boolean,
    color: Color,
    colors: ThemeColors,
    checkAwayFromNow: Boolean
) {
    // The height is read from shared state, so this modifier is rebuilt each time the details
    // report a new size. On the first composition it is 0.dp.
    val overlayModifier =
        Modifier
            .height(
                columnHeightDp.value
            )
            .adaptivePadding(
                bottom =
                    5.dp
            )
    Column(
        modifier = overlayModifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An 8.dp round dot. With checkValue true it uses the full color; otherwise the same color
        // at alpha 0.3, so a fully opaque color drops to 30% opacity.
        Box(
            modifier =
                Modifier
                    .adaptiveSize(
                        8.dp
                    )
                    .background(
                        color =
                            if (
                                checkValue
                            )
                                color
                            else
                                color
                                    .copy(
                                        alpha =
                                            0.3f
                                    ),
                        shape =
                            CircleShape
                    ),
            contentAlignment = Alignment.Center
        ) {
            // The fully qualified call selects the top-level AnimatedVisibility rather than the
            // ColumnScope extension. The panel scales and fades in only while checkValue is true,
            // and reverses the same way when it turns false.
            androidx.compose.animation.AnimatedVisibility(
                visible = checkValue,
                enter =
                    scaleIn()
                        .plus(
                            fadeIn()
                        ),
                exit =
                    scaleOut()
                        .plus(
                            fadeOut()
                        )
            ) {
                // The panel gets checkAwayFromNow, not the completion flag. Completion only
                // decides whether the panel is shown at all.
                ProjectPanel(
                    checkValue =
                        checkAwayFromNow,
                    themeColors =
                        colors
                )
            }
        }
        // A 1.dp-wide line that fills whatever height is left in the column below the dot. It uses
        // the same alpha rule as the dot, so both dim together when the step is not completed.
        Box(
            modifier =
                Modifier
                    .fillMaxHeight(
                        fraction =
                            1f
                    )
                    .adaptiveWidth(
                        1.dp
                    )
                    .background(
                        color =
                            if (
                                checkValue
                            )
                                color
                            else
                                color
                                    .copy(
                                        alpha =
                                            0.3f
                                    ),
                        shape =
                            RectangleShape
                    )
        )
    }
}

/**
 * Stacks the overlay and the details in one Box anchored at TopStart. Both start at the same
 * top-left corner and are drawn in the order they are called. The same columnHeightDp instance is
 * passed to both, which is what links the details' measured height to the column.
 */
@Composable
@JvmName("StepSmallPlanItem")
fun StepSmallPlanItem(
    stepSmall: StepSmallPlan,
    color: Color,
    checkAwayFromNow: Boolean
) {
    val themeColors =
        LocalThemeColors
            .current
    // Survives recomposition, so the last reported height is kept between frames. It starts at
    // 0.dp until StepSmallPlanDetails first reports.
    val columnHeightDp =
        remember {
            mutableStateOf(
                0.dp
            )
        }
    // Keyed on stepSmall.isCompleted, so a step arriving with a different completion value
    // replaces the state instead of keeping the old one. Nothing in this code writes to it after
    // that.
    val isCompleted =
        remember(
            key1 =
                stepSmall
                    .isCompleted
        ) {
            mutableStateOf(
                stepSmall
                    .isCompleted
            )
        }
    Box(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
        contentAlignment =
            Alignment
                .TopStart
    ) {
        showColumnOverlay(
            columnHeightDp =
                columnHeightDp,
            checkValue =
                isCompleted
                    .value,
            color =
                color,
            colors =
                themeColors,
            checkAwayFromNow =
                checkAwayFromNow
        )
        StepSmallPlanDetails(
            stepSmall = stepSmall,
            themeColors =
                themeColors,
            columnHeightDp =
                columnHeightDp
        )
    }
}

/**
 * Builds the text column and reports its laid-out height through columnHeightDp. Every layout pass
 * that changes the height writes new state and recomposes the overlay to match.
 */
@Composable
fun StepSmallPlanDetails(
    stepSmall: StepSmallPlan,
    themeColors: ThemeColors,
    columnHeightDp: MutableState<Dp>
) {
    val density =
        LocalDensity
            .current
    // Recomputed only when stepSmall changes. With both a date and a time, the text is the
    // formatted date, " - ", then the raw time; a time of "09:30" ends the text with " - 09:30".
    // With only a date, it is the formatted date alone. With only a time, it is the raw time. With
    // neither, it is an empty string.
    val dateTime =
        remember(
            stepSmall
        ) {
            mutableStateOf(
                value =
                    if (
                        stepSmall
                            .dateValue
                            .isNotEmpty() &&
                        stepSmall
                            .timeValue
                            .isNotEmpty()
                    )
                        "${CommonUtils.formatDate(dateString = stepSmall.dateValue)} - ${stepSmall.timeValue}"
                    else if (
                        stepSmall
                            .dateValue
                            .isNotEmpty()
                    )
                        CommonUtils.formatDate(
                            dateString =
                                stepSmall
                                    .dateValue
                        ).toString()
                    else if (
                        stepSmall
                            .timeValue
                            .isNotEmpty()
                    )
                        stepSmall
                            .timeValue
                    else
                        ""
            )
        }
    // Reports the measured height so the timeline column can match it.
    val onPositioned: (LayoutCoordinates) -> Unit =
        remember(
            density
        ) {
            { coordinates ->
                columnHeightDp.value =
                    with(density) {
                        // Converts the pixel height using the current density; 300 px at a density
                        // of 2.0 becomes 150.dp. The lambda is remembered per density, so it is
                        // rebuilt when density changes.
                        coordinates.size.height.toDp()
                    }
            }
        }
    // onGloballyPositioned sits before the padding in the modifier chain, so the height it reports
    // includes the 10.dp top and 20.dp bottom padding. The timeline column therefore spans the
    // padded area.
    Column(
        modifier =
            Modifier
                .onGloballyPositioned(
                    onPositioned
                )
                .adaptivePadding(
                    top =
                        10.dp,
                    bottom =
                        20.dp
                )
    ) {
        val stepSmallName =
            remember(
                stepSmall
                    .stepSmallName
            ) {
                // Names longer than 30 characters are cut to their first 30 and followed by "...".
                // A 35-character name becomes 33 characters; a name of exactly 30 is left
                // unchanged. The result is remembered per name.
                if (
                    stepSmall
                        .stepSmallName
                        .length >
                    30
                )
                    "${
                        stepSmall
                            .stepSmallName
                            .substring(
                                startIndex =
                                    0,
                                endIndex =
                                    30
                            )
                    }..."
                else
                    stepSmall
                        .stepSmallName
            }
        // limitText runs on the already shortened name, with readMore set to 300.
        styledText(
            modifier =
                Modifier
                    .adaptivePadding(
                        top =
                            8.dp
                    ),
            text =
                TextUtils
                    .limitText(
                        readMore =
                            300,
                        value =
                            stepSmallName
                    ),
            fontSize =
                12,
            fontWeight =
                FontWeight
                    .Bold,
            color =
                themeColors
                    .textColor
        )
        // The reminder row appears only when reminderStatus is true. dateTime is computed either
        // way, so a reminder with no date or time shows the icon next to empty text.
        if (
            stepSmall
                .reminderStatus
        )
            Row(
                modifier =
                    Modifier
                        .adaptivePadding(
                            top =
                                8.dp
                        ),
                horizontalArrangement =
                    Arrangement
                        .Center,
                verticalAlignment =
                    Alignment
                        .CenterVertically
            ) {
                // A 20.dp icon with 5.dp of symmetric padding, tinted like the text. Its content
                // description is read from the reminder string resource.
                Icon(
                    painter =
                        painterResource(
                            id =
                                IconResource
                                    .Time
                                    .resId
                        ),
                    contentDescription =
                        AppUtils
                            .getStringResource(
                                id =
                                    R
                                        .string
                                        .reminder
                            ),
                    modifier =
                        Modifier
                            .adaptiveSize(
                                20.dp
                            )
                            .adaptiveSymmetricPadding(
                                5.dp
                            ),
                    tint =
                        themeColors
                            .textColor
                )
                // Shows the date and time string built above, at the same size as the step name
                // but in normal weight.
                styledText(
                    text =
                        dateTime
                            .value,
                    fontSize =
                        12,
                    fontWeight =
                        FontWeight
                            .Normal,
                    color =
                        themeColors
                            .textColor,
                    fontStyle =
                        FontStyle
                            .Normal
                )
            }
    }
}
