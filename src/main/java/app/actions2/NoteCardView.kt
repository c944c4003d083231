/*
 * Draws a note card in Jetpack Compose: an optional bold title, an optional shortened body and a
 * one-line project label along the bottom. The body text, the label color and the label text are
 * each held in remembered state keyed on the note fields they read, so they are rebuilt only when
 * those fields change. When tf is true, the title uses textColor and the label uses
 * highlightColor, and neither the project nor the note's own color is considered.
 */
@file:JvmName("NoteCardView")
package app.actions2

import app.colors.toColor
import app.countries.styledText
import app.icons.ThemeColors
import app.text.takeFirstLines
import app.ui.modifier.appPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.veldelix.focs.feature_focs.domain.model.notes.Note

@Composable
@JvmName("renderNote")
fun renderNote(
    note: Note,
    color: Color,
    tf: Boolean,
    colors: ThemeColors
) {
    // This is recomputed only when the body text changes. Bodies over 60 chars keep the first 59
    // plus "..", so 75 chars become 61. Shorter bodies are kept whole, so "Buy milk" stays
    // "Buy milk".
    val noteBody by remember(note.notBody) {
        // The length check and the cut are applied to the result of takeFirstLines, not to the raw
        // notBody.
        val body = note.notBody.takeFirstLines()
        mutableStateOf(if (body.length > 60) "${body.substring(0, 59)}.." else body)
    }
    // The label color is picked in this order: highlightColor when tf is true, then the note's
    // colorRandom converted by toColor, then defaultColor when colorRandom is null. It is
    // recomputed only when colorRandom or tf changes.
    val animatedColor by remember(note.colorRandom, tf) {
        val newColor = if (tf) colors.highlightColor() else note.colorRandom?.toColor() ?: colors.defaultColor()

        mutableStateOf(
            newColor
        )
    }
    // The card is capped at 70 dp tall and padded 8 dp at the start, 5 dp at the end and 10 dp at
    // the bottom, so the title, body and label share that height.
    Column(
        Modifier
            .wrapContentSize()
            .heightIn(max = 70.dp)
            .appPadding(
                start = 8.dp, end = 5.dp,
                bottom = 10.dp
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            Modifier
                .wrapContentHeight(),

            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty name draws no title and leaves no padding behind.
            if (note.notName.isNotEmpty()) {
                styledText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.CenterVertically)
                        .appPadding(
                            start = 10.dp,
                            top = 5.dp,
                            end = 10.dp,
                            bottom = 10.dp
                        ),
                    text = note.notName,
                    size = 16,
                    fonts = FontWeight.Bold,
                    // The given color is used only for notes that belong to a project
                    color = if (tf) colors.textColor() else if (note.projectID == "" || note.projectID == "null") colors.textColor() else color,
                    min = 5,
                )
            }
            // This emptiness test reads the raw notBody, while the text drawn is the shortened
            // noteBody.
            if (note.notBody.isNotEmpty()) {
                styledText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.CenterVertically)
                        .appPadding(
                            start = 5.dp,
                            top = 5.dp,
                            end = 10.dp,
                            bottom = 10.dp
                        ),
                    text = noteBody,
                    size = 15,
                    fonts = FontWeight.Normal,
                    color = colors.textColor(),
                    min = 5,
                )
            }
        }
        // An empty projectID gives an empty label. Otherwise a name under 14 chars is shown whole,
        // and a longer one keeps its first 13 chars plus "..", so a 20-char name becomes 15.
        // Unlike the title color check, the string "null" here still counts as a project.
        val projectNames = remember(note.projectName) {
            mutableStateOf(
                if (note.projectID != "") {
                    if (note.projectName.length < 14) note.projectName else
                        "${note.projectName.substring(0, 13)}.."
                } else {
                    ""
                }
            )
        }
        // The row fills the card width with 8 dp start, 8 dp top and 10 dp end padding, and
        // centers the label vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .appPadding(
                    start = 8.dp,
                    top = 8.dp, end = 10.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all free width in the row. It is drawn in animatedColor,
            // so it follows tf and colorRandom rather than the color parameter.
            styledText(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .appPadding(bottom = 1.dp),
                text = projectNames.value,
                size = 14,
                fonts = FontWeight.Bold,
                color = animatedColor,
                min = 5,
                max = 1
            )
        }
    }
}
