package eventsystem

class DeleteBlockProjectJob(
    private val viewModel: EventSystemViewModel,
    private val projectId: String
) {
    /**
     * The project id is passed straight through as the chat id to delete.
     */
    suspend operator fun invoke() {
        viewModel.aiChatUseCase.delete(chatId = projectId)
    }
}
