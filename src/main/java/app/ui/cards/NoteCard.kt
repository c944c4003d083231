/*
 * Renders one note as a card with a bold title, a shortened body preview and a one-line project
 * label under them. The body preview and the project label are each computed once per change of
 * their remember keys and kept in state, so recomposition reuses them instead of cutting the
 * strings again. The title color depends on whether the card is selected and whether the note is
 * linked to a project. The label color comes from the selected color, the note's colorRandom or
 * the theme default, in that order.
 */
@file:JvmName("NoteCard")
package app.ui.cards

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.text.takeFirstLines
import app.ui.components.AppText
import app.ui.modifier.adaptivePadding
import com.veldelix.focs.feature_focs.domain.model.notes.Note

/**
 * The caller's color is used only for the title of a note linked to a project. colors supplies
 * every other color, and selected overrides both the title and the label coloring.
 */
@Composable @JvmName("renderNote")
fun renderNote(note: Note, color: Color, selected: Boolean, colors: ThemeColors) {
    // Body preview, cut to 59 characters when longer than 60
    val notePreview = remember(note.notBody) {
        // A body of exactly 60 characters is kept whole, and ".." is appended only when cut, so
        // a 70-character first part shows 59 + 2 = 61 characters.
        mutableStateOf(
            if (takeFirstLines(note.notBody).length > 60) {
                takeFirstLines(note.notBody).subSequence(0, 59).toString() + ".."
            } else {
                // Results of 60 or fewer characters pass through unchanged, and an empty one stays
                // empty.
                takeFirstLines(note.notBody)
            }
        )
    }
    // colorRandom is read on each composition and used as a remember key, so a new colorRandom on
    // the same note replaces the label color.
    val colorRandom = note.colorRandom
    // Keyed on colorRandom and selected; a null colorRandom falls back to defaultColor.
    val r = remember(colorRandom, selected) {
        mutableStateOf(
            if (selected) colors.selectedColor()
            else colorRandom?.let { app.serial.DividerComposable.toColor(it) } ?: colors.defaultColor()
        )
    }
    // The outer column keeps each card at least 70 dp tall, even when the title and body are both
    // empty.
    Column(
        modifier = Modifier.wrapContentSize().defaultMinSize(minHeight = 70.dp)
            .adaptivePadding(start = 8.dp, end = 5.dp, bottom = 10.dp)
    ) {
        Column(modifier = Modifier.wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
            // No title is drawn for an empty notName. An unselected card uses the caller's color
            // only when projectID is neither empty nor the literal string "null", and uses
            // textColor otherwise.
            if (note.notName.isNotEmpty()) {
                AppText(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)
                        .adaptivePadding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
                    text = note.notName,
                    fontSize = 16,
                    fontWeight = FontWeight.Bold,
                    color = if (selected) colors.textColor() else if (note.projectID != "" && note.projectID != "null") color else colors.textColor(),
                    textAlign = TextAlign.Start
                )
            }
            // The body line is skipped for an empty notBody. Otherwise it shows the remembered
            // preview rather than the full body.
            if (note.notBody.isNotEmpty()) {
                AppText(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)
                        .adaptivePadding(start = 5.dp, top = 5.dp, end = 10.dp, bottom = 10.dp),
                    text = notePreview.value,
                    fontSize = 15,
                    fontWeight = FontWeight.Normal,
                    color = colors.textColor(),
                    textAlign = TextAlign.Start
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .adaptivePadding(start = 8.dp, top = 8.dp, end = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is remembered per projectName. An empty projectID gives an empty label, a
            // name under 14 characters is kept, and a 20-character name becomes its first 13
            // characters plus "..", 15 in all.
            var projectNamePreview = remember(note.projectName) {
                mutableStateOf(
                    if (note.projectID != "") {
                        if (note.projectName.length < 14) {
                            note.projectName
                        } else {
                            note.projectName.subSequence(0, 13).toString() + ".."
                        }
                    } else ""
                )
            }
            // weight(1f) gives the label the Row's remaining width, and maxLines = 1 keeps it on a
            // single line. Its color comes from r, so selecting the card also recolors the label.
            AppText(
                modifier = Modifier.weight(1f).wrapContentHeight().fillMaxWidth()
                    .adaptivePadding(bottom = 1.dp),
                text = projectNamePreview.value,
                fontSize = 14,
                fontWeight = FontWeight.Bold,
                color = r.value,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
    }
}
