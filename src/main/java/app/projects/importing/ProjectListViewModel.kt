package app.projects.importing

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import dagger.hilt.android.lifecycle.HiltViewModel
import app.blocker2.FcsFileReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.project.usecase2.ProjectInsertUseCase

@HiltViewModel
class ProjectListViewModel @Inject constructor(
    private val createProjectUseCase: ProjectInsertUseCase
) : ViewModel() {

    private fun getImportFileInfo(uri: Uri, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                uiState.value = uiState.value.copy(isImportLoading = true)
            }

            try {
                // Fetch secure info
                val performSecure: PerformSecure = performSecureDeferred.await() ?: run {
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            isImportError = true,
                            selectedFileName = context.getString(R.string.error_import_file_content),
                            isImportLoading = false,
                            fileVersion = "",
                            selectedFile = null
                        )
                    }
                    return@launch
                }
                // Read and validate the FCS file
                val secretKey = Base64.decode(performSecure.secureKey, 0)
                val reader = FcsFileReader()
                val fcs = reader.readFcsFile(secretKey, appContext, uri)

                val fileName = DocumentFile.fromSingleUri(context, uri)?.name
                    ?: context.getString(R.string.default_file_name)
                // Both checks must pass: the name needs the .fcs suffix and the reader must have
                // returned a parsed file.
                if (!fileName.endsWith(".fcs") || fcs == null) {
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            isImportError = true,
                            selectedFileName = context.getString(R.string.error_import_file_content),
                            isImportLoading = false,
                            fileVersion = "",
                            selectedFile = null
                        )
                    }
                    return@launch
                }

                // Check file version
                val fileVersion = fcs.version.replace(".", "").toInt()
                if (fileVersion > 511) {
                    uiState.value = uiState.value.copy(
                        isImportError = true,
                        fileVersion = fcs.version,
                        selectedFileName = context.getString(R.string.error_oversize_version),
                        isImportLoading = false,
                        selectedFile = null
                    )
                    return@launch
                }

                var importItems = 1
                importItems += (fcs.todos?.size ?: 0)
                importItems += (fcs.notes?.size ?: 0)
                importItems += (fcs.plans?.size ?: 0)
                importItems += (fcs.aiChats?.size ?: 0)

                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        isImportLoading = false,
                        isImportError = false,
                        fileVersion = fcs.version,
                        fcsPricing = fcs.pricing?.toLong() ?: 0,
                        fcsFree = fcs.free ?: true,
                        fcsUserId = fcs.owner,
                        selectedFileName = fileName,
                        selectedFileUri = uri,
                        selectedFile = fcs,
                    )

                    projectsRefreshFlow.value = importItems
                    selectionFlow.value = 0
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The exception's message is shown in place of the file name, with the generic
                    // error text as fallback.
                    uiState.value = uiState.value.copy(
                        isImportError = true,
                        selectedFileName = e.localizedMessage ?: context.getString(R.string.error_import_file_content),
                        isImportLoading = false,
                        fileVersion = "",
                        selectedFile = null
                    )
                }
            }
        }
    }

    private fun importFileManagerStart(selectedFile: FCSFile, selectedFileUri: Uri?) {
        // Missing pricing becomes 0, missing free defaults to true, and a null URI is replaced by
        // Uri.EMPTY.
        uiState.value = uiState.value.copy(
            isImportingFile = true,
            isImportError = false,
            fileVersion = selectedFile.version,
            fcsPricing = selectedFile.pricing?.toLong() ?: 0,
            fcsFree = selectedFile.free ?: true,
            fcsUserId = selectedFile.owner,
            selectedFileName = selectedFile.fileName ?: "",
            selectedFileUri = selectedFileUri ?: Uri.EMPTY,
            selectedFile = selectedFile,
        )
    }

    private fun insertProject(project: Project) {
        viewModelScope.launch {
            // The current user's uid overrides the project's own value, and it is null when no
            // user is set.
            val projectWithUserId = project.copy(
                fcsUserId = uiState.value.user?.uid
            )
            createProjectUseCase.insertProject(projectWithUserId)
        }
    }
}
