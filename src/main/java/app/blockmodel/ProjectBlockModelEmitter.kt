package app.blockmodel

import app.common.Resource
import app.schedule.StoredSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The body of the project page's blocker flow: what [useCase] reports for the project, step by step. */
class ProjectBlockModelEmitter(
    private val useCase: GetProjectBlockModelFlowWithIDUseCase,
    private val projectId: String,
) : suspend (FlowCollector<Resource<StoredSettings?>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Resource<StoredSettings?>>) {
        collector.emitAll(useCase(projectId) as kotlinx.coroutines.flow.Flow<Resource<StoredSettings?>>)
    }
}
