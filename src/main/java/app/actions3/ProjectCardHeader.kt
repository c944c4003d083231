/*
 * Shows a confirmation dialog whose message embeds the note's current goUrl. Confirm runs the
 * state-first ProjectActions, which opens that URL, while the other action only sends GoUrl. The
 * dialog color depends on edit mode.
 */
package app.actions3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.colors.toColor
import dialog.ConfirmDialog
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import app.theme.DefaultProjectColor
import app.icons.LocalThemeColors as LocalAppColors

@Composable
fun ProjectCardHeader(
    uiState: State<NoteState>,
    events: NoteEditorViewModel,
    editMode: Boolean,
    defaultColor: Color = DefaultProjectColor
) {

    val context = LocalContext.current

    val cs = LocalAppColors.current

    // In edit mode the theme color is used, otherwise the project's own color
    val b1 = if (editMode) {
        cs.primary
    } else {
        // If there is no single project, or it has no colorRandom, defaultColor is used.
        uiState.value.projectSingle?.colorRandom?.toColor() ?: defaultColor
    }

    val title = stringResource(2131886623)
    val desc = stringResource(2131886242)
    // The message is formatted with goUrl as read during composition.
    val message = stringResource(2131886977, uiState.value.goUrl)

    // The action is rebuilt only when one of the three keys changes. Because it reads uiState when
    // clicked, a changed URL needs no new instance.
    val onConfirm = remember(uiState, context, events) {
        ProjectActions(uiState, context, events)
    }

    ConfirmDialog(
        title,
        desc,
        onConfirm,
        { events.onEvent(NoteIntent.GoUrl()) },
        message,
        b1,
        editMode
    )

}
