/*
 * Draws a full-width row with a label and, while the row is not active, a tappable tick icon. The
 * icon's filled or empty look comes from a caller-owned boolean state, and each tap flips that
 * state, so the caller sees the change and this composable redraws with it.
 */
package app.archive.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeLocals
import app.ui.components.AppText
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding

@Composable
fun AnimatedLabel(label: String, animate: MutableState<Boolean>, isActive: Boolean) {
    val colors = ThemeLocals.LocalColors.current
    val onSurface = colors.onSurface

    Row(
        modifier = Modifier
            .responsiveHeight(60.dp)
            .fillMaxWidth()
            .responsivePadding(start = 10.dp, end = 15.dp)
            .responsiveSymmetricPadding(horizontal = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        AppText(
            text = label,
            fontSize = 22,
            fontWeight = FontWeight.SemiBold,
            color = onSurface,
            textAlign = TextAlign.Start
        )

        // The icon animates out when isActive turns true and back in when it turns false; while
        // hidden it cannot be tapped, so the state stays as it was.
        AnimatedVisibility(
            visible = !isActive
        ) {
            // A true state shows the filled tick and false shows the empty one. The click comes
            // after the clip, so the ripple keeps the rounded corners, and before the padding, so
            // the touch area includes that padding.
            Icon(
                painter = painterResource(if (animate.value) IconResource.TickCircleFill.resId else IconResource.TickCircleEmpty.resId),
                contentDescription = stringResource(2131887215),
                modifier = Modifier
                    .responsivePadding(end = 3.dp)
                    .responsiveSize(30.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { animate.value = !animate.value }
                    .responsiveSymmetricPadding(horizontal = 5.dp),
                tint = onSurface
            )
        }

    }
}
