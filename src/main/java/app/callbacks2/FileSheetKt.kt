/*
 * Builds the project import sheet from a DataControlState: showFileSheet turns the state flags
 * into the title, progress and dismiss settings passed to ProjectDialog, and fills the dialog's
 * action area with the other two composables. showFileDetails shows the chosen file's name,
 * version, error text and, for encrypted files, a password field. showActionButtons offers two
 * ways to pick a file. Every picker result goes to a FileImportViewModel callback, and the view
 * model's updated state is read again on the next recomposition. The password text lives in
 * showFileSheet and is handed down to the details, so the field and the import call share one
 * value.
 */
package app.callbacks2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.countries.AppText
import app.components.AppTextField
import app.datacontrol.DataControlState
import app.datacontrol.FileImportViewModel
import app.dialog.ProjectDialog
import app.dimens.scaledHeight
import app.dimens.scaledPadding
import app.dimens.scaledPaddingAll
import app.filepicker.ImportFileContract
import app.icons.IconResource
import app.icons.ThemeColors
import app.icons.ThemeLocals
import app.ui.components.AppSpacer
import app.ui5.ProfileActionButton
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.file.FCFile

/**
 * Maps the import state onto one ProjectDialog call. The viewModel is nullable, and when it is
 * null every import, dismiss and pick callback below does nothing.
 */
@Composable
fun showFileSheet(
    uiState: State<DataControlState>,
    viewModel: FileImportViewModel?,
    selectedColor: Color,
    isUsingPlatformColor: Boolean
) {

    // Remembered so typed text survives recomposition. It starts as an empty string, and that
    // empty string is what reaches importProject until the user types.
    val projectPassword = remember { mutableStateOf(TextFieldValue("")) }
    val context = LocalContext.current
    val colors = ThemeLocals.LocalColors.current
    // Null until a file has been picked, and the import call below is skipped while it is null.
    val importFileUri: Uri? = uiState.value.importUriSingle
    // With isUsingPlatformColor set, the theme's primary colour is used and selectedColor is
    // ignored.
    val primaryColor = if (isUsingPlatformColor) colors.primary else selectedColor
    // isImporting is checked first, so if both it and isImportOpining are true the extracting
    // title is shown. The local import title appears only when neither flag is set.
    val sheetTitle = if (uiState.value.isImporting) {
        stringResource(R.string.text_extracting_title)
    } else if (uiState.value.isImportOpining) {
        stringResource(R.string.text_opening_import_file)
    } else {
        stringResource(R.string.text_project_local_import_title)
    }

    // Both busy flags hide the dismiss icon and turn on progress. The circular style is used only
    // while opening, and the determinate bar is used only while importing, driven by
    // currentImportTaskSize out of maxImportTaskSize. For example, 3 of 10 tasks gives 30 percent.
    ProjectDialog.show(
        title = stringResource(R.string.text_import_title),
        description = stringResource(R.string.text_import_description),
        customContent = {
            if (importFileUri != null) {
                // Sends the picked URI with the parsed file and the current password text, so
                // whatever the field holds at that moment is used.
                viewModel?.importProject(context, importFileUri, uiState.value.fcFileSingle, projectPassword.value.text)
            }
        },
        actionButton = { viewModel?.dismissImport() },
        showDismissIcon = !uiState.value.isImporting && !uiState.value.isImportOpining,
        failureTitle = sheetTitle,
        autoDismiss = true,
        iconSize = 20,
        primaryColor = primaryColor,
        isUsingPlatformColor = isUsingPlatformColor,
        useAppIconAsLeadingIcon = true,
        showProgress = uiState.value.isImporting || uiState.value.isImportOpining,
        showCircularProgress = uiState.value.isImportOpining,
        progress = uiState.value.maxImportTaskSize,
        animatedProgress = uiState.value.currentImportTaskSize,
        canShowProgress = uiState.value.isImporting,
        actionContent = {
            showFileDetails(colors, viewModel, uiState, projectPassword)
            showActionButtons(colors, viewModel, uiState)
        }
    )
}

/**
 * Details area of the sheet. It registers its own pair of pickers, whose results go to the same
 * view model callbacks as the buttons in showActionButtons.
 */
@Composable
fun showFileDetails(
    colors: ThemeColors,
    viewModel: FileImportViewModel?,
    uiState: State<DataControlState>,
    projectPassword: MutableState<TextFieldValue>
) {
    val context = LocalContext.current
    val fileName = uiState.value.importFileName
    // exportCompleted serves two purposes here: it highlights the file name and it makes the small
    // box open the import-file picker instead of the generic document picker.
    val isFileAddedAsAttachment = uiState.value.exportCompleted
    // OpenDocument hands back a nullable Uri, which is null when the user cancels. It is passed on
    // unchanged.
    val documentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        viewModel?.onDocumentPicked(context, uri)
    }
    // Whatever ImportFileContract yields is forwarded to onImportFilePicked unchanged.
    val importFileLauncher = rememberLauncherForActivityResult(ImportFileContract()) { result ->
        viewModel?.onImportFilePicked(context, result)
    }
    Column(
        modifier = Modifier.scaledPadding(start = 20.dp, top = 10.dp, end = 15.dp, bottom = 15.dp)
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .scaledPadding(start = 5.dp, top = 5.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {

            // The weight lets the name column take all width the picker box does not use.
            Column(
                modifier = Modifier
                    .scaledPadding(end = 5.dp, bottom = 5.dp)
                    .weight(8f),
                verticalArrangement = Arrangement.Center
            ) {
                AppText(
                    modifier = Modifier.scaledPadding(top = 5.dp),
                    text = if (fileName.isNotEmpty()) fileName else stringResource(R.string.text_import_select_file),
                    fontSize = 20,
                    textColor = when {
                        // Checked before the name, so a completed state shows the highlight colour
                        // even when the name is empty. The secondary colour marks the
                        // select-a-file prompt.
                        isFileAddedAsAttachment -> colors.highlight
                        fileName.isNotEmpty() -> colors.text
                        else -> colors.secondary
                    },
                    maxLines = 5
                )
                // Thin line under the file name
                AppSpacer(
                    Modifier.scaledHeight(0.3.dp).fillMaxWidth().background(colors.secondary)
                )
            }

            // The picker box is removed during both busy phases, so a new file cannot be picked
            // mid-import.
            if (!uiState.value.isImporting && !uiState.value.isImportOpining) {
                // Remembered inside the condition, so the interaction source is dropped and
                // recreated each time the box disappears and comes back.
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(5.dp))
                        .background(colors.secondary)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = colors.ripple),
                            onClick = {
                                if (uiState.value.exportCompleted) {
                                    // Takes the same route as the first action button.
                                    importFileLauncher.launch(Unit)
                                } else {
                                    documentLauncher.launch(arrayOf("*/*"))
                                }
                            }
                        )
                        .scaledPaddingAll(2.dp)
                        .scaledPadding(end = 5.dp, bottom = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AppText(
                        text = "",
                        fontSize = 25,
                        textColor = colors.primary,
                        maxLines = 3
                    )
                }
            }
        }

        // The version line is omitted when the version name is empty.
        if (uiState.value.importFileVersionName.isNotEmpty()) {
            AppText(
                modifier = Modifier.scaledPadding(top = 10.dp, end = 8.dp),
                text = stringResource(R.string.text_file_version, uiState.value.importFileVersionName),
                fontSize = 12,
                textColor = colors.secondary,
                maxLines = 5
            )
        }

        // The picked file's read failed (no key, not a .fc file, or not decrypted): the reason it left in the state.
        if (uiState.value.hasFileErrorData) {
            AppText(
                modifier = Modifier.scaledPadding(top = 10.dp, end = 8.dp),
                text = uiState.value.error,
                fontSize = 12,
                textColor = colors.error,
                maxLines = 5
            )
        }

        // Hidden only during extraction, so the password field stays visible while a file is being
        // opened.
        if (!uiState.value.isImporting) {

            val fCFile: FCFile? = uiState.value.fcFileSingle
            if (fCFile != null) {

                // Password entry is only shown for encrypted files that carry a password
                if (fCFile.encrypted && fCFile.password.isNotEmpty()) {

                    Column(
                        modifier = Modifier.scaledPadding(top = 5.dp, end = 8.dp, bottom = 8.dp)
                    ) {

                        // Focus is tracked only to drive the field's checkedState styling.
                        val isFocused = remember { mutableStateOf(false) }
                        AppText(
                            modifier = Modifier.scaledPadding(top = 10.dp),
                            text = stringResource(R.string.text_password_text),
                            fontSize = 15,
                            style = FontWeight.SemiBold,
                            textColor = colors.secondary,
                            maxLines = 5,
                            lineHeight = 0
                        )

                        // Visibility starts off. isShowPassword is its negation, while the icon
                        // and the spoken description are both chosen from passwordVisible itself.
                        // For example, when it is false the field gets isShowPassword true, the
                        // hide icon and the show-password description.
                        val passwordVisible = remember { mutableStateOf(false) }
                        // The placeholder reuses the same string as the heading above the field.
                        val showPwsOptionText: String = stringResource(R.string.text_password_text)
                        val iconRes =
                            if (passwordVisible.value) IconResource.ShowPassword.resId else IconResource.HidePassword.resId
                        val isShowPassword = !passwordVisible.value
                        val toggleDescription = if (passwordVisible.value) {
                            stringResource(R.string.text_hide_password)
                        } else {
                            stringResource(R.string.text_show_password)
                        }

                        // Edits are written into the state owned by showFileSheet, so the import
                        // call sees the new text.
                        AppTextField(
                            value = projectPassword.value,
                            onValueChange = { projectPassword.value = it },
                            modifier = Modifier.wrapContentHeight().onFocusChanged {
                                isFocused.value = it.isFocused
                            },
                            backgroundColor = colors.surface,
                            maxLines = 1,
                            style = FontWeight.W900,
                            placeholderStyle = FontWeight.W900,
                            placeholder = showPwsOptionText,
                            textColor = colors.secondary,
                            isShowPassword = isShowPassword,
                            contentAdjust = Alignment.CenterEnd,
                            enabled = true,
                            contentDescription = toggleDescription,
                            buttonResId = iconRes,
                            borderRadiusSize = 0.dp,
                            checkedState = isFocused.value,
                            onClickAction = { passwordVisible.value = !passwordVisible.value }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Two picker buttons side by side. Their launchers are separate registrations from those in
 * showFileDetails but call the same view model methods.
 */
@Composable
fun showActionButtons(
    colors: ThemeColors,
    viewModel: FileImportViewModel?,
    uiState: State<DataControlState>
) {
    val context = LocalContext.current
    val documentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        viewModel?.onDocumentPicked(context, uri)
    }
    val importFileLauncher = rememberLauncherForActivityResult(ImportFileContract()) { result ->
        viewModel?.onImportFilePicked(context, result)
    }
    Row(
        modifier = Modifier.scaledPadding(start = 20.dp, top = 20.dp, end = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Three equal-weight spacers, here and below, split the leftover width evenly, so the two
        // fixed 50 dp buttons sit centred with equal gaps.
        AppSpacer(Modifier.weight(1f))
        // Opens the import-file contract with no input.
        ProfileActionButton(
            icon = IconResource.Focs.resId,
            title = stringResource(R.string.text_link_focs),
            colors = colors,
            isEnabled = true,
            buttonWidth = 50.dp,
            onClick = { importFileLauncher.launch(Unit) }
        )
        AppSpacer(Modifier.weight(1f))
        // Opens the system document picker for any file type.
        ProfileActionButton(
            icon = IconResource.Phone.resId,
            title = stringResource(R.string.text_phones),
            colors = colors,
            isEnabled = true,
            buttonWidth = 50.dp,
            onClick = { documentLauncher.launch(arrayOf("*/*")) }
        )
        AppSpacer(Modifier.weight(1f))
    }
}
