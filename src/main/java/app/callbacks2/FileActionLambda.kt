/*
 * Bundles three click handlers in one callable class. Each public constructor stores a mode number
 * and packs its arguments into untyped slots, and invoke casts them back by mode. Mode 0 checks
 * the picked backup and its password before asking the import view model to start. Mode 1 launches
 * from a bottom sheet only while the sheet is visible. Mode 2 handles a tap in the file list: it
 * toggles selection in selection mode, or otherwise returns a shareable content URI to the calling
 * activity and finishes it.
 */
package app.callbacks2

import androidx.compose.material3.SheetState as X0_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.FileProvider
import com.veldelix.focs.R
import app.datacontrol.DataControlState
import app.datacontrol.FileImportEvent
import app.datacontrol.FileImportViewModel
import app.files.FilesEvent
import app.files.FilesState
import app.files.FilesViewModel
import ai.chat.viewmodel.AIChatsViewModel as LaunchRequest
import app.sheet.launchFromSheet
import com.veldelix.focs.feature_focs.domain.model.files.Files
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so every instance comes from a public constructor whose mode
 * number matches the slot types that invoke casts back.
 */
@Suppress("UNCHECKED_CAST")
class FileActionLambda private constructor(
    private val comparator: Int,
    private val source: Any?,
    private val payload: Any?,
    private val state: State<*>,
    private val host: Any?,
    private val receiver: Any?
) : () -> Unit {

    /**
     * Mode 1 slots: source is the sheet state, payload the scope, host the launcher, receiver the
     * request.
     */
    constructor(
        sheetState: X0_2, scope: CoroutineScope, state: State<*>, launcher: ManagedActivityResultLauncher<*, *>, request: LaunchRequest
    ) : this(1, sheetState, scope, state, launcher, request)

    /**
     * Mode 0 slots: source is the URI, payload the password field, host the context, receiver the
     * import view model.
     */
    constructor(
        uri: Uri, uiState: State<DataControlState>, password: MutableState<TextFieldValue>, context: Context, viewModel: FileImportViewModel
    ) : this(0, uri, password, uiState, context, viewModel)

    /**
     * Mode 2 slots: source is the files view model, payload the file, host the context, receiver
     * the activity, which may be null.
     */
    constructor(
        uiState: State<FilesState>, viewModel: FilesViewModel, file: Files, context: Context, activity: Activity?
    ) : this(2, viewModel, file, uiState, context, activity)

    override fun invoke() {
        when (comparator) {
            // Start importing the selected backup file
            0 -> {
                val uri = source as Uri
                val password = payload as MutableState<TextFieldValue>
                val context = host as Context
                val viewModel = receiver as FileImportViewModel
                val uiState = state as State<DataControlState>
                // Checks run in order. An empty URI or a running import stops first. Only files
                // marked encrypted reach the two password checks. An empty and a wrong password
                // show the same message.
                if (uri == Uri.EMPTY || uiState.value.isImporting) {
                    // No file picked, or importing is not possible right now
                    Toast.makeText(context, context.getString(R.string.select_importedFile), Toast.LENGTH_SHORT).show()
                } else if (uiState.value.fcFileSingle?.encrypted == true && password.value.text.isEmpty()) {
                    // Encrypted file but no password entered
                    Toast.makeText(context, context.getString(R.string.select_pass_match), Toast.LENGTH_SHORT).show()
                } else if (uiState.value.fcFileSingle?.encrypted == true && password.value.text != uiState.value.fcFileSingle?.password) {
                    // Encrypted file and the password doesn't match
                    Toast.makeText(context, context.getString(R.string.select_pass_match), Toast.LENGTH_SHORT).show()
                } else {
                    // If no file info is loaded, nothing is sent and no message is shown.
                    uiState.value.fcFileSingle?.let { viewModel.onEvent(FileImportEvent.StartImportingFCFile(it)) }
                }
            }

            1 -> {
                val sheetState = source as X0_2
                val scope = payload as CoroutineScope
                val launcher = host as ManagedActivityResultLauncher<*, *>
                val request = receiver as LaunchRequest
                // A tap while the sheet is hidden does nothing; otherwise the suspending launch
                // runs in the caller's scope.
                if (sheetState.isVisible) {
                    scope.launch { launchFromSheet(state, launcher, sheetState, request) }
                }
            }

            // Tap on a file: toggle selection, or return it to the calling activity
            else -> {
                val viewModel = source as FilesViewModel
                val file = payload as Files
                val context = host as Context
                val activity = receiver as Activity?
                val uiState = state as State<FilesState>
                // Taps are ignored while the list is loading.
                if (!uiState.value.isLoading) {
                    if (uiState.value.isSelectionMode) {
                        // SelectionChanged is always sent before the add or remove, and the
                        // membership test reads the state as it is at that moment.
                        viewModel.onEvent(FilesEvent.SelectionChanged)
                        if (!uiState.value.selectedUris.contains(file.filesURI)) {
                            viewModel.onEvent(FilesEvent.AddSelection(file.filesURI))
                        } else {
                            viewModel.onEvent(FilesEvent.RemoveSelection(file.filesURI))
                        }
                    } else if (!uiState.value.selectedUris.contains(file.filesURI) && !uiState.value.isSelectionMode) {
                        // filesURI is treated here as a filesystem path for a File.
                        val sharedFile = File(file.filesURI)
                        // The authority is the package name plus ".provider", which has to match a
                        // FileProvider declared for this app.
                        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".provider", sharedFile)
                        val intent = Intent()
                        // The content URI travels as a string extra. The read-grant flag lets the
                        // caller open it even though it points into this app's files.
                        intent.putExtra("fileURI", uri.toString())
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // With no activity, nothing is returned and the screen stays open.
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                }
            }
        }
    }
}
