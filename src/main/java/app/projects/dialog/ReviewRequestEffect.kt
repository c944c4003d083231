package app.projects.dialog

import android.content.Context.MODE_PRIVATE
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Starts the review chain only while visibleState is true and has_rated is unset. It reuses one
 * ReviewManager and one ReviewFlowListener across recompositions and requests review info once per
 * manager.
 */
@Composable
fun requestReview(visibleState: MutableState<Boolean>) {
    val context = LocalContext.current
    val sharedPreferences = context.getSharedPreferences("app_usage_preferences", MODE_PRIVATE)
    val hasRated =
        sharedPreferences.getBoolean("has_rated", false) // Check if rated before showing the prompt
    // Reading visibleState here subscribes this composable to it. Once a listener sets it false,
    // the block below leaves composition.
    if (visibleState.value && !hasRated) {

        // The manager is keyed on context, so recompositions reuse it, and only a new context
        // creates another.
        val manager = remember(context) { ReviewManagerFactory.create(context) }
        val listener =
            remember(manager, context) {
                ReviewFlowListener(
                    manager, context, visibleState
                )
            }
        // The effect is keyed on the manager, so the request is sent once rather than on every
        // recomposition.
        LaunchedEffect(manager) {
            manager.requestReviewFlow().addOnCompleteListener(listener)
        }
    }
}
