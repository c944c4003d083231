/*
 * Forms the middle step of the review chain. It receives the ReviewInfo request result, and on
 * success it launches the review flow. It then passes that flow's completion to
 * ReviewFinishListener with the same context and visibleState. On failure it applies the same
 * counter reset as ReviewFinishListener's failure branch and hides the prompt.
 */
package app.projects.dialog

import android.app.Activity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewFlowListener(
    private val manager: ReviewManager,
    private val context: Context,
    private val visibleState: MutableState<Boolean>,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // The result is read only after the isSuccessful check, because reading the result of
            // a failed Task throws.
            val reviewInfo: ReviewInfo = task.result
            // Launching the flow needs an Activity, so the cast throws if the context is not one.
            val flow: Task<Void> = manager.launchReviewFlow(context as Activity, reviewInfo)
            flow.addOnCompleteListener(
                ReviewFinishListener(
                    context, visibleState
                )
            )
        } else {
            context
                .getSharedPreferences("app_usage_preferences", MODE_PRIVATE)
                .edit()
                .putLong("last_prompt_date", System.currentTimeMillis())
                .putInt("launch_count", 0)
                .apply()
            visibleState.value = false
        }
    }
}
