package prompts

import android.content.Context
import com.veldelix.focs.R
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * Prompts that ask the model for plans in the JSON shapes PlanResponseParser reads. firstDay is
 * the first day of the week (1 = Monday ... 7 = Sunday).
 */
private fun weekDays(firstDay: Int): String = (0 until 7).joinToString(", ") {
    DayOfWeek.of(Math.floorMod(firstDay - 1 + it, 7) + 1).getDisplayName(TextStyle.FULL, Locale.ENGLISH)
}

fun Context.dayPlanPrompt(firstDay: Int): String = getString(R.string.day_plan_prompt, weekDays(firstDay))

fun Context.weeklyPlanPrompt(firstDay: Int): String = getString(R.string.weekly_plan_prompt, weekDays(firstDay))

fun Context.defaultModePrompt(firstDay: Int): String = dayPlanPrompt(firstDay)

fun Context.requestModePrompt(firstDay: Int): String = getString(R.string.request_mode_prompt, weekDays(firstDay))
