package noteoptions

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.launch
import theme.AppIcons

/**
 * The options button of a note card: makes [note] the note the options sheet acts on, then opens
 * the sheet.
 */
@Composable
fun NoteOptionsButton(
    iconColor: Color,
    modalSheetState: SheetState,
    modifier: Modifier,
    note: Note,
    noteViewModel: NoteEditorViewModel,
    pinned: Boolean
) {
    val scope = rememberCoroutineScope()
    Icon(
        painter = painterResource(AppIcons.Options.iconRes),
        contentDescription = null,
        tint = iconColor,
        modifier = modifier.clickable {
            noteViewModel.onEvent(NoteIntent.UpdateNoteSingle(note))
            scope.launch { modalSheetState.show() }
        }
    )
}
