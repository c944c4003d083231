/*
 * Draws the completed icon shown inside the step status dot, padded by 2dp. Its tint switches
 * between onAccent and accent depending on highlighted.
 */
package app.plans.stepsmall

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.icons.ThemeColors

@Composable
fun AnimatedIconContent(
    highlighted: Boolean,
    colors: ThemeColors
) {
    val icon = painterResource(AppIcons.Completed.icon.resId)
    val description = stringResource(2131886337)
    val modifier = Modifier.padding(2.dp)
    // StepSmallPlanBackground passes highlightCard as highlighted, and it is true when the card
    // uses the default color. The dot is then filled with accent, so the icon takes onAccent to
    // stay visible against it.
    val tint = if (highlighted) colors.onAccent else colors.accent

    Icon(
        painter = icon,
        contentDescription = description,
        modifier = modifier,
        tint = tint
    )
}
