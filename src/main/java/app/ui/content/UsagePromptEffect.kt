/*
 * Counts launches and decides whether to show two prompts, each backed by its own preferences
 * file. Every call adds one to each file's launch counter, then compares the count and the days
 * since that file's stored prompt time against fixed thresholds.
 */
package app.ui.content

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import java.util.concurrent.TimeUnit

suspend fun UsagePromptEffect(
    context: Context,
    showUsagePrompt: MutableState<Boolean>,
    showSocialPrompt: MutableState<Boolean>
) {
    // App usage prompt
    context.getSharedPreferences("app_usage_preferences", Context.MODE_PRIVATE).edit {
        // The edit block applies its change on exit, and apply updates the in-memory values at
        // once, so the read below already sees the new count.
        putInt("launch_count", context.getSharedPreferences("app_usage_preferences", Context.MODE_PRIVATE).getInt("launch_count", 0) + 1)
    }

    val rateUs = context.getSharedPreferences("app_usage_preferences", Context.MODE_PRIVATE).getInt("launch_count", 0)
    val lastPromptTime = context.getSharedPreferences("app_usage_preferences", Context.MODE_PRIVATE).getLong("last_prompt_date", 0)
    // With no stored time, the default of 0 makes the gap the whole epoch time, so the day check
    // passes on the first eligible launch.
    val daysSinceLastPrompt = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastPromptTime)

    // Example: on the tenth launch with no stored prompt time and has_rated unset, the rating
    // prompt shows. This branch never resets the count or stores a prompt time, so it keeps firing
    // until has_rated is true.
    if (rateUs >= 10 && daysSinceLastPrompt >= 5) {
        if(!context.getSharedPreferences("app_usage_preferences", Context.MODE_PRIVATE).getBoolean("has_rated", false)){
            showUsagePrompt.value = true
        }
    }

    // Social media follow prompt
    context.getSharedPreferences("social_media_follow_preferences", Context.MODE_PRIVATE).edit {
        putInt("launch_count", context.getSharedPreferences("social_media_follow_preferences", Context.MODE_PRIVATE).getInt("launch_count", 0) + 1)
    }

    val followUs = context.getSharedPreferences("social_media_follow_preferences", Context.MODE_PRIVATE).getInt("launch_count", 0)
    val lastPromptTime2 = context.getSharedPreferences("social_media_follow_preferences", Context.MODE_PRIVATE).getLong("last_prompt_date", 0)
    val daysSinceLastPrompts = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastPromptTime2)

    // Unlike the rating prompt, this one stores the current time and resets the count to 0. It
    // therefore needs 15 more launches and 10 more days before it shows again.
    if (followUs >= 15 && daysSinceLastPrompts >= 10) {
        context.getSharedPreferences("social_media_follow_preferences", Context.MODE_PRIVATE)
            .edit { putLong("last_prompt_date", System.currentTimeMillis()).putInt("launch_count", 0) }
        showSocialPrompt.value = true
    }
}
