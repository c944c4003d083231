/*
 * Shows a horizontal, scrollable row of tappable tag chips in a strip of fixed 40.dp height.
 * Tapping a chip writes its tag into the shared selection state and, for the "start" use, also
 * saves it to preferences. Highlighting compares each tag string with the selection, so equal
 * strings light up together.
 */
@file:JvmName("ProjectTagComposables")
package app.forms

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSymmetricPadding
import app.countries.styledText
import app.icons.DefaultColors
import app.icons.ThemeLocals

/**
 * Tag display and interaction composables for Project items.
 */

/**
 * Tag selection section: a horizontal list of tags in a 40.dp high section.
 */
@Composable
@JvmName("ProjectTagSection")
fun ProjectTagSection(
    tagList: List<String>,
    selectTag: MutableState<String>,
    isDisabled: Boolean,
    tagColor: Color = DefaultColors.tagColor,
    tagValue: String = "none"
) {
    val theme = ThemeLocals.localThemeColors.current
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .responsiveHeight(40.dp)
            .responsivePadding(vertical = 5.dp)
            .fillMaxWidth()
    ) {
        LazyRow {
            // Items are keyed by position, so repeated tag strings in the list do not clash as
            // keys.
            itemsIndexed(tagList, key = { index, _ -> index }) { index, tag ->
                val isFirstItem = index == 0
                val isLastItem = index == tagList.size - 1
                // The first and last chips get an extra 15.dp outer margin; added to the shared
                // 5.dp padding, the first of three tags starts 20.dp in, and a single tag gets the
                // margin on both sides.
                val startPadding = if (isFirstItem) 15.dp else 0.dp
                val endPadding = if (isLastItem) 15.dp else 0.dp

                val isSelected = selectTag.value == tag

                // Order matters: clip comes before clickable and background so the touch feedback
                // and fill stay rounded, and the 7.dp padding after background lies inside the
                // coloured chip.
                val tagItemModifier = Modifier
                    .responsivePadding(start = startPadding)
                    .responsivePadding(end = endPadding)
                    .responsivePadding(start = 5.dp, end = 5.dp)
                    .wrapContentSize()
                    .clip(RoundedCornerShape(5.dp))
                    .clickable {
                        selectTag.value = tag
                        // The selection is only persisted when the section is shown from "start"
                        if (tagValue == "start") {
                            // apply() keeps the disk write off the calling thread; the key always
                            // holds the last tapped tag.
                            val prefs = context.getSharedPreferences("projects_tag_saved", Context.MODE_PRIVATE)
                            prefs.edit().putString("PROJECT_TAG_SAVED", tag).apply()
                        }
                    }
                    .background(if (isSelected) tagColor else tagColor.copy(alpha = 0.4f))
                    .responsiveSymmetricPadding(horizontal = 7.dp)

                // Enabled chips use the theme content colour when selected and black otherwise;
                // disabled chips get white text either way, while unselected chips of any kind are
                // filled with the tag colour at 40% opacity.
                val tagTextColor = when {
                    isSelected && !isDisabled -> theme.contentColor()
                    !isSelected && !isDisabled -> Color.Black
                    else -> Color.White
                }

                styledText(
                    modifier = tagItemModifier,
                    text = tag,
                    fontWeight = FontWeight.Bold,
                    color = tagTextColor
                )
            }
        }
    }
}
