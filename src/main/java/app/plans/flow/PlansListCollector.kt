/*
 * Keeps only the plans that are not archived and not cleaned from each incoming list. It forwards
 * them to the wrapped collector as Success, or as Error when none remain.
 */
package app.plans.flow

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.FlowCollector

class PlansListCollector (
    private val emitter: kotlinx.coroutines.flow.FlowCollector< Resource< List< Plan > > >
): FlowCollector< List< Plan > > {
    override suspend fun emit(value: List< Plan >) {
        val tasks = value.mapNotNull {
            if (!it.archive && !it.cleaned!!) it
            else null
        }
        if (tasks.isNotEmpty()) {
            emitter.emit(Resource.Success(data = tasks))
        } else {
            emitter.emit(Resource.Error(message = "Notes list is empty"))
        }
    }
}
