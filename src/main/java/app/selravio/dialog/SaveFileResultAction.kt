package app.selravio.dialog

import android.net.Uri
import app.projects.importing.ProjectListViewModel

/**
 * Result of the "save as" picker of the export dialog: the exported project file is copied to the
 * chosen document. Nothing is written when the picker was cancelled (null). Kind 0 is the export
 * dialog's use; it is the only one.
 */
class SaveFileResultAction(private val viewModel: ProjectListViewModel, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) viewModel.saveExportedFile(uri)
    }
}
