/*
 * Handles the end of the in-app review flow. On success it stores has_rated, which stops
 * requestReview from prompting again. On failure it stamps last_prompt_date with the current time
 * and zeroes launch_count. Both branches clear visibleState.
 */
package app.projects.dialog

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewFinishListener(
    private val context: Context,
    private val visibleState: MutableState<Boolean>,
) : OnCompleteListener<Void> {
    override fun onComplete(flowTask: Task<Void>) {
        if (flowTask.isSuccessful) {
            // Review flow finished; don't prompt again
            context.getSharedPreferences("app_usage_preferences", MODE_PRIVATE)
                .edit()
                .putBoolean("has_rated", true)
                .apply()
            // Setting this to false makes requestReview's visible check fail on the next
            // recomposition.
            visibleState.value = false
        } else {
            // Reset the prompt counters
            context
                .getSharedPreferences("app_usage_preferences", MODE_PRIVATE)
                .edit()
                .putLong("last_prompt_date", System.currentTimeMillis())
                .putInt("launch_count", 0)
                .apply()
            // The prompt is hidden even on failure, so nothing retries until visibleState is set
            // true again.
            visibleState.value = false
        }
    }
}
