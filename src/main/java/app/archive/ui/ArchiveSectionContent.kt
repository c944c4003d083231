/*
 * Draws a section heading as an item of a lazy list. The heading is one line of secondary-colored
 * text inside a padded column. Because the item-animation fades are set to null, the item only
 * animates moves of its position.
 */
package app.archive.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSymmetricPadding

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.ArchiveSectionContent(colors: ThemeColors, label: String) {

    // The padding is uneven, 5dp at the start and top and 22dp at the end and bottom. Both fade
    // specs are null, so animateItem only animates the item's placement when the list changes.
    Column(
        modifier = Modifier
            .responsivePadding(start = 5.dp, top = 5.dp, end = 22.dp, bottom = 22.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .animateItem(fadeInSpec = null, fadeOutSpec = null),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .responsiveSymmetricPadding(horizontal = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1 lets the label fill the row's whole width and start at the row's start
            // edge.
            AppText(
                modifier = Modifier
                    .wrapContentHeight()
                    .weight(1f)
                    .responsivePadding(bottom = 5.dp),
                text = label,
                fontSize = 15,
                fontWeight = FontWeight.SemiBold,
                color = colors.secondaryText
            )
        }
    }
}
