/*
 * Renders one saved blocker as an animated card row and, once per entry into composition, checks
 * whether a pinned blocker's rule still holds now. Selection and delete state come from the shared
 * event-system state: a selected row gets a stronger background, and a row marked during a delete
 * animation asks the event system to remove it. The blocker's JSON fields are decoded into lists,
 * which go with the animation flags, view models, service and intent to RuleCardContent, which
 * draws the card.
 */
@file:JvmName("BlockRowKt")

package blocker.service

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.blocker.viewmodel2.GBlockerViewModel
import app.icons.ThemeLocals
import app.common.JsonConverters
import app.schedule.StoredSettings
import app.blocker.viewmodel2.BlockerAction
import app.resources.AppUtils
import app.coroutine.context.BlockScheduleUtils
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A composable representing an individual blocker item row.
 * It checks the blocker's rule (usage, time window or loop schedule) and animates the row in and out.
 *
 * @param blocker The Blocker schedule data model.
 * @param uiEventSystemState Compose State reflecting UI modifications based on the event system.
 * @param eventSystemViewModel ViewModel handling app-wide events.
 * @param pinStage Whether the row uses the pinned colour variants.
 * @param blockerViewModel ViewModel receiving blocker updates.
 * @param foregroundService The core background service.
 * @param intent The intent instance.
 */
@RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
@SuppressLint("UnrememberedMutableState", "LocalContextGetResourceValueCall")
@Composable
fun BlockRow(
    blocker: StoredSettings,
    uiEventSystemState: State<EventSystemState>,
    eventSystemViewModel: EventSystemViewModel,
    pinStage: Boolean,
    blockerViewModel: GBlockerViewModel,
    foregroundService: ForegroundService,
    intent: Intent
) {

    val context = LocalContext.current
    val tempColor = ThemeLocals.colors.current

    val visibleMutableTransitionState = remember {
        mutableStateOf<Boolean>(true)
    }

    // Row background colour, depending on whether the row is selected.
    val color = remember(uiEventSystemState.value, tempColor.baseColor()) {
        // Recomputed when the event state or theme base colour changes. Example: selected and
        // pinned gives the selected colour at alpha 0.5, selected but unpinned gives 0.3, and a
        // row that is not selected, or any row while eventSignal is false, gets the unselected
        // colour at 0.2.
        mutableStateOf(
            if (
                uiEventSystemState.value.eventSignal && uiEventSystemState.value.eventList.contains(blocker.sortIndex.toString())
            ) tempColor.selectedColor().copy(
                alpha = if (pinStage) 0.5f else 0.3f
            )
            else tempColor.unselectedColor().copy(
                alpha = 0.2f
            )
        )
    }

    // Remembered without keys, so the overlay stays as chosen on first composition even if
    // pinStage or the theme later changes.
    val overLayCol = remember {
        mutableStateOf(
            if (pinStage) tempColor.pinnedOverlayColor() else tempColor.overlayColor()
        )
    }

    val deleteStatus = uiEventSystemState.value.deleteStatusAnimation

    // Runs during composition, so RemoveItem is sent on every recomposition in which the flag is
    // set and the row's sortIndex is still listed.
    if (deleteStatus && uiEventSystemState.value.eventList.contains(blocker.sortIndex.toString())) {
        eventSystemViewModel.onEvent(FocsEvent.RemoveItem(blocker.sortIndex.toString()))
    }

    // A null field gives an empty list; otherwise only the first five decoded entries are kept,
    // and decoding runs again only when the field changes.
    val colorStrings = remember(blocker.color) {
        mutableStateOf(
            blocker.color?.let { json ->
                JsonConverters.jsonToStringList(json).take(5)
            } ?: emptyList()
        )
    }

    // Decoded in full, with no cap, and recomputed only when owner changes.
    val planList = remember(blocker.owner) {
        mutableStateOf(
            blocker.owner?.let { json ->
                JsonConverters.jsonToPlanList(json)
            } ?: emptyList()
        )
    }

    val summaryList = remember(blocker.summary) {
        mutableStateOf(
            blocker.summary?.let { list ->
                JsonConverters.jsonToStringList(list).take(5)
            } ?: emptyList()
        )
    }


    val grayExpandedColumnSpec = remember { MutableInteractionSource() }
    val rowHideBoxSpec = remember {
        MutableInteractionSource()
    }
    val nextCircularImageSpec = remember {
        MutableInteractionSource()
    }


    // Passed to RuleCardContent; the loop-rule check sets it to false while the blocker's schedule
    // is active now.
    val shouldAnim = remember {
        mutableStateOf(true)
    }

    // Set to false by the use-rule check when AppUtils reports a package used today.
    val shouldPkgAnim = remember {
        mutableStateOf(true)
    }


    // Keyed on Unit, so it runs once per entry into composition and does not rerun when blocker
    // changes; unpinned blockers and unknown rule names are left alone.
    LaunchedEffect(Unit) {
        when (blocker.repeatRule) {
            "useRules" -> {
                if (blocker.pinned) {
                    shouldPkgAnim.value =
                        !AppUtils.isPackageUsedToday(planList.value, colorStrings.value, context)
                }
            }

            "timeRules" -> {
                if (blocker.pinned) {
                    val times = blocker.repeatType
                    val startTime = times?.startTime ?: ""
                    val endTime = times?.endTime ?: ""

                    // Parsing HH:mm alone puts all three times on the same reference day, so their
                    // millisecond values compare as times of day.
                    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

                    // An empty or malformed time yields null here, which makes the interval check
                    // false and unpins the blocker.
                    val startTimeMin = try {
                        timeFormat.parse(startTime)?.time
                    } catch (e: ParseException) {
                        null
                    }
                    val endTimeMin = try {
                        timeFormat.parse(endTime)?.time
                    } catch (e: ParseException) {
                        null
                    }
                    val currentTimeMin = try {
                        timeFormat.parse(timeFormat.format(Date()))?.time
                    } catch (e: ParseException) {
                        null
                    }

                    // Example: start 09:00, end 17:00 and now 18:30 gives start <= end with now
                    // past end, so the result is false.
                    val isTimeInInterval = if (startTimeMin != null && endTimeMin != null && currentTimeMin != null) {
                        if (startTimeMin <= endTimeMin) { // Times are on the same day
                            currentTimeMin >= startTimeMin && currentTimeMin <= endTimeMin
                        } else { // End time is on the next day (e.g., start: 22:00, end: 02:00)
                            currentTimeMin >= startTimeMin || currentTimeMin <= endTimeMin
                        }
                    } else {
                        false
                    }

                    // Outside the window, the pinned flag is cleared on the shared blocker object
                    // and the change is sent to the view model as an update.
                    if (!isTimeInInterval) {
                        blocker.pinned = false
                        blockerViewModel.handleEvent(
                            BlockerAction.UpdateBlocker(blocker)
                        )
                    }
                }
            }

            "loopRules" -> {
                if (blocker.pinned) {
                    shouldAnim.value = !BlockScheduleUtils.isBlockActiveNow(blocker)
                }
            }
        }

    }


    // Entering scales in over 500 ms with a fade; leaving scales out over 500 ms with a fade.
    AnimatedVisibility(
        visible = visibleMutableTransitionState.value,
        enter = scaleIn(
            tween(500),
        ) + fadeIn(),
        exit = scaleOut(
            tween(500)
        ) + fadeOut(),

        ) {
        // The result of RuleCardContent is invoked with the AnimatedVisibility scope, so the card
        // content receives that scope.
        RuleCardContent(
            tempColor,
            grayExpandedColumnSpec,
            eventSystemViewModel,
            blocker,
            context,
            uiEventSystemState,
            color,
            rowHideBoxSpec,
            blockerViewModel,
            foregroundService,
            intent,
            nextCircularImageSpec,
            colorStrings,
            summaryList,
            shouldAnim,
            shouldPkgAnim,
            overLayCol,
        )(this)
    }


}
