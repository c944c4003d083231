/*
 * Shows a centred "-cost FCoin" label in a full-width bar, with a thumbs-up and a thumbs-down icon
 * on either side. Tapping either icon calls rateResponse with true or false and then hides both
 * icons together through one shared flag. The flag is kept with remember, not saved state, so both
 * icons come back when the bar is recomposed from scratch. The enabled parameter is not read
 * anywhere in this composable.
 */
@file:JvmName("FcoinBalanceKt")
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.countries.styledText
import feedback.rateResponse
import app.menu.DropdownMenuModel
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.icons.IconResource
import app.icons.ThemeLocals
import com.veldelix.focs.R

@Composable
@JvmName("FcoinBalance")
fun FcoinBalance(cost: Int, backgroundColor: Color, enabled: Boolean) {
    val colors = ThemeLocals.LocalColors.current
    val context = LocalContext.current
    // Each model is rebuilt on every recomposition. Its title is used as the icon's content
    // description, iconRes as the painter, and onClick captures the current context.
    val goodResponse = DropdownMenuModel(
        stringResource(R.string.response_good_desc),
        IconResource.GoodResponse.resId,
        onClick = { rateResponse(context, true) }
    )
    val badResponse = DropdownMenuModel(
        stringResource(R.string.response_bad_desc),
        IconResource.BadResponse.resId,
        onClick = { rateResponse(context, false) }
    )
    // 點擊任一圖示後兩個圖示都隱藏
    val showRating = remember { mutableStateOf(true) }
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading and trailing 10.dp spacers mirror each other, so the label stays
            // centred.
            Spacer(Modifier.responsivePadding(10.dp))
            // The label's weight(1f) fills whatever width is left. When both 22.dp icons
            // disappear, it simply widens and remains centred.
            if (showRating.value) {
                Icon(
                    painter = painterResource(goodResponse.iconRes),
                    contentDescription = goodResponse.title,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .responsiveSize(22.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = {
                                goodResponse.onClick()
                                showRating.value = false
                            }
                        ),
                    tint = colors.textColor
                )
            }
            styledText(
                modifier = Modifier.responsivePadding(5.dp).weight(1f),
                text = "-$cost FCoin",
                fontSize = 16,
                fontWeight = FontWeight.SemiBold,
                color = colors.textColor,
                textAlign = TextAlign.Center
            )
            if (showRating.value) {
                Icon(
                    painter = painterResource(badResponse.iconRes),
                    contentDescription = badResponse.title,
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .responsiveSize(22.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = {
                                badResponse.onClick()
                                showRating.value = false
                            }
                        ),
                    tint = colors.textColor
                )
            }
            Spacer(Modifier.responsivePadding(10.dp))
        }
    }
}
