/*
 * Shows the project settings dialog with a fixed title and description and ProjectSettingsOptions
 * as its body; dismissal sends DismissProjectSettings. Of the many dialog arguments, only the
 * color and the wave flag vary.
 */
package app.actions3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.ProjectDialog as Settings
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import app.settings.ProjectSettingsOptions
import app.icons.LocalThemeColors as LocalAppColors

@Composable
fun ProjectSettingsScreen(
    wave: Boolean,
    uiState: State<NoteState>,
    events: NoteEditorViewModel
) {

    val cs = LocalAppColors.current

    // Remembered with no keys, so the color is chosen once on first composition: accent when wave
    // is false, divider when true. A later change to wave or the theme does not update it.
    val colors =
        remember { mutableStateOf(if (!wave) cs.accent else cs.divider) }

    val title = stringResource(2131886972)
    val desc = stringResource(2131887212)

    // The arguments are positional, so adding or removing one shifts the meaning of every argument
    // after it.
    Settings(
        title,
        null,
        { events.onEvent(NoteIntent.DismissProjectSettings) },
        null,
        null,
        null,
        null,

        false,
        false,
        false,
        false,
        false,
        false,

        desc,
        true,
        false,
        true,
        false,

        18,
        colors.value,
        wave,
        true,
        Alignment.Start,

        false,
        false,
        false,
        5,

        10,
        0,
        0,
        0,
        0,
        0,

        false,
        false,
        content = {
        ProjectSettingsOptions(uiState, cs)
    })
}
