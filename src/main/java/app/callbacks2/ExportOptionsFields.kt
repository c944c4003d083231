package app.callbacks2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.components.AppTextField
import app.datacontrol.DataControlState
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.icons.ThemeColors
import com.veldelix.focs.R

/**
 * The export dialog's fields: the backup's file name, the encryption switch and, while encryption
 * is on, its password. The file name is outlined in the error color while fileNameEmpty is set;
 * editing it clears the flag.
 */
@Composable
@JvmName("ExportOptionsFields")
fun ExportOptionsFields(
    color: Color,
    viewModel: FileImportViewModel,
    fileName: MutableState<TextFieldValue>,
    fileNameEmpty: MutableState<Boolean>,
    password: MutableState<TextFieldValue>,
    uiState: State<DataControlState>,
    colors: ThemeColors,
) {
    val encrypted = uiState.value.exportEncryptedSignal
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth()) {
        AppTextField(
            value = fileName.value,
            onValueChange = { fileName.value = it; fileNameEmpty.value = false },
            modifier = Modifier.fillMaxWidth(),
            textColor = colors.textColor,
            singleLine = true,
            placeholder = stringResource(R.string.enter_file_name),
            placeholderColor = colors.hintColor,
            borderWidth = 1.dp,
            borderColor = if (fileNameEmpty.value) colors.errorColor else color,
            cornerRadius = 8.dp,
        )
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = encrypted,
                onCheckedChange = { viewModel.onEvent(FileImportEvent.ExportFCEncryptedSignal(it)) },
                colors = CheckboxDefaults.colors(checkedColor = color),
            )
            Text(stringResource(R.string.label_encrypted), color = colors.textColor)
        }
        if (encrypted) {
            AppTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                textColor = colors.textColor,
                singleLine = true,
                placeholder = stringResource(R.string.password_label),
                placeholderColor = colors.hintColor,
                obscureText = true,
                borderWidth = 1.dp,
                borderColor = color,
                cornerRadius = 8.dp,
            )
        }
    }
}
