package app.plans.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

/** A big step's small steps, one timeline item each, while the list is shown. */
@Composable
@JvmName("showStepSmallList")
fun showStepSmallList(
    steps: List<StepSmallPlan>,
    color: Color,
    visible: Boolean,
    checkAwayFromNow: Boolean
) {
    if (visible) {
        Column {
            steps.forEach { StepSmallPlanItem(it, color, checkAwayFromNow) }
        }
    }
}
