/*
 * Serves two callbacks taking one untyped argument, chosen by comparator. Mode 0 takes a picked
 * backup URI and requests its file info. Any other mode takes edited search text, stores it in the
 * field state and sends it to the note editor.
 */
package app.callbacks2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent

/**
 * The third slot holds a Context in mode 0 and the search field's MutableState otherwise.
 */
class FilePickerLambda(
    private val comparator: Int,
    private val viewModel: ViewModel,
    private val uiState: Any?
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (comparator) {
            // Restore backup file picker
            0 -> {
                val importViewModel: FileImportViewModel = viewModel as FileImportViewModel
                val context: Context = uiState as Context
                // A null URI, for example when nothing was picked, is ignored.
                val uri: Uri? = p1 as Uri?
                if (uri != null) {
                    importViewModel.onEvent(FileImportEvent.GetImportFileInfo(context, uri))
                }
            }

            // Search text changed
            else -> {
                val noteViewModel: NoteEditorViewModel = viewModel as NoteEditorViewModel

                val fixedTextFieldValueState: MutableState<TextFieldValue> = uiState
                    as MutableState<TextFieldValue>

                val lastText: TextFieldValue = p1 as TextFieldValue

                // The field state is updated before the search event is sent, so typing stays in
                // the field whatever the view model does.
                fixedTextFieldValueState.value = lastText

                noteViewModel.onEvent(NoteIntent.SearchText(lastText.text))
            }
        }
    }
}
