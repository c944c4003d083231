package app.noteeditor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.home.state.HomeViewModel
import eventsystem.EventSystemViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState

/**
 * Bottom bar of the note editor: bold and italic switches of the body, and its length in
 * characters.
 */
@Composable
fun EditNoteBottomBar(
    uiState: State<NoteState>,
    viewModel: NoteEditorViewModel,
    isDarkTheme: Boolean,
    body: MutableState<TextFieldValue>,
) {
    val state = uiState.value
    val textColor = if (isDarkTheme) Color.White else Color.Black
    val activeColor = Color(0xFF2E7D32)
    Row(
        Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(
            onClick = { viewModel.onEvent(NoteIntent.ChangeBoldOptions(!state.singleBold)) },
            enabled = state.editable
        ) {
            Text("B", fontWeight = FontWeight.Bold, color = if (state.singleBold) activeColor else textColor)
        }
        TextButton(
            onClick = { viewModel.onEvent(NoteIntent.ChangeItalicOptions(!state.singleItalic)) },
            enabled = state.editable
        ) {
            Text("I", fontStyle = FontStyle.Italic, color = if (state.singleItalic) activeColor else textColor)
        }
        Text("${body.value.text.length}", color = textColor, modifier = Modifier.padding(start = 8.dp))
    }
}

/** The bottom bar as its restart lambda calls it: the theme and the body come from the note state. */
@Composable
fun EditNoteBottomBar(
    viewModel: NoteEditorViewModel,
    eventSystemViewModel: EventSystemViewModel,
    uiState: State<NoteState>,
    homeViewModel: HomeViewModel,
) {
    val body = remember(uiState.value.noteSingle) { mutableStateOf(TextFieldValue(uiState.value.noteSingle?.notBody ?: "")) }
    EditNoteBottomBar(uiState, viewModel, uiState.value.isDarkTheme, body)
}
