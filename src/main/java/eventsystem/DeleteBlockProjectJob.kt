package eventsystem

class DeleteBlockProjectJob(
    private val viewModel: EventSystemViewModel,
    private val projectId: String
) {
    /**
     * Deletes the app blockers of the project.
     */
    suspend operator fun invoke() {
        viewModel.deleteItemUseCase.delete(projectId)
    }
}
