/*
 * Draws a small rounded, ripple-clickable options icon for one plan. A tap launches a coroutine
 * that first sends PlanIntent.UpdatePlanSingle(plan) to the view model and then opens the caller's
 * modal sheet. The icon's tint comes from paintTTB, todayTFrom or the theme, in that order of
 * precedence.
 */
package features.plans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeLocals
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.ui.modifier.scaledPadding as scaledPaddingAll
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.launch

/**
 * The opt-in is required because Material3 marks SheetState as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanItemOptionsBar(
    plan: Plan,
    modalSheetState: SheetState,
    planViewModel: PlansViewModel,
    todayTFrom: Color,
    paintTTB: Boolean,
    modifier: Modifier
) {
    val theme = ThemeLocals.localColors.current
    // SheetState.show() is a suspend function and onClick is not a coroutine, so a scope tied to
    // this composition is needed; leaving composition cancels a show() still in progress.
    val coroutineScope = rememberCoroutineScope()
    val contentDescription = stringResource(R.string.plan_overflow_menu)
    // The order of modifiers matters. The size and clip come before clickable, so the ripple is
    // clipped to the 5dp rounded corners. The padding comes after clickable, so the whole 25dp box
    // takes touches while the icon is inset by 2dp.
    Box(
        modifier = modifier
            .scaledSize(25.dp)
            .clip(RoundedCornerShape(5.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = theme.rippleColor),
                onClick = {
                    coroutineScope.launch {
                        // handleEvent is called before show() starts, so the update is not held
                        // back by the sheet animation.
                        planViewModel.handleEvent(PlanIntent.UpdatePlanSingle(plan))
                        modalSheetState.show()
                    }
                }
            )
            .scaledPaddingAll(2.dp),
        contentAlignment = Alignment.Center
    ) {
        // Tint precedence: paintTTB true gives theme.textColor whatever todayTFrom is; otherwise a
        // specified todayTFrom wins; with paintTTB false and todayTFrom == Color.Unspecified the
        // result is theme.iconColor.
        Icon(
            painter = painterResource(IconResource.Options.resId),
            contentDescription = contentDescription,
            tint = if (paintTTB) theme.textColor else if (todayTFrom != Color.Unspecified) todayTFrom else theme.iconColor
        )
    }
}
