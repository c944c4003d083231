/*
 * Draws a horizontally scrolling row of rounded, clickable labels, one per string in tabs, inside
 * a full-width column that centres the row. Tapping a label reports its index through
 * onTabSelected, and the highlight only moves when the caller passes that index back as
 * selectedIndex. Background and text colours come from color, whether the label is selected, and
 * the enabled flag.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.countries.styledText
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.ui.modifier.adaptivePadding
import app.ui.modifier.scaledPadding as adaptivePaddingAll

@Composable
@JvmName("TabRow")
fun TabRow(
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    enabled: Boolean, color: Color, modifier: Modifier = Modifier
) {
    // The theme is read from the composition local and is used only for the text of the selected
    // label when enabled is false.
    val theme : ThemeColors = LocalThemeColors.current

    Column(modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally) {
        LazyRow(horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .wrapContentSize()
                .adaptivePadding(top = 5.dp)) {
            val items = tabs

            // Items are addressed by index, so "it" is both the position used for edge padding and
            // the value handed to onTabSelected.
            items(items.size) {
                val tab = items[it]
                // The first label gets an extra 15dp at the start and the last an extra 15dp at
                // the end, and a single tab gets both. These outer paddings come before clip,
                // clickable and background, so the spacing stays outside the tap area and the
                // coloured shape, while the final 7dp padding sits inside the coloured area around
                // the text.
                styledText(
                    modifier = Modifier
                        .adaptivePadding(start = if (it == 0) 15.dp else 0.dp)
                        .adaptivePadding(end = if (it == tabs.size - 1) 15.dp else 0.dp)
                        .adaptivePadding(start = 5.dp, end = 5.dp)
                        .wrapContentSize()
                        .clip(RoundedCornerShape(5.dp))
                        .clickable { onTabSelected(it) }
                        .background(if (selectedIndex != it) color.copy(alpha = 0.4f) else color)
                        .adaptivePaddingAll(7.dp),
                    text = tab,
                    fontWeight = FontWeight.SemiBold,
                    color = if (selectedIndex == it ) {
                        // When enabled, all labels have white text. When disabled, the selected
                        // label takes the theme's selected-text colour and the others turn black.
                        if (!enabled) theme.selectedText() else Color.White
                    } else {
                        if (!enabled) Color.Black else Color.White
                    }
                )
            }
        }
    }
}
