/*
 * Renders the body of the encryption bottom sheet: a bold centered message above a centered row of
 * three tappable 40-unit icons. Each icon sits in a rounded box whose click hands the caller's
 * context to a different ExternalLinks opener, and the first and third openers also receive
 * isTurkeyUser unchanged. The composable keeps no state of its own beyond one remembered
 * interaction source per icon. Theme colors come from the caller and are used for the text, the
 * icon tint and the ripple.
 */
package app.projects.dialog

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.icons.ThemeColors
import app.projects.links.ExternalLinks
import app.ui.components.AppText
import app.ui.components.AppSpacer as ScaledSpacer
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSymmetricPadding as scaledPaddingSymmetric
import app.ui.modifier.scaledSize
import app.ui.modifier.scaledWidth

/**
 * 加密对话框内容组件
 * 一段说明文字和一行三个可点击的图标
 */
@Composable
fun EncryptionContent(
    colors: ThemeColors,
    isTurkeyUser: Boolean,
    context: Context
) {
    // Vertical spacing around the message is symmetric. Above it, the column's top padding 15, the
    // spacer 5 and the text's top padding 5 add up to 25 scaled units. Below it, the text's bottom
    // padding 5, the spacer 5 and the row's top padding 15 also add up to 25.
    Column(
        modifier = Modifier.scaledPadding(start = 10f, end = 10f, top = 15f, bottom = 15f).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScaledSpacer(modifier = Modifier.scaledHeight(5f))
        AppText(
            modifier = Modifier.scaledPadding(top = 5f, bottom = 5f).wrapContentSize(),
            text = stringResource(2131886606),
            fontSize = 15,
            fontWeight = FontWeight.Bold,
            color = colors.contentColor,
            textAlign = TextAlign.Center
        )
        ScaledSpacer(modifier = Modifier.scaledHeight(5f))
        // The icons take 40 units each plus 3 units of padding on each side, so 3 × 46 = 138. The
        // two 30-unit spacers add 60, for 198 scaled units in all. That block is centered in
        // whatever width is left after the row's 2-unit side insets.
        Row(
            modifier = Modifier.fillMaxWidth().scaledPadding(start = 2f, end = 2f, top = 15f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because clip comes before clickable, the ripple is drawn only inside the 10dp
            // rounded shape even though it is declared unbounded. Because the padding comes after
            // clickable, the 3 units on each side are part of the touch target.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = colors.rippleColor),
                        onClick = { ExternalLinks.openPrimaryLink(context, isTurkeyUser) }
                    )
                    .scaledPaddingSymmetric(horizontal = 3f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    painter = rememberVectorPainter(AppIcons.PrimaryLink),
                    contentDescription = stringResource(2131886668),
                    modifier = Modifier.scaledSize(40f),
                    tint = colors.contentColor
                )
            }
            // The 30-unit spacers sit outside every clickable box, so a tap on the gap between
            // icons does nothing.
            ScaledSpacer(modifier = Modifier.scaledWidth(30f))
            // Unlike the first and third icons, this opener receives only the context and not the
            // region flag.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = colors.rippleColor),
                        onClick = { ExternalLinks.openSecondaryLink(context) }
                    )
                    .scaledPaddingSymmetric(horizontal = 3f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    painter = rememberVectorPainter(AppIcons.SecondaryLink),
                    contentDescription = stringResource(2131887456),
                    modifier = Modifier.scaledSize(40f),
                    tint = colors.contentColor
                )
            }
            ScaledSpacer(modifier = Modifier.scaledWidth(30f))
            // The third box repeats the first box's pattern: it has its own remembered interaction
            // source and passes the region flag to its opener.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = colors.rippleColor),
                        onClick = { ExternalLinks.openTertiaryLink(context, isTurkeyUser) }
                    )
                    .scaledPaddingSymmetric(horizontal = 3f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    painter = rememberVectorPainter(AppIcons.TertiaryLink),
                    contentDescription = stringResource(2131887290),
                    modifier = Modifier.scaledSize(40f),
                    tint = colors.contentColor
                )
            }
        }
    }
}
