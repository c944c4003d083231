/*
 * Draws the small options button shown beside each note. A tap launches noteOptionsContinuation in
 * a coroutine scope tied to this composable, which sends the note to the editor view model and
 * then hides the modal sheet. The icon tint follows the same rule as the pin icon in the note row,
 * so both read alike.
 */
package app.notes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.icons.IconResource
import app.icons.ThemeLocals
import app.notes.viewmodel.NoteEditorViewModel
import app.resources.AppUtils
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showNoteOptionsBar(note: Note, modifier: Modifier, modalSheetState: SheetState, noteViewModel: NoteEditorViewModel, color: Color, highlighted: Boolean) {
    val colors = ThemeLocals.colors.current
    // hide() on the sheet is a suspend call, so the click handler needs a scope, and this one is
    // cancelled when the button leaves the composition.
    val scope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes before clickable, so the ripple stays inside the rounded 25-unit box.
    Box(
        modifier = modifier
            .scaledSize(25)
            .clip(RoundedCornerShape(5))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = colors.rippleColor())
            ) {
                scope.launch {
                    noteOptionsContinuation(noteViewModel, note, modalSheetState)
                }
            }
            .scaledPadding(2),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(IconResource.Options.resId),
            contentDescription = AppUtils.getStringResource(R.string.note_options),
            // Unspecified colors fall back to the theme's icon color
            tint = if (highlighted) colors.textColor() else if (color != Color.Unspecified) color else colors.secondaryColor()
        )
    }
}
