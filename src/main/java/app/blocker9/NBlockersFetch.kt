package app.blocker9

class NBlockersFetch(private val viewModel: BlockerViewModel) {

    suspend fun execute() {
        // Each fetch uses a new collector and suspends until the flow completes.
        viewModel.repository.invoke().collect(NBlockersCollector(viewModel))
    }
}
