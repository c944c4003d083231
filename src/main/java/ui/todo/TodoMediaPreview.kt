package ui.todo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.AppText
import app.ui.modifier.contentFrame
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.adaptivePadding as scaledPaddingEdges
import app.util.truncateText
import app.icons.LocalThemeColors as LocalAppColors
import focs.explorer.viewmodel.FocsExplorerState

@Composable
fun showMedia(
    uiState: State<FocsExplorerState>
) {

    val colors = LocalAppColors.current

    // Background comes first, so both padding calls fall inside the colored area, and their insets
    // add together.
    Row(
        Modifier
            .background(colors.cardBackground, RectangleShape)
            .contentFrame()
            .scaledHeight(60f)
            .scaledPadding(5f)
            .scaledPaddingEdges(0f, 0f, 10f, 5f, 0f, 0f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // With weight 8 and no other weighted sibling, the column takes all of the row's remaining
        // width; the number only matters relative to other weights.
        Column(
            Modifier
                .fillMaxWidth()
                .scaledPadding(2f)
                .weight(8f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The item is read once per composition; a null value skips the whole block below.
            val todoMediaItem = uiState.value.todoMediaItemSingle
            todoMediaItem?.let { item ->
                val title = item.title
                // A null title is passed through to AppText as null.
                AppText(
                    Modifier.fillMaxWidth(),
                    if (title != null) title.truncateText(50) else null,
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    color = colors.textColor,
                    textAlign = TextAlign.Start
                )

                // The video URL is only shown while editing
                val videoUrl = if (uiState.value.editable) {
                    // While editing, a missing video URL yields null. Otherwise the text is an
                    // empty string, so the second line is always composed even when blank.
                    item.videoUrl?.let { it.truncateText(60) }
                } else {
                    ""
                }
                AppText(
                    Modifier.fillMaxWidth(),
                    videoUrl,
                    fontSize = 13,
                    fontWeight = FontWeight.Medium,
                    color = colors.textColor,
                    textAlign = TextAlign.Start
                )
            }
        }

    }

}
