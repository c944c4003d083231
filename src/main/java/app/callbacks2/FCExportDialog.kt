/*
 * Shows the data dialog used for exporting, importing and transferring backups. Its title,
 * message, progress and button states all come from DataControlState. The file-name, password and
 * name-check states are held here and shared by two consumers: the editable fields in
 * ExportDialogOptions and the confirm handler. That handler also receives a directory-picking
 * launcher and the premium flag and e-mail read from encrypted preferences. While the keyboard is
 * hidden, the options block clears focus so no field stays active.
 */
package app.callbacks2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.veldelix.focs.R
import app.contract.ExportDirectoryContract
import app.datacontrol.DataControlState
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.dialog.ProjectDialog
import app.icons.LocalThemeColors as LocalColors
import app.icons.ThemeColors
import app.launcher.ActivityLauncher
import app.callbacks2.AgreementActionHandler as InvokeContextAction

/**
 * The dialog is stateless about the operation itself: every import-related flag and counter is
 * read from uiState on each recomposition.
 */
@Composable
@JvmName("ExportDialog")
fun ExportDialog(
    uiState: State<DataControlState>, viewModel: FileImportViewModel, primaryColor: Color, isBackgroundTransparent: Boolean
) {

    val context = LocalContext.current
    val colors = LocalColors.current

    // Starts from the default file name in resources. It is remembered, so edits survive
    // recomposition but reset when the dialog leaves composition.
    val fCSFileName: MutableState<TextFieldValue> =
        remember { mutableStateOf(TextFieldValue(context.getString(R.string.fcs_file_name))) }
    val password: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) }
    // isProjectNameNull is shared with the option fields as fileNameEmpty, while isProjectName
    // goes only to the confirm handler.
    val isProjectNameNull: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isProjectName: MutableState<Boolean> = remember { mutableStateOf(false) }
    val dialogFillColor: Color = if (isBackgroundTransparent) (colors.dialogColor) else primaryColor
    // Remembered against viewModel and context, and then registered as the result callback of the
    // directory launcher on the next line.
    val getPermission = remember(viewModel, context) { ActivityLauncher(3, viewModel, context) }
    val launcher = rememberLauncherForActivityResult(ExportDirectoryContract(), getPermission)
    // Precedence is transfer, then importing, then export. If isTransfer and isImporting are both
    // true, the transfer title wins.
    val title: String = if (uiState.value.isTransfer) (stringResource(R.string.transfer)) else if (uiState.value.isImporting) (stringResource(R.string.importing_backup)) else (stringResource(
        R.string.export)
    )
    // Premium flag and account e-mail stored in encrypted preferences
    val (premiumPrefs, _) = remember {
        // Returns the alias of an AES-256-GCM master key, creating it on first use and reusing it
        // afterwards.
        val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Key names are encrypted deterministically (AES256-SIV) so lookups by name still work,
        // while values use AES256-GCM.
        val sharedPreferences = EncryptedSharedPreferences.create(
            "premium_preferences", masterKeyAlias, context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // With no block keys, this read runs once while the dialog stays composed. Missing entries
        // fall back to false and null. Destructuring the MutableState keeps only its value, the
        // Pair, and drops the setter.
        val isPremium: Boolean = sharedPreferences.getBoolean("is_premium", false)
        val email: String? = sharedPreferences.getString("user_email", null)
        mutableStateOf(Pair(isPremium, email))

    }
    val message: String = if (uiState.value.isTransfer) {
        stringResource(R.string.agreement_transfer_data)
    } else {
        stringResource(R.string.permission_read_write_External)
    }
    val confirmText: String = stringResource(R.string.allow)
    // The text and flag states are not keys. They are remembered MutableState objects whose
    // identity does not change, and the handler can read their current values when it runs.
    val onConfirmButtonClick: () -> Unit = remember(
        launcher, uiState, viewModel, context, premiumPrefs
    ) {
        InvokeContextAction(
            uiState,
            launcher,
            password,
            fCSFileName,
            viewModel,
            context,
            isProjectName,
            isProjectNameNull,
            premiumPrefs
        )
    }

    // While importing, confirm is disabled, a progress bar shows the current count against
    // maxImportTaskSize, and the bottom-button layout is used. The third button only raises the
    // export signal.
    ProjectDialog(
        message = message,
        confirmText = confirmText,
        onConfirm = onConfirmButtonClick,
        onThirdConfirm = { viewModel.onEvent(FileImportEvent.ExportFCSignal(true)) },
        isConfirmEnabled = !uiState.value.isImporting,
        title = title,
        showTitle = true,
        cornerRadius = 20,
        fillColor = dialogFillColor,
        isBackgroundTransparent = isBackgroundTransparent,
        isDismissible = true,
        isProgress = uiState.value.isImporting,
        secondaryProgress = uiState.value.maxImportTaskSize,
        progress = uiState.value.currentImportTaskSize,
        isBottomButton = uiState.value.isImporting,
        content = {
        ExportDialogOptions(
            colors, uiState, viewModel, fCSFileName, dialogFillColor, password, isProjectNameNull
        )
    })

}

/**
 * Wraps the export fields so text selection uses the dialog's fill colour and focus is dropped
 * when the keyboard hides.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("ExportDialogOptions")
fun ExportDialogOptions(
    colors: ThemeColors,
    uiState: State<DataControlState>,
    viewModel: FileImportViewModel,
    fcsFileName: MutableState<TextFieldValue>,
    backgroundColor: Color,
    projectPassword: MutableState<TextFieldValue>,
    fileNameEmpty: MutableState<Boolean>
) {
    // Handles use the full background colour; the selected-text highlight uses the same colour at
    // 30% alpha.
    val selectionColors = TextSelectionColors(backgroundColor, backgroundColor.copy(alpha = 0.3f))
    val isImeVisible: Boolean = WindowInsets.isImeVisible
    val focusManager = LocalFocusManager.current
    // Drop focus once the keyboard has been closed
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {
            // Passing false makes this a non-forced clear, so a focused element that refuses to
            // give up focus keeps it.
            focusManager.clearFocus(false)
        }
    }
    // Every text field inside ExportOptionsFields picks up these selection colours.
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        ExportOptionsFields(
            backgroundColor, viewModel, fcsFileName, fileNameEmpty, projectPassword, uiState, colors
        )
    }
}
