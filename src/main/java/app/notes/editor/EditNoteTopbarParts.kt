package app.notes.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import app.util.toColor
import com.veldelix.focs.R

/** The body's font size of the edited note. */
internal val NoteState.fontSize: Int get() = singleFontSize

/** The FCoin the AI notes have used. */
internal val NoteState.usageCount: Int get() = fCoinSpent

/** The project of the edited note, by name, in its colour unless the default colour is asked for. */
@Composable
fun ProjectPanel(uiState: State<NoteState>, viewModel: NoteEditorViewModel, useDefaultColor: Boolean) {
    val colors = LocalThemeColors.current
    val project = uiState.value.projectSingle ?: return
    val color = project.colorRandom?.takeUnless { useDefaultColor }?.toColor() ?: colors.accent
    Text(project.projectName ?: "", color = color, modifier = Modifier.padding(horizontal = 6.dp))
}

/** The usage banner of the AI notes: how much FCoin they have used. */
@Composable
fun NoteLimitBanner(color: Color, uiState: State<NoteState>, useDefaultColor: Boolean) {
    Text(
        stringResource(R.string.note_limit_banner, uiState.value.usageCount),
        color = Color.White,
        modifier = Modifier.fillMaxWidth().background(if (useDefaultColor) LocalThemeColors.current.accent else color).padding(8.dp)
    )
}
