/*
 * Switches each emission to the main thread and passes it to ApplyNetworkStatusCoroutine; unlike
 * the blocker collectors, it takes no pendingSignal lock.
 */
package app.projects.importing

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ProjectsFlowCollector(
    private val viewModel: ProjectListViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        withContext(Dispatchers.Main) {
            ApplyNetworkStatusCoroutine(value, viewModel)()
        }
    }
}
