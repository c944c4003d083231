package app.projects.importing

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.ui.unit.Dp
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.project.Project

/**
 * What the project list screen sends to ProjectListViewModel.onEvent.
 */
sealed class UiEvent {
    data class Insert(val project: Project) : UiEvent()
    data class Update(val project: Project) : UiEvent()
    data class UpdateProjectSingle(val project: Project) : UiEvent()
    data class UpdateProjectMoveColor(val color: RandomColor) : UiEvent()
    data class EditSignal(val signal: Boolean) : UiEvent()
    data class EnterPasswordSignal(val signal: Boolean) : UiEvent()
    data class UpdateSignal(val signal: Boolean) : UiEvent()
    data class HangingSignal(val signal: Boolean) : UiEvent()
    data class InterstitialAdSignal2(val signal: Boolean) : UiEvent()
    data class InsufficientFCoinDialogSignal(val signal: Boolean) : UiEvent()
    data class SearchSignal(val signal: Boolean) : UiEvent()
    data class SearchText(val text: String) : UiEvent()
    data class CollectTopBarPadding(val height: Dp) : UiEvent()
    data class IntentTodoSignalChange(val value: Int) : UiEvent()
    data class SubscriptionIntent(val intent: Boolean, val backStatus: Boolean) : UiEvent()
    class ChangeEmailVerification : UiEvent()

    data class EncryptedSignal(val signal: Boolean) : UiEvent()
    data class EncryptionSignal(val signal: Boolean) : UiEvent()
    data class EncryptedMethodChange(val method: String) : UiEvent()
    data class OnlyProjectRandomPassword(val random: Boolean) : UiEvent()
    data class OnlyProjectPasswordWifiSignal(val signal: Boolean) : UiEvent()
    data class PasswordSignal(val signal: Boolean) : UiEvent()
    data class RandomPasswordSignal(val signal: Boolean) : UiEvent()
    data class UsbKeySignal(val signal: Boolean) : UiEvent()
    data class OptionsDialogSignal(val signal: Boolean) : UiEvent()
    data class SettingsDialogSignal(val signal: Boolean) : UiEvent()
    data class InfoDialogSignal(val signal: Boolean) : UiEvent()
    data class CreateProjectDialogSignal(val signal: Boolean) : UiEvent()
    data class CreateFolderDialogSignal(val signal: Boolean) : UiEvent()

    data class ExportSignal(val signal: Boolean) : UiEvent()
    data class ExportTodosSignal(val signal: Boolean) : UiEvent()
    data class ExportFilesSignal(val signal: Boolean) : UiEvent()
    data class ExportPlansSignal(val signal: Boolean) : UiEvent()
    data class ExportAIChatsSignal(val signal: Boolean) : UiEvent()
    data class ExportEditableSignal(val signal: Boolean) : UiEvent()
    data class ExportFreeSignal(val signal: Boolean) : UiEvent()
    data class StartExporting(
        val project: Project,
        val fileName: String,
        val signature: String,
        val fcoinPrice: Long
    ) : UiEvent()

    data class ImportSignal(val signal: Boolean) : UiEvent()
    data class ImportMethodChange(val method: String) : UiEvent()
    data class GetImportFileInfo(val context: Context, val uri: Uri) : UiEvent()
    data class ImportFileManagerStart(val uri: Uri) : UiEvent()
    data class StartImporting(val fcsFile: FCSFile, val uri: Uri) : UiEvent()
    data class InsertFCSUUID(val fcsUUID: String, val currentUid: String) : UiEvent()
    data class TransferFCoin(val uid: String, val price: Int) : UiEvent()
    data object ResetFilesImportOut : UiEvent()
    data object DeleteFilesImportOut : UiEvent()

    data class StartUpdateFlow(val activity: Activity, val info: AppUpdateInfo) : UiEvent()
}
