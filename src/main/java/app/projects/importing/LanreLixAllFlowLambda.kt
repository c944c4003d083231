/*
 * Collects the blocker flow built by BlockersFlowEmitter into LanreLixCollector, which applies
 * each emission to the view model's state.
 */
package app.projects.importing

import app.blocker.BlockersFlowEmitter
import kotlinx.coroutines.flow.flow

class LanreLixAllFlowLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() {
        flow { BlockersFlowEmitter(viewModel.blockerRepositoryHolder).emitTo(this) }
            .collect(LanreLixCollector(viewModel))
    }
}
