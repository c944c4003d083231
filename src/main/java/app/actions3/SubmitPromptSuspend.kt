package app.actions3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import com.veldelix.focs.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Submits the AI note prompt of a signed-in user: an empty prompt is refused with a toast; a prompt
 * that passes the pay check is saved (when the state asks for it), the window closes, loading
 * starts, the keyboard hides and the note is written, with the body when the option is on.
 */
class SubmitPromptSuspend(
    private val prompt: MutableState<TextFieldValue>,
    private val viewModel: NoteEditorViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val uiState: State<NoteState>,
    private val keyboard: SoftwareKeyboardController?,
    private val body: MutableState<TextFieldValue>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) {
        val text = prompt.value.annotatedString.text
        if (text.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.prompt_empty), Toast.LENGTH_SHORT).show()
            return
        }
        if (!withContext(Dispatchers.IO) { viewModel.isPromptAllowed(text) }) return
        if (uiState.value.intentPromptReadyStatus) viewModel.onEvent(NoteIntent.SavePrompt(text))
        viewModel.onEvent(NoteIntent.ShowAICreateNoteWindow(false))
        viewModel.onEvent(NoteIntent.SetLoading(true))
        keyboard?.hide()
        viewModel.onEvent(NoteIntent.GenerateAINote(text, if (uiState.value.includingNoteText) body.value.annotatedString.text else null))
    }
}
