/*
 * Fades the no-plans body in while the plans list is empty and out once it has entries, forwarding
 * its state holders unchanged.
 */
package editplan

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.icons.ThemeColors
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel

@Composable
fun LazyItemScope.EmptyOrPlanItem(
    plans: List<Any>,
    selectionState: MutableState<Dp>,
    actions: ThemeColors,
    callbacks: PlansViewModel,
    uiState: State<PlanState>,
    heightState: MutableState<Boolean>
) {
    AnimatedVisibility(
        visible = plans.isEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Arguments are positional: selectionState becomes the body's height, and heightState
        // becomes its isDark source.
        AnimatedContentBody(selectionState, actions, callbacks, uiState, heightState)
    }
}
