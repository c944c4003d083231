package app.blocker9

class NBlockersFetch(private val viewModel: BlockerViewModel) {

    suspend fun execute() {
        // Each fetch uses a new collector, which follows the stored records until the view model ends.
        viewModel.repository.invoke().collect(NBlockersCollector(viewModel))
    }
}
