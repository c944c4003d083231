/*
 * Defines the events a data-control screen sends to FileImportViewModel.onEvent, which matches on
 * every subtype to pick the work to run. Some events only change UI state. Others start export,
 * import, permission or account-deletion coroutines.
 */
package app.datacontrol

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.veldelix.focs.feature_focs.domain.model.file.FCFile

sealed class FileImportEvent {
    data class ExportFCSignal(val signal: Boolean) : FileImportEvent()

    data class ExportFCEncryptedSignal(val signal: Boolean) : FileImportEvent()

    data class ImportFCSignal(val signal: Boolean) : FileImportEvent()

    data class ExportFCFile(val fileNameText: String, val password: String) : FileImportEvent()

    data class StartImportingFCFile(val fcFile: FCFile) : FileImportEvent()

    /**
     * Both fields are nullable and default to null. onEvent passes only the launcher on and uses
     * the application as the context.
     */
    data class RequestPermissions(
        val context: Context? = null,
        val launcher: ActivityResultLauncher<Array<String>>? = null
    ) : FileImportEvent()

    /**
     * onEvent answers this by clearing the loading flag.
     */
    data class OnPermissionsResult(val isGranted: Boolean = false) : FileImportEvent()

    /**
     * The default Uri.EMPTY lets the event be built without a real uri.
     */
    data class ChangeImportUri(val uri: Uri = Uri.EMPTY) : FileImportEvent()

    data class GetImportFileInfo(val context: Context, val uri: Uri) : FileImportEvent()

    data object Vacuum : FileImportEvent()

    data class HangingSignal(val signal: Boolean) : FileImportEvent()

    /**
     * Fills intentSubscription, backSubscriptionStatus and intentSubscriptionType in one state
     * copy, with type defaulting to "".
     */
    data class SubscriptionIntent(val status: Boolean, val back: Boolean, val type: String = "") : FileImportEvent()

    data class ImportMethodChange(val importMethod: String) : FileImportEvent()

    data class DeleteAccountFeedBackSignal(val signal: Boolean) : FileImportEvent()

    data class DeleteAccountFeedBack(val message: String) : FileImportEvent()

    data class DeleteAccountFeedBackCompletedSignal(val signal: Boolean = false) : FileImportEvent()

    data object DeleteAccount : FileImportEvent()

    data class SetLoading(val loading: Boolean) : FileImportEvent()

    /**
     * onEvent forwards this as GetImportFileInfo with the same context and uri, so it takes that
     * branch's cancel-and-track path.
     */
    data class ImportFile(val context: Context, val uri: Uri) : FileImportEvent()


}
