/*
 * Collects the repository flow into a LatestBlockerCollector bound to this view model.
 */
package app.blocker9

class LatestBlockerFetch(private val viewModel: BlockerViewModel) {

    suspend fun execute() {
        viewModel.repository.invoke().collect(LatestBlockerCollector(viewModel))
    }
}
