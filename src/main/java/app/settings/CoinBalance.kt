/*
 * Shows the user's FCoin balance as a tappable block, with a label and a current/max count on one
 * row and a gradient bar below. Tapping anywhere in the block calls onCoinBalanceClick with the
 * current context. CoinProgressBar turns the two amounts into a fraction. It then splits a Row
 * between a filled box and an empty spacer by weight, and takes an optional single colour in place
 * of the theme gradient.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.countries.LinkText
import app.ui.modifier.scaledBorder
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSymmetricPadding
import app.ui.modifier.scaledWidthIn
import app.format.formatNumber
import app.icons.LocalThemeColors
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.domain.model.user.User

@Composable
fun CoinBalance(user: User) {
    // Remembered so the click handler keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = LocalThemeColors.current
    val context = LocalContext.current
    val fMax = user.maxFCoin
    val fCurrent = user.currentFCoin
    val indication = ripple(bounded = true, color = colors.rippleColor)
    // The lambda is remembered per context, so recomposition passes the same onClick instance and
    // only a new context builds a fresh one.
    val onClick = remember(context) { { onCoinBalanceClick(context) } }
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClick
            )
            .scaledSymmetricPadding(horizontal = 10.dp)
            .scaledPadding(end = 2.dp, bottom = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .scaledWidthIn(max = 350.dp)
                .scaledPadding(top = 5.dp, end = 2.dp, bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LinkText(
                modifier = Modifier,
                text = "FCoin",
                fontSize = 14,
                fontWeight = FontWeight.Normal,
                color = colors.textColor
            )
            // The weighted spacer pushes the count to the right end of the row, which is capped at
            // 350 dp.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            LinkText(
                modifier = Modifier,
                text = "${formatNumber(fCurrent.toInt())}/${formatNumber(fMax.toInt())}",
                fontSize = 14,
                fontWeight = FontWeight.Normal,
                color = colors.textColor
            )
        }
        CoinProgressBar(
            modifier = Modifier.scaledHeight(15.dp).fillMaxWidth()
                .scaledPadding(top = 5.dp, end = 2.dp, bottom = 2.dp),
            maxF = fMax.toFloat(),
            currentF = fCurrent.toFloat()
        )
    }
}

@Composable
@JvmName("CoinProgressBar")
fun CoinProgressBar(
    modifier: Modifier,
    maxF: Float,
    currentF: Float,
    progressGradient: Color? = null,
) {
    val colors = LocalThemeColors.current
    // A zero or negative maximum gives an empty bar instead of dividing by it; 30 of 120 coins
    // gives 0.25.
    val progress = if (maxF > 0f) currentF / maxF else 0f
    val fillBrush =
        progressGradient?.let {
            // A given colour fades from full to half alpha; without one, the theme's start and end
            // colours are used. The same brush paints both the border and the fill.
            Brush.horizontalGradient(listOf(it, it.copy(alpha = 0.5f)))
        } ?: Brush.horizontalGradient(listOf(colors.progressStartColor, colors.progressEndColor))

    // Clipping to the same 5 dp corners keeps the fill inside the rounded border.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(5.dp))
            .scaledBorder(width = 1.dp, brush = fillBrush, shape = RoundedCornerShape(5.dp))
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier

        ) {
            // Row weights must be positive, so each part is added only when its share is above
            // zero. At 0.25 the fill gets weight 0.25 and the spacer 0.75, so the fill takes a
            // quarter of the width. When current exceeds maximum, only the fill is drawn.
            if (progress > 0f) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(fillBrush)
                        .weight(progress),
                )
            }
            if (progress < 1f) {
                Spacer(modifier = Modifier.weight(1f - progress))
            }
        }
    }
}
