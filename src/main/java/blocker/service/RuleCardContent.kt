/*
 * Draws one blocking-rule card as a Compose Box, holding a shortened title, a summary of the
 * rule's schedule or time limit, a horizontally scrolling row, a toggle icon and, for repeating
 * pinned rules, a second icon. Every input comes in through the constructor as a read-only
 * reference, so the class keeps no state of its own and reads the MutableState holders it is
 * given. Calling invoke inside a composition draws the card. The summary is rebuilt when the rule
 * changes and once per minute while the rule is pinned. Taps and long presses pass the rule and
 * context to separate action objects or to the navigator's event handler.
 */
package blocker.service

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.produceState
import kotlinx.coroutines.delay
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import app.countries.LinkText
import app.common.JsonConverters
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import android.widget.Toast
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import app.blocker.timelimit.SettingsActions
import com.veldelix.focs.R
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.symmetricPadding
import app.coroutine.context.BlockScheduleUtils
import app.schedule.StoredSettings
import theme.AppIcons
import app.icons.ThemeColors
import app.blocker.viewmodel2.GBlockerViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The parameters carry theme colours, one interaction source for the card and one for each icon,
 * the rule, service objects passed on to the toggle action, and state holders for start and end
 * times, the loop and use activity flags and the fallback icon colour.
 */
class RuleCardContent(val theme: ThemeColors,
                      val interactionSource : MutableInteractionSource,
                      val navigator : EventSystemViewModel,
                      val rule : StoredSettings,
                      val context : Context,
                      val stateHolder : androidx.compose.runtime.State<*>,
                      val clickAction : MutableState<Color>,
                      val accentColorState : MutableInteractionSource,
                      val serviceController : GBlockerViewModel,
                      val blockerService : ForegroundService,
                      val intent : Intent,
                      val clickInteraction : MutableInteractionSource,
                      val startTimeState : MutableState<List<String>>,
                      val endTimeState : MutableState<List<String>>,
                      val loopActiveState : MutableState<Boolean>,
                      val useActiveState : MutableState<Boolean>,
                      val colorState : MutableState<Color>) {

    @Composable
    operator fun invoke(scopeParam : AnimatedVisibilityScope) {
        // The card is 120 to 250 dp tall and is clipped before the click handler, so the bounded
        // ripple stays inside the rounded corners. A long press on a pinned rule only shows a
        // toast. On an unpinned rule it sends OpenEventSignal and then AddItem with sortIndex as a
        // string, in that order.
        Box(
            modifier = Modifier
                .scaledPadding(start = 15.dp, end = 15.dp, bottom = 15.dp)
                .fillMaxWidth()
                .heightIn(min = 120.dp, max = 250.dp)
                .clip(RoundedCornerShape(10.dp))
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, color = theme.rippleColor),
                    onLongClick = remember(navigator, rule, context) {
                        { if (rule.pinned) Toast.makeText(context, R.string.activeSession, Toast.LENGTH_LONG).show() else { navigator.onEvent(FocsEvent.OpenEventSignal); navigator.onEvent(FocsEvent.AddItem(rule.sortIndex.toString())) } }
                    },
                    onClick = remember(stateHolder, navigator, rule, context) {
                        { DispatchLambda(stateHolder, navigator, rule, context, 0)() }
                    }
                )
                .background(clickAction.value)
        ) {
            // SpaceBetween spreads the title row, summary row and lazy row over the card's height.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .scaledPadding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .scaledPadding(start = 10.dp, top = 10.dp, end = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Titles longer than 35 characters are cut to 34 and end with "..."
                    val title by remember(rule.title) {
                        // remember is keyed on the title, so the shortened title is recomputed
                        // only when the title changes. Example: a 40-character
                        // title shows its first 34 characters plus "...", 37 in all, while a
                        // 35-character title is kept whole.
                        val shortened = if ((rule.title?.length ?: 0) > 35) {
                            "${rule.title?.substring(0, 34)}..."
                        } else {
                            // Titles of 35 characters or fewer, and a null title, pass through
                            // here unchanged.
                            rule.title
                        }
                        // A null title becomes an empty string, so LinkText always gets non-null
                        // text.
                        mutableStateOf(shortened ?: "")
                    }
                    LinkText(
                        modifier = Modifier,
                        text = title,
                        fontSize = 20,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                        color = theme.textColor
                    )
                }

                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .scaledPadding(top = 10.dp, end = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Summary built from the rule type, its days and today's schedule
                    val minuteTick by produceState(0L, rule.pinned) {
                        // produceState is keyed on rule.pinned, so unpinning cancels this loop and
                        // pinning starts a new one. While the rule is unpinned the tick keeps its
                        // last value, which starts at 0.
                        while (rule.pinned) {
                            // Sleeps until the next whole minute of epoch time rather than a fixed
                            // 60 s. Example: 45,300 ms past a minute boundary, the delay is 14,700
                            // ms.
                            delay(60_000L - System.currentTimeMillis() % 60_000L)
                            // The tick counts whole minutes since the epoch, so each wake-up
                            // yields a new key for the summary below.
                            value = System.currentTimeMillis() / 60_000L
                        }
                    }
                    // rule.pinned is a key of its own, so toggling the rule rebuilds the summary
                    // at once rather than at the next tick.
                    val description by remember(rule, rule.pinned, minuteTick) {
                        // Keyed on the rule and a minute tick, so the summary, including any
                        // remaining time, is rebuilt when the rule changes and each minute while active.
                        var text = ""
                        // Only these three repeatRule values build text; any other value, or null,
                        // leaves the summary empty.
                        when (rule.repeatRule) {
                            "loopRules" -> {
                                // Day names are joined with ", ". They are null when owner is
                                // null.
                                val dayNames = rule.owner?.let {
                                    JsonConverters.toDaySchedules(it).joinToString(", ", transform = { it.dayName })
                                }
                                // owner is parsed a second time for the schedule list. With no
                                // owner the list is empty, so neither window below can match.
                                val schedules = rule.owner?.let {
                                    JsonConverters.toDaySchedules(it)
                                } ?: emptyList()
                                // While the rule is unpinned, the status is a fixed string with no
                                // time in it.
                                val status = if (rule.pinned) {
                                    val calendar = Calendar.getInstance()
                                    // The time is a zero-padded 24-hour "HH:mm" string, so the
                                    // window checks compare times as strings; string order matches
                                    // clock order only for values in this same two-digit form.
                                    val now = SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
                                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is
                                    // matched against each schedule's day index.
                                    val today = calendar.get(Calendar.DAY_OF_WEEK)
                                    // Only the first active first-window schedule for today is
                                    // used.
                                    val firstWindow = schedules.firstOrNull {
                                        it.dayCalendarIndex == today && it.active
                                    }
                                    // The second window uses its own index and active flag, and
                                    // may come from a different schedule than the first.
                                    val secondWindow = schedules.firstOrNull {
                                        it.dayCalendarIndexTwo == today && it.activeTwo
                                    }
                                    // Both bounds are inclusive. Example: with a 09:00–17:00
                                    // window, 17:00 still counts as inside and 17:01 does not. The
                                    // first window is checked first and wins when both contain the
                                    // current time.
                                    if (firstWindow != null && now >= firstWindow.dayStartTime && now <= firstWindow.dayEndTime) {
                                        val remaining = BlockScheduleUtils.formatRemaining(context, now, firstWindow.dayEndTime)
                                        // The status holds the window's start, its end and the
                                        // remaining time up to that end.
                                        context.getString(2131887371, firstWindow.dayStartTime, firstWindow.dayEndTime, remaining)
                                    } else if (secondWindow != null && now >= secondWindow.dayStartTimeTwo &&
                                        now <= secondWindow.dayEndTimeTwo) {
                                        val remaining = BlockScheduleUtils.formatRemaining(context, now, secondWindow.dayEndTimeTwo)
                                        context.getString(2131887371, secondWindow.dayStartTimeTwo,
                                            secondWindow.dayEndTimeTwo, remaining)
                                    } else {
                                        // Reached when the rule is pinned but neither window for
                                        // today contains the current time.
                                        context.getString(2131886935)
                                    }
                                } else {
                                    context.getString(2131887149)
                                }
                                // When owner is null, the day list falls back to text, which is
                                // still empty at this point.
                                text = context.getString(2131886710, dayNames ?: text, status)
                            }
                            "timeRules" -> {
                                if (rule.pinned) {
                                    // When repeatType or its timeInfo is null, text stays empty; a
                                    // missing end time is passed on as an empty string.
                                    val timeRule = rule.repeatType
                                    val endTime = timeRule?.endTime ?: ""
                                    timeRule?.timeInfo?.let { text = it }
                                    val calendar = Calendar.getInstance()
                                    // The time description is wrapped together with the time left
                                    // from now, as "HH:mm", until endTime.
                                    text = context.getString(2131887329, text,
                                        BlockScheduleUtils.formatRemaining(context, SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time), endTime))
                                } else {
                                    // When unpinned, only the time description is shown, without
                                    // any remaining time.
                                    rule.repeatType?.timeInfo?.let { text = it }
                                    text = context.getString(2131887330, text)
                                }
                            }
                            "useRules" -> {
                                val dayNames = rule.owner?.let {
                                    JsonConverters.toDaySchedules(it).joinToString(", ", transform = { it.dayName })
                                }
                                // When owner is null, schedules is null, so todaySchedule is null
                                // and the no-limit branch runs.
                                val schedules = rule.owner?.let { JsonConverters.toDaySchedules(it) }
                                val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                                // Only the first schedule for today whose first window is active
                                // supplies the limit.
                                val todaySchedule = schedules?.firstOrNull {
                                    it.dayCalendarIndex == today && it.active
                                }
                                val limit = if (todaySchedule != null) {
                                    // A null limit counts as 0 minutes.
                                    val minutes = todaySchedule.minutesDayLimit?.toInt() ?: 0
                                    // Example: 135 minutes gives 2 hours and 15 minutes, 120 gives
                                    // 2 and 0, and 45 gives 0 and 45.
                                    val hours = minutes / 60
                                    val rest = minutes % 60
                                    // Used only when both hours and minutes are non-zero.
                                    if (hours > 0 && rest > 0) {
                                        context.getString(2131886644, hours, rest)
                                    } else if (hours > 0) {
                                        context.getString(2131886645, hours)
                                    } else {
                                        // Covers anything under an hour, including 0 when the
                                        // limit is null or zero.
                                        context.getString(2131886825, rest)
                                    }
                                } else {
                                    // No active schedule for today.
                                    context.getString(2131886924)
                                }
                                text = context.getString(2131887401, dayNames ?: text, limit)
                            }
                        }
                        // The text is wrapped in state so that remember holds it until one of its
                        // keys changes.
                        mutableStateOf(text)
                    }
                    // The summary is shown at most five lines long, with 50 dp of padding below
                    // it.
                    LinkText(
                        modifier = Modifier.scaledPadding(bottom = 50.dp),
                        text = description,
                        fontSize = 14,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        color = theme.textColor,
                        maxLines = 5
                    )
                }

                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .scaledPadding(top = 10.dp, end = 3.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // LazyRowContent is built again only when its keys change. The List<String>
                    // states are cast to MutableState<List<*>> to match its parameters.
                    val onMenuAction = remember(startTimeState, context, endTimeState, theme) {
                        LazyRowContent(context, startTimeState as MutableState<List<*>>, endTimeState as MutableState<List<*>>, theme)
                    }
                    // onMenuAction runs with the LazyRow's list scope as receiver, so it adds the
                    // row's items.
                    LazyRow { onMenuAction(this) }
                }
            }

            // The tint is chosen in order: highlight when the loop flag is set for a loopRules
            // rule, then highlight when the use flag is set for a useRules rule, then by
            // repeating. rule.repeating must be non-null here, because !! throws a
            // NullPointerException otherwise.
            val iconTint = if (loopActiveState.value && rule.repeatRule == "loopRules") {
                theme.highlightColor
            } else if (useActiveState.value && rule.repeatRule == "useRules") {
                theme.highlightColor
            } else if (rule.repeating!!) {
                // Inside this branch repeating is already true, so the test reduces to
                // rule.pinned: a pinned rule gets accentColor and an unpinned one gets colorState.
                if (!rule.repeating!! || rule.pinned) {
                    theme.accentColor
                } else {
                    colorState.value
                }
            } else {
                // Non-repeating rules use the fallback colour.
                colorState.value
            }

            // The toggle icon sits at the top end, and its image follows pinned. A tap builds a
            // BlockerToggleAction from the rule, services, intent and both activity flags, and
            // runs it.
            Icon(
                painter = painterResource(
                    (if (rule.pinned) AppIcons.ToggledOn else AppIcons.ToggledOff).resId
                ),
                contentDescription = stringResource(2131887233),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .scaledPadding(start = 10.dp, bottom = 5.dp)
                    .scaledSize(50.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = accentColorState,
                        indication = ripple(bounded = true, color = theme.rippleColor),
                        onClick = remember(rule, context, serviceController, blockerService, intent) {
                            { BlockerToggleAction(rule, context, serviceController, blockerService, intent, loopActiveState, useActiveState)() }
                        }
                    )
                    .symmetricPadding(5.dp),
                tint = iconTint
            )

            // This icon appears only for rules that are both repeating and pinned; here too
            // repeating must be non-null.
            if (rule.repeating!! && rule.pinned) {
                // A tap on this bottom-end icon runs SettingsActions with the first argument 2,
                // the view model and the rule.
                Icon(
                    painter = painterResource(AppIcons.SecondaryAction.resId),
                    contentDescription = stringResource(2131887384),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .scaledPadding(start = 10.dp, top = 10.dp, bottom = 10.dp)
                        .scaledSize(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = clickInteraction,
                            indication = ripple(bounded = true, color = theme.rippleColor),
                            onClick = remember(serviceController, rule) {
                                { SettingsActions(2, serviceController, rule).invoke() }
                            }
                        )
                        .symmetricPadding(5.dp),
                    tint = theme.textColor
                )
            }
        }
    }
}
