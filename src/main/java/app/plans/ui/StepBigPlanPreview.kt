package app.plans.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan

/**
 * One step of a plan card: a dot in [color] and the step's name, struck through once the step is
 * done. On an active card the name takes the theme's primary colour.
 */
@Composable
@JvmName("showStepBigPlan")
fun showStepBigPlan(stepBigPlan: StepBigPlan, color: Color, isActive: Boolean) {
    val colors = LocalThemeColors.current
    Row(
        modifier = Modifier.fillMaxWidth().scaledPadding(end = 10.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.scaledSize(8.dp).background(color, CircleShape))
        AppText(
            text = stepBigPlan.stepBigName,
            fontSize = 14,
            fontWeight = FontWeight.Normal,
            color = if (isActive) colors.primary else colors.text,
            maxLines = 2,
            style = TextStyle(textDecoration = if (stepBigPlan.done) TextDecoration.LineThrough else TextDecoration.None)
        )
    }
}
