package app.callbacks2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import app.datacontrol.DataControlState
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.dialog.ProjectDialog
import com.veldelix.focs.R

/**
 * Restores a .fc backup: the picked file is read for its contents, an encrypted one asks for its
 * password, and restore starts the import of the picked file.
 */
@Composable
fun ImportDialog(uiState: State<DataControlState>, viewModel: FileImportViewModel, color: Color, isDark: Boolean) {
    val context = LocalContext.current
    val password = remember { mutableStateOf(TextFieldValue("")) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), remember(viewModel, context) { FilePickerLambda(0, viewModel, context) })
    val state = uiState.value
    ProjectDialog(
        title = stringResource(R.string.import_data),
        message = state.fileName.ifEmpty { stringResource(R.string.select_importedFile) },
        confirmText = stringResource(R.string.restore),
        onConfirm = FileActionLambda(state.currentUri, uiState, password, context, viewModel),
        onDismiss = { viewModel.dismissImport() },
        color = color,
        isDark = isDark,
        isLoading = state.isLoading || state.isImporting,
        currentProgress = state.currentImportTaskSize,
        maxProgress = state.maxImportTaskSize,
        content = {
            Column {
                TextButton(onClick = { picker.launch(arrayOf("*/*")) }) { Text(stringResource(R.string.text_import_select_file)) }
                // The picked file's read failed (no key, not a .fc file, or not decrypted): the reason it left in the state.
                if (state.hasFileErrorData) Text(state.error, color = MaterialTheme.colorScheme.error)
                if (state.fcFileSingle?.encrypted == true) {
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        label = { Text(stringResource(R.string.password_dialog_message)) },
                        visualTransformation = PasswordVisualTransformation(),
                    )
                }
            }
        },
    )
}
