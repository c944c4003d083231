/*
 * Builds the card shown inside the project list dialog: a bold centered heading, a thin divider,
 * then either a lazy list with one QuavaVanItem per project or a box holding a centered message.
 * Which branch appears depends only on the isEmpty flag, not on the list contents, so the caller
 * must keep the flag and the list in step. The card is bounded by scaledHeightIn(100f, 500f), so a
 * long list scrolls inside it rather than growing the dialog.
 */
package app.actions3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.ui.components.AppText
import app.ui.modifier.scaledHeight
import app.modifiers.scaledHeightIn
import app.ui.modifier.scaledPadding
import app.ui.modifier.adaptivePadding as scaledPaddingEdges
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import quavavan.QuavaVanItem
import app.icons.ThemeColors as AppColors
import com.veldelix.focs.feature_focs.domain.model.project.Project

@Composable
internal fun ProjectListColumn(
    colors: AppColors,
    projects: MutableState<List<Project>>,
    uiState: State<NoteState>,
    events: NoteEditorViewModel,
    urlDialog: MutableState<Boolean>,
    isEmpty: MutableState<Boolean>
) {
    // The padding comes before clip and background, so it stays outside the rounded card. Clip and
    // background share the same 10dp shape, so the corners match.
    Column(
        Modifier
            .scaledPaddingEdges(0f, 0f, 10f, 10f, 0f, 0f)
            .clip(RoundedCornerShape(10.dp))
            .wrapContentHeight()
            .fillMaxWidth()
            .scaledHeightIn(100f, 500f)
            .background(colors.cardBackground, RoundedCornerShape(10.dp))
    ) {

        AppText(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .scaledPadding(10f),
            stringResource(2131886326),
            fontSize = 20,
            fontWeight = FontWeight.Bold,
            color = colors.textColor,
            textAlign = TextAlign.Center
        )

        // A 0.5 scaled-unit tall full-width line in the divider color separates the heading from
        // the body.
        Spacer(
            Modifier
                .scaledHeight(0.5f)
                .fillMaxWidth()
                .background(colors.divider, RectangleShape)
        )

        // If the flag is false while the list is empty, the lazy column renders nothing below the
        // divider.
        if (!isEmpty.value) {
            LazyColumn(Modifier.scaledPaddingEdges(5f, 5f, 10f, 5f, 0f, 0f)) {
                // Items are keyed by position, not by project. After an insertion at the front,
                // state remembered inside an item stays with its index and ends up on a different
                // project.
                itemsIndexed(projects.value, key = { index, _ -> index }) { _, project ->
                    QuavaVanItem(project, uiState, events, urlDialog)
                }
            }
        } else {
            // The empty message sits in a fixed 150 scaled-unit box, centered vertically within
            // it.
            Box(Modifier.scaledHeight(150f), contentAlignment = Alignment.Center) {
                AppText(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .scaledPadding(5f),
                    stringResource(2131886931),
                    fontSize = 16,
                    fontWeight = FontWeight.Medium,
                    color = colors.textColor,
                    textAlign = TextAlign.Center
                )
            }
        }

    }
}
