/*
 * Draws a row of a close button, a divider and a tick button inside AnimatedVisibility content.
 * Close runs PlanActionCallback kind 0, which starts the network-status coroutine; tick runs
 * PlanSideEffect kind 0, which completes the selected reminder step. The class holds the colors,
 * scope, state, activity and view model that those two callbacks and the buttons need.
 */
package app.plan.reminder

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeColors
import app.buttons.iconButton
import app.serial.DividerComposable
import app.reminder.ReminderPlanViewModel
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledWidth
import kotlinx.coroutines.CoroutineScope

class PlanVisibilityContent(
    private val colors: ThemeColors,
    private val scope: CoroutineScope,
    private val state: State<*>,
    private val activity: Activity,
    private val viewModel: ReminderPlanViewModel
) {
    /**
     * Written as an extension on AnimatedVisibilityScope, so it can only be called from content
     * that has that scope as its receiver.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Row(
            modifier = Modifier.wrapContentSize().scaledPadding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            iconButton(
                modifier = Modifier.wrapContentSize(),
                iconRes = IconResource.Close.resId,
                iconDescription = stringResource(2131887284),
                tint = colors.error,
                borderColor = colors.error,
                iconSize = 50,
                horizontalPadding = 10.dp,
                contentPadding = 0.dp,
                margin = 0.dp,
                onClick = remember(scope, state, activity) {
                    // remember keeps one callback across recompositions and builds a new one only
                    // when scope, state or activity changes.
                    PlanActionCallback(scope, 0, state, activity)
                }
            )


            DividerComposable(
                modifier = Modifier.scaledWidth(50.dp)
            )

            iconButton(
                modifier = Modifier.wrapContentSize(),
                iconRes = IconResource.Tick.resId,
                iconDescription = stringResource(2131887278),
                tint = colors.success,
                borderColor = colors.success,
                iconSize = 50,
                horizontalPadding = 10.dp,
                contentPadding = 0.dp,
                margin = 0.dp,
                onClick = remember(state, viewModel) {
                    // Keyed on state and viewModel, the two values that PlanSideEffect kind 0
                    // reads.
                    PlanSideEffect(0, state, viewModel)
                }
            )


        }
    }
}
