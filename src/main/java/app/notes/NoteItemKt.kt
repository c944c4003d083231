/*
 * Draws one row of a note list: an options button, a pin icon for pinned notes, and the note's
 * date on the right. The date is formatted from the timeStamp, turned into a relative date by
 * DeviceAppUtils, and held in remembered state. The options button gets the same sheet state, view
 * model, color and highlight flag, so tapping it hands this note to the editor and hides the
 * sheet.
 */
package app.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.icons.IconResource
import app.icons.ThemeLocals
import app.notes.viewmodel.NoteEditorViewModel
import app.resources.AppUtils
import app.ui.modifier.scaledPaddingSides
import app.ui.modifier.scaledSize
import app.ui.text.styledText
import app.util2.DeviceAppUtils
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import java.text.SimpleDateFormat
import java.util.Date

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showNoteItem(note: Note, color: Color, modalSheetState: SheetState, noteViewModel: NoteEditorViewModel, modifier: Modifier, highlighted: Boolean){
    val context = LocalContext.current
    // Keyed on timeStamp, so the text is rebuilt only when the note's time changes, not on every
    // recomposition. The pattern uses a 12-hour clock with an AM/PM marker before the
    // relative-date helper reworks it.
    val date = remember(note.timeStamp) {
        val format = SimpleDateFormat("dd/MM/yy hh:mm a")
        val date = Date(note.timeStamp)
        val formatted = format.format(date)

        val string = formatted?.let { DeviceAppUtils.formatRelativeDate(context, it) }
        mutableStateOf(string)
    }
    val colors = ThemeLocals.colors.current

    Row(
        modifier = modifier.fillMaxWidth().scaledPaddingSides(top = 4f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        showNoteOptionsBar(note, Modifier.wrapContentSize(), modalSheetState, noteViewModel, color, highlighted)

        if (note.pin) {
            Icon(
                painter = painterResource(IconResource.Pin.resId),
                contentDescription = AppUtils.getStringResource(R.string.pin),
                modifier = Modifier.scaledSize(13),
                // Unspecified colors fall back to the theme's icon color
                tint = if (highlighted) colors.textColor() else if (color != Color.Unspecified) color else colors.secondaryColor()
            )
        }
        // When no date text was produced, the row shows only the options button and the pin.
        val dateValue = date.value
        if (dateValue != null) {
            // Weight 6 lets the date take the row's leftover width, and End alignment pushes the
            // text to the right edge.
            styledText(
                modifier = Modifier
                    .weight(6f)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .scaledPaddingSides(bottom = 1f),
                content = dateValue,
                fontSize = 12,
                fontWeight = FontWeight.Bold,
                textColor = colors.textColor(),
                textAlign = TextAlign.End
            )
        }
    }
}
