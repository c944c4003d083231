package app.launcher

import android.content.Context
import android.net.Uri
import app.datacontrol.FileImportViewModel
import java.io.File

/**
 * Result callback of the data-control launchers, chosen by kind. Kind 3 copies the exported
 * backup (the state's export file path) into the document the user picked; a cancelled pick
 * (null) leaves it where it is.
 */
class ActivityLauncher(
    private val kind: Int,
    private val viewModel: FileImportViewModel,
    private val context: Context
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        when (kind) {
            3 -> {
                if (uri == null) return
                val exported = File(viewModel.uiState.value.exportFilePath)
                exported.inputStream().use { input ->
                    context.contentResolver.openOutputStream(uri)?.use { output -> input.copyTo(output) }
                }
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
