package app.noteeditor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.UiActions
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState

/**
 * The note being edited: its title and body, in the bold, italic and font size of the state; each
 * change is saved into the note. In preview, or for a note that may not be edited, both fields are read only.
 */
@Composable
fun EditNoteContent(
    body: MutableState<TextFieldValue>,
    uiState: State<NoteState>,
    viewModel: NoteEditorViewModel,
    isImeVisible: Boolean,
    isDarkTheme: Boolean,
    title: MutableState<TextFieldValue>,
) {
    val state = uiState.value
    val readOnly = state.preview || !state.editable
    val bodyStyle = TextStyle(
        color = if (isDarkTheme) Color.White else Color.Black,
        fontSize = state.singleFontSize.sp,
        fontWeight = if (state.singleBold) FontWeight.Bold else FontWeight.Normal,
        fontStyle = if (state.singleItalic) FontStyle.Italic else FontStyle.Normal,
    )
    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, top = state.topBarPaddingEdit + 8.dp, bottom = if (isImeVisible) 0.dp else 72.dp)
            .imePadding()
            .verticalScroll(rememberScrollState())
            // A tap into the title or body of a note opened to read leaves the preview, so it can be edited.
            .onFocusChanged { if (it.hasFocus && uiState.value.preview) UiActions(viewModel, 5)() }
    ) {
        BasicTextField(
            value = title.value,
            onValueChange = { title.value = it; viewModel.editText(it.text, body.value.text) },
            readOnly = readOnly,
            singleLine = true,
            textStyle = bodyStyle.copy(fontSize = (state.singleFontSize + 6).sp, fontWeight = FontWeight.Bold),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(12.dp))
        BasicTextField(
            value = body.value,
            onValueChange = { body.value = it; viewModel.editText(title.value.text, it.text) },
            readOnly = readOnly,
            textStyle = bodyStyle,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
