/*
 * Records the id of the project being imported in the UI state, narrowed from Long to Int.
 */
package app.projects.importing

class JobStateUpdate(
    private val viewModel: ProjectListViewModel,
    private val projectId: Long
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            importingProjectID = projectId.toInt()
        )
    }
}
