package app.selravio.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.events.TrashDialogAction
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.ui.components.AppText
import app.ui.components.AppTextField
import com.veldelix.focs.R

/**
 * The fields of the project export form: the file name (outlined in the error colour while
 * [fileNameEmpty] is set, which typing clears), an optional signature, the "free" switch and, for a
 * file that is not free, its price in FCoin (digits only). The switch goes through the view model
 * (TrashDialogAction kind 1), which sends a signed-out user to sign up instead.
 */
@Composable
fun ProjectFormFields(
    projectState: MutableState<ProjectState>,
    fcsFileName: MutableState<TextFieldValue>,
    colors: ThemeColors,
    fileNameEmpty: MutableState<Boolean>,
    viewModel: ProjectListViewModel,
    color: Color,
    context: Context,
    projectPricing: MutableState<TextFieldValue>,
    projectSignature: MutableState<TextFieldValue>,
) {
    val onFreeToggle = remember(projectState, viewModel, context) { TrashDialogAction(projectState, 1, viewModel, context) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        AppTextField(
            value = fcsFileName.value,
            onValueChange = {
                fcsFileName.value = it
                fileNameEmpty.value = false
            },
            modifier = Modifier.fillMaxWidth().padding(5.dp),
            textColor = colors.primaryText(),
            singleLine = true,
            placeholder = context.getString(R.string.enter_file_name),
            placeholderColor = colors.secondaryText(),
            borderWidth = 1.dp,
            borderColor = if (fileNameEmpty.value) colors.errorColor() else color,
            cornerRadius = 10.dp,
        )
        AppTextField(
            value = projectSignature.value,
            onValueChange = { projectSignature.value = it },
            modifier = Modifier.fillMaxWidth().padding(5.dp),
            textColor = colors.primaryText(),
            singleLine = true,
            placeholder = context.getString(R.string.export_signature_hint),
            placeholderColor = colors.secondaryText(),
            borderWidth = 1.dp,
            borderColor = color,
            cornerRadius = 10.dp,
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppText(
                text = context.getString(R.string.export_free_label),
                modifier = Modifier.weight(1f),
                color = colors.primaryText(),
            )
            Switch(
                checked = projectState.value.exportFreeSignal,
                onCheckedChange = { onFreeToggle() },
                colors = SwitchDefaults.colors(checkedTrackColor = color),
            )
        }
        if (!projectState.value.exportFreeSignal) {
            AppTextField(
                value = projectPricing.value,
                onValueChange = { if (it.text.all(Char::isDigit)) projectPricing.value = it },
                modifier = Modifier.fillMaxWidth().padding(5.dp),
                textColor = colors.primaryText(),
                singleLine = true,
                placeholder = context.getString(R.string.enter_project_fcoin),
                placeholderColor = colors.secondaryText(),
                borderWidth = 1.dp,
                borderColor = color,
                cornerRadius = 10.dp,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }
    }
}
