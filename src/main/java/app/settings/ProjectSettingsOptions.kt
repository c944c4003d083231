package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.notes.viewmodel.NoteState
import app.ui.components.AppText
import com.veldelix.focs.R

/** The note's settings in the project settings dialog: its project and its text format. */
@Composable
fun ProjectSettingsOptions(uiState: State<NoteState>, colors: ThemeColors) {
    val state = uiState.value
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        OptionRow(stringResource(R.string.project), state.projectSingle?.projectName ?: "", colors)
        OptionRow(stringResource(R.string.note_font_size), state.singleFontSize.toString(), colors)
        OptionRow(stringResource(R.string.note_bold), stringResource(if (state.singleBold) R.string.note_option_on else R.string.note_option_off), colors)
        OptionRow(stringResource(R.string.note_italic), stringResource(if (state.singleItalic) R.string.note_option_on else R.string.note_option_off), colors)
    }
}

@Composable
private fun OptionRow(label: String, value: String, colors: ThemeColors) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        AppText(label, Modifier, 15, FontWeight.Normal, colors.secondary)
        AppText(value, Modifier, 15, FontWeight.SemiBold, colors.text)
    }
}
