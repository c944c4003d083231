/*
 * Lays out one feature line: a square emoji box on the left and a title-over-description column
 * filling the remaining width. Sizes come from two inputs. alpha sets the box size through
 * scaledSize and the emoji font at 0.6 × alpha sp. baseSize sets both texts, with the description
 * two steps smaller than the title.
 */
package app.pro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.icons.ThemeLocals
import app.ui.components.AppText
import app.ui.modifier.paddingDp
import app.ui.modifier.scaledSize

@Composable
fun ProFeatureRow(
    title: String,
    description: String,
    emoji: String,
    modifier: Modifier = Modifier,
    baseSize: Int,
    textStyle: FontWeight,
    alpha: Float,
    startPadding: Float = 12f,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
) {
    val theme = ThemeLocals.LocalColors.current
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement
    ) {
        // Emoji box; its text is sized relative to the box
        Box(
            modifier = Modifier.scaledSize(alpha),
            contentAlignment = Alignment.Center
        ) {
            // The emoji is 0.6 × alpha sp, so alpha 40 gives 24 sp and it scales with the box from
            // scaledSize(alpha).
            Text(
                text = emoji,
                fontSize = (0.6f * alpha).sp,
                textAlign = TextAlign.Center
            )
        }
        // weight(1f) gives the column all width left after the box, so long titles and
        // descriptions wrap there, up to five lines each.
        Column(
            modifier = Modifier
                .paddingDp(start = startPadding)
                .weight(1f)
        ) {
            // With baseSize 14 the title gets textSize 14 and fontSize 18 sp; the description
            // below gets 12 and 16 sp.
            AppText(
                text = title,
                textSize = baseSize,
                fontWeight = textStyle,
                color = theme.primary(),
                maxLines = 5,
                fontSize = (baseSize+4).sp
            )
            // The description uses normal weight regardless of textStyle, and the theme's primary
            // color at 80% opacity; 2 of top padding sets it off from the title.
            AppText(
                modifier = Modifier.paddingDp(top = 2f),
                text = description,
                textSize = baseSize - 2,
                fontWeight = FontWeight.Normal,
                color = theme.primary().copy(alpha = 0.8f),
                maxLines = 5,
                fontSize = (baseSize+2).sp
            )
        }
    }
}
