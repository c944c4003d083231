/*
 * Draws a 50-unit-tall header row with a tappable back icon followed by the title, all coloured
 * from the current theme locals. Tapping the icon calls onBack and shows a ripple in the theme
 * ripple colour. The title takes the rest of the row and is aligned to the start.
 */
@file:JvmName("TopBarKt")

package app.ui.web

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.ui.components.AppText
import app.icons.ThemeLocals
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledSymmetricPadding
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.R

@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit
) {
    val colors = ThemeLocals.current
    // Remembered so the same interaction source survives recomposition; creating a new one each
    // time would drop in-progress press state and ripples.
    val interactionSource = remember { MutableInteractionSource() }

    // The background is drawn before the height and start/end insets, so the colour covers the
    // full bar while the row content is inset.
    Column(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .background(colors.backgroundColor, RectangleShape)
            .scaledHeight(50f)
            .scaledPadding(start = 10f, end = 10f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here. The size comes first and fixes the 35-unit box. The
            // clip comes before clickable so the ripple stays inside the 5.dp rounded corners. The
            // inset after clickable shrinks only the painted icon, not the touch area.
            Icon(
                painter = painterResource(IconResource.LeftOk.resId),
                contentDescription = stringResource(R.string.nav_back),
                modifier = androidx.compose.ui.Modifier
                    .scaledSize(35f)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = colors.rippleColor),
                        onClick = { onBack() }
                    )
                    .scaledSymmetricPadding(5f),
                tint = colors.textColor
            )

            // The start inset separates the title from the icon, and fillMaxWidth then gives the
            // title the rest of the row.
            AppText(
                modifier = androidx.compose.ui.Modifier
                    .scaledPadding(start = 5f)
                    .fillMaxWidth(),
                text = title,
                fontSize = 18,
                fontWeight = FontWeight.SemiBold,
                color = colors.textColor,
                textAlign = TextAlign.Start
            )
        }
    }
}
