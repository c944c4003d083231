/*
 * Puts the import UI state back to idle after a failed import: loading off, counts zeroed, file
 * fields blanked with Uri.EMPTY, success true, result hidden and error cleared. Both flows are
 * then set to 0 through ClickableHelper, after the state copy.
 */
package app.projects.importing

import android.net.Uri
import common.ClickableHelper

internal class ImportFailedReset(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(){
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = false,
            processedCount = 0,
            totalCount = 0,
            failedCount = 0,
            importFailed = false,
            importResultMessage = "",
            importFileSelected = false,
            importFileSize = 0L,
            importFileName = "",
            importFilePath = "",
            importFileUri = Uri.EMPTY,
            importResultSuccess = true,
            importedProjects = null,
            showImportResult = false,
            importError = null
        )
        ClickableHelper.setIntValue(0, viewModel.projectsRefreshFlow, null)
        ClickableHelper.setIntValue(0, viewModel.selectionFlow, null)
    }
}
