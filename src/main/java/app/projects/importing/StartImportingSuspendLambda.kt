package app.projects.importing

import kotlinx.coroutines.CompletableJob as t0_2
import app.files.FileImportCoroutine
import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class StartImportingSuspendLambda(
    private val viewModel: ProjectListViewModel,
    private val uri: Uri,
    private val file: FCSFile,
    private val projectHolder: t0_2,
    private val blockerHolder: t0_2,
    private val idHolder: t0_2,
    private val todosHolder: t0_2,
    private val notesHolder: t0_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            ImportStartedReset(viewModel)
        }
        Gson()

        val context = viewModel.context
        val importFileDeferred = scope.async(Dispatchers.IO) {
            FileImportCoroutine(context, uri, FilesImportFirstStep(viewModel), FilesImportSecondStep(viewModel))
        }

        val jobDeferred = scope.async {
            JobImportCoroutine(
                file.project,
                viewModel,
                file,
                projectHolder, blockerHolder, idHolder, todosHolder, notesHolder
            )
        }

        jobDeferred.join()

        importFileDeferred.await()

        viewModel.projectsRefreshFlow.value = viewModel.projectsRefreshFlow.value + 1

        scope.async {
            ImportProjectVacuum(viewModel)
        }.join()
        scope.async {
            ImportPlanVacuum(viewModel)
        }.join()
        scope.async {
            ImportNoteVacuum(viewModel)
        }.join()
        scope.async {
            ImportTodoVacuum(viewModel)
        }.join()
        scope.async {
            ImportAiChatsVacuum(viewModel)
        }.join()
        scope.async {
            ImportBlockerVacuum(viewModel)
        }.join()

        viewModel.selectionFlow.value = viewModel.selectionFlow.value + 1

        withContext(Dispatchers.Main) {
            ImportFailedReset(viewModel)
        }
    }
}
