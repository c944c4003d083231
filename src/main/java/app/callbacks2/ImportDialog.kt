package app.callbacks2

import android.content.Context
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.datacontrol.DataControlState
import app.datacontrol.FileImportViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.file.FCFile

/** Data control's restore: the app's restore sheet (showFileSheet) on the dialog colour. */
@Composable
fun ImportDialog(uiState: State<DataControlState>, viewModel: FileImportViewModel, color: Color, isDark: Boolean) =
    showFileSheet(uiState, viewModel, color, false)

/** A backup picked in the document picker is read (FilePickerLambda kind 0: GetImportFileInfo). */
fun FileImportViewModel.onDocumentPicked(context: Context, uri: Uri?) = FilePickerLambda(0, this, context)(uri)

/** A backup picked in the app's file manager is read the same way. */
fun FileImportViewModel.onImportFilePicked(context: Context, uri: Uri?) = FilePickerLambda(0, this, context)(uri)

/**
 * The restore sheet's restore button: FileActionLambda kind 0 checks the picked file [uri] and, for an encrypted
 * file, the typed [password], then imports it; it reads the picked file's contents ([fcFile]) from the state itself.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FileImportViewModel.importProject(context: Context, uri: Uri, fcFile: FCFile?, password: String) {
    val typed = remember(password) { mutableStateOf(TextFieldValue(password)) }
    TextButton(onClick = FileActionLambda(uri, uiState, typed, context, this), enabled = !uiState.value.isImporting) {
        Text(stringResource(R.string.restore))
    }
}
