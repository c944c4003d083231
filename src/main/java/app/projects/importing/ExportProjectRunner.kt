/*
 * Runs one project export in a fixed order: mark the export started on the main thread, run the
 * data step on IO and wait, stamp the project, write the file and wait, then clear the export
 * state on the main thread. The shared exception reference carries a string from the file step
 * into exportFilePath.
 */
package app.projects.importing

import androidx.lifecycle.viewModelScope
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ExportProjectRunner(private val viewModel: ProjectListViewModel, private val project: Project, private val signature: String, private val fileName: String, private val filePath: String, private val time: Long, private val exception: Ref.ObjectRef<String>) {
    suspend fun run() {
        withContext(Dispatchers.Main) { viewModel.exportStartedState() }
        // The two flows serve as progress markers; both return to 0 at the end.
        viewModel.projectsRefreshFlow.value = 6
        viewModel.selectionFlow.value = 0
        coroutineScope {
            // The selection flow steps from 0 to 1 before the data step and to 2 after it.
            viewModel.selectionFlow.value = viewModel.selectionFlow.value + 1
            // This job belongs to viewModelScope, not this scope, so join is what makes run wait
            // for it.
            viewModel.viewModelScope.launch(Dispatchers.IO) { ExportDataCoroutine(viewModel)() }.join()
            viewModel.selectionFlow.value = viewModel.selectionFlow.value + 1
            // The project is stamped only after the data step finishes; owner is the user's uid,
            // or empty when there is no user.
            project.editable = viewModel.uiState.value.exportEditableSignal
            project.signature = signature
            project.exported = true
            project.owner = viewModel.uiState.value.user?.uid.orEmpty()
            // The file step gets this scope and the shared reference, and join keeps the reset
            // below from running first.
            launch { viewModel.exportProjectFile(project, filePath, time, exception, this, fileName) }.join()
        }
        // Back on the main thread: clear the export lists and show the result
        withContext(Dispatchers.Main) {
            // exportFilePath takes whatever string the file step left in the shared reference.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                currentTaskSize = 0,
                maxTaskSize = 0,
                isExporting = false,
                exportTodoList = emptyList(),
                exportNoteList = emptyList(),
                exportFilesList = emptyList(),
                exportPlanList = emptyList(),
                exportAIChatList = emptyList(),
                exportFilePath = exception.element,
                exportCompleted = true
            )
            viewModel.projectsRefreshFlow.value = 0
            viewModel.selectionFlow.value = 0
        }
    }
}
