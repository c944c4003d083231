/*
 * Marks an import as started by turning loading on and clearing the cancel flag.
 */
package app.projects.importing

internal class ImportStartedReset(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(){
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = true,
            importCancel = false
        )
    }
}
