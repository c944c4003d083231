/*
 * Draws a static header row with a fixed edit icon and a title beside it. Unlike Banner, it has no
 * click handling and no text size level adjustment. height goes straight to the font size, and the
 * text always uses the theme's primary text colour.
 */
package app.ui.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.veldelix.focs.R
import app.ui.components.AppText
import app.icons.IconResource
import app.icons.LocalThemeColors as LocalAppColors
import app.ui.modifier.paddingDp
import app.ui.modifier.sizeDp
import androidx.compose.ui.text.font.FontWeight as B_2

@Composable
@JvmName("BannerHeader")
fun BannerHeader(
    title: String,
    modifier: Modifier = Modifier,
    color: Color,
    cardcolor: Color,
    height: Int,
    textStyle: B_2,
    heightDp: Float,
    spaceDp: Float = 10f,
    horizontalArrangement: Arrangement.Horizontal,
) {

    val colors = LocalAppColors.current
    val note = stringResource(R.string.tap_to_edit)

    Row(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = Alignment.CenterVertically) {
        // The box sets a heightDp square slot and centres the icon in it, and cardcolor tints the
        // icon.
        Box(modifier = Modifier.sizeDp(heightDp), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(IconResource.Edit.resId),
                contentDescription = note,
                tint = cardcolor,
            )
        }

        // spaceDp is start padding on the text, so it sets the gap between the icon box and the
        // title, 10 by default.
        AppText(
            modifier = Modifier.paddingDp(start = spaceDp),
            text = title,
            fontSize = height,
            fontWeight = textStyle,
            color = colors.primaryText,
            textAlign = TextAlign.Start,
        )

    }
}
