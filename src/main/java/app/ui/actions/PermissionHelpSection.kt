/*
 * Draws a full-screen help panel: an illustration, a heading and a hint line stacked in a centered
 * column, and below them a button that builds a PermissionSettingsAction from the given context
 * and runs it when tapped. All sizes and paddings are given in dp to the responsive* modifiers.
 * Colors come from the theme's composition local, so background, text and button follow the
 * current theme.
 */
package app.ui.actions

import com.veldelix.focs.R
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import app.resources.AppUtils
import androidx.compose.foundation.layout.Spacer as DividerComposable
import app.buttons.chip
import app.ui.components.AppText as StyledText
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.ui.modifier.responsiveSymmetricPadding
import app.ui.modifier.responsiveWidth

@Composable
fun PermissionHelpSection(
    context: Context
) {
    val colorsLocal = ThemeLocals.colors.current
    // The outer column fills the screen, leaves 20 dp above and below, and centers its children
    // horizontally.
    Column(
        modifier = Modifier
            .background(colorsLocal.background())
            .fillMaxSize()
            .responsivePadding(top = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // DividerComposable is Spacer under another name, so it only takes up space. This spacer
        // and the one at the end both have weight 1, so they split the leftover height equally and
        // keep the inner column vertically centered. Removing either one would push the content to
        // the top or the bottom.
        DividerComposable(modifier = Modifier.weight(1.0f))
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .responsiveSymmetricPadding(horizontal = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DividerComposable(modifier = Modifier.responsiveHeight(10.dp))
            // The image's content description reuses the heading string, so screen readers
            // announce the same text as the title below it.
            Image(
                painter = painterResource(R.drawable.services),
                contentDescription = AppUtils.getStringResource(R.string.focs_settings_from_sdcard),
                modifier = Modifier.responsiveSize(300.dp)
            )
            DividerComposable(modifier = Modifier.responsiveHeight(10.dp))
            // The text block is 330 dp wide, a little narrower than the 350 dp button, with 15 dp
            // padding above and below.
            Column(
                modifier = Modifier
                    .responsivePadding(top = 15.dp, bottom = 15.dp)
                    .responsiveWidth(330.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                StyledText(
                    modifier = Modifier.fillMaxWidth(),
                    text = AppUtils.getStringResource(R.string.focs_settings_from_sdcard),
                    fontSize = 20,
                    fontWeight = FontWeight.SemiBold,
                    color = colorsLocal.text,
                    textAlign = TextAlign.Start
                )
                DividerComposable(modifier = Modifier.responsiveHeight(8.dp))
                // Unlike the heading, this text has no fillMaxWidth, so it keeps its natural width
                // and is centered by the column. TextAlign.Start then only affects how its own
                // lines wrap.
                StyledText(
                    modifier = Modifier,
                    text = AppUtils.getStringResource(R.string.click_to_copy),
                    fontSize = 18,
                    fontWeight = FontWeight.Normal,
                    color = colorsLocal.text,
                    textAlign = TextAlign.Start
                )
            }
            // A 50 dp gap separates the texts from the button. The button's onClick builds a new
            // PermissionSettingsAction on each tap and invokes it at once, using the context
            // passed into this composable.
            DividerComposable(modifier = Modifier.responsiveHeight(50.dp))
            // The button is always enabled. i = 0 is PermissionSettingsAction's kind: the app's details screen.
            chip(
                modifier = Modifier.responsiveWidth(350.dp),
                text = AppUtils.getStringResource(R.string.for_more_information),
                backgroundColor = colorsLocal.buttonBackground(),
                enabled = true,
                textColor = colorsLocal.buttonContent(),
                fontSize = 22,
                fontWeight = FontWeight.Normal,
                cornerRadius = 5.dp,
                verticalPadding = 8.dp,
                onClick = { PermissionSettingsAction(context, 0).invoke() }
            )
        }
        // This is the matching weighted spacer for the one at the top. It takes the same share of
        // free height below the content.
        DividerComposable(modifier = Modifier.weight(1.0f))
    }
}
