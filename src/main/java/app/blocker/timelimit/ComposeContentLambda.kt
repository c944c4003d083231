/*
 * Builds three composable lambdas that callers pass as slot content: a tab-row indicator, the body
 * of a dropdown menu item, and a banner with a close button. Each factory takes its state holder
 * plus ThemeColors and returns a lambda. The state is read only when that lambda runs during
 * composition, not when the factory is called. tabIndicator indexes tabPositions with
 * selectedTab.intValue, so the selected index must stay below the number of tabs. The dropdown
 * content shows a loader or an icon according to dropdown.isLoading, and the banner's close icon
 * calls banner.dismiss().
 */
package app.blocker.timelimit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.InfoBannerState
import app.icons.IconResource
import app.icons.ThemeColors
import app.countries.styledText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSides
import app.ui.modifier.scaledSize
import app.progress.DotsLoader
import app.menu.DropdownMenuModel

/**
 * Indicator of a tab row that follows the selected tab.
 */
fun tabIndicator(
    selectedTab: MutableIntState,
    neutralColor: ThemeColors
): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    TabRowDefaults.SecondaryIndicator(
        Modifier.tabIndicatorOffset(tabPositions[selectedTab.intValue]),
        color = neutralColor.primary
    )
}

/**
 * Content of a dropdown menu item: a loading indicator or the item icon, followed by the item text.
 */
fun dropdownItemContent(
    dropdown: DropdownMenuModel,
    neutralColor: ThemeColors
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The loader-or-icon choice is made each time this content composes, because
        // isLoading.value is read inside the lambda rather than when dropdownItemContent is
        // called.
        if (dropdown.isLoading.value) {
            // Loading indicator...
            Box(
                modifier = Modifier
                    .scaledSize(24.dp)
                    .scaledPadding(5.dp),
                contentAlignment = Alignment.Center
            ) {
                // The loader's Box uses the same scaledSize(24.dp) as the icon in the other
                // branch, with 5.dp padding inside it.
                DotsLoader(
                    color = neutralColor.primary,
                    dotSize = 5.dp,
                    dotCount = 2
                )
            }
        } else {
            // The item title doubles as the icon's content description, so it is the same text
            // shown by styledText beside it.
            Icon(
                painter = painterResource(dropdown.icon),
                contentDescription = dropdown.title,
                modifier = Modifier.scaledSize(24.dp),
                tint = neutralColor.primary
            )
        }

        // Dropdown text...
        styledText(
            modifier = Modifier
                .scaledPaddingSides(end = 10.dp)
                .wrapContentSize(),
            text = dropdown.title,
            fontSize = 16,
            fontWeight = FontWeight.Normal,
            color = neutralColor.primary,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Banner with a message and a close icon, shown inside an animated visibility block.
 */
fun bannerContent(
    banner: InfoBannerState,
    neutralColor: ThemeColors
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .scaledPaddingSides(start = 5.dp, top = 15.dp, end = 15.dp, bottom = 15.dp)
            .fillMaxWidth()
            .background(neutralColor.background.copy(alpha = 0.8f)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message all the row width left over after the close icon's fixed
        // size, and the text is centred within that space.
        styledText(
            modifier = Modifier.weight(1f),
            text = stringResource(2131887170),
            fontSize = 18,
            fontWeight = FontWeight.SemiBold,
            color = neutralColor.textColor,
            textAlign = TextAlign.Center
        )
        // Modifier order matters here: 4.dp outer padding, then the 30.dp size, then a clip so the
        // ripple stays inside the rounded corners, then clickable, and finally 2.dp inner padding
        // that shrinks the icon within the touch area. The interaction source is remembered so it
        // is kept across recompositions.
        val closeModifier = Modifier
            .scaledPadding(4.dp)
            .scaledSize(30.dp)
            .clip(RoundedCornerShape(10))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = neutralColor.accent),
                onClick = { banner.dismiss() }
            )
            .scaledPadding(2.dp)
        // Tapping the icon through closeModifier calls banner.dismiss(); the lambda itself holds
        // no visibility state.
        Icon(
            painter = painterResource(IconResource.Close.resId),
            contentDescription = stringResource(2131886258),
            modifier = closeModifier,
            tint = neutralColor.primary
        )
    }
}
