package plans

import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Use case class for retrieving all plans as a Flow.
 *
 * @property planRepository The PlanRepository instance for data operations.
 */
class GetAllPlansFlowUseCase(
    private val planRepository: PlanRepository,
) {
    /**
     * Invokes the use case to retrieve a Flow of Resource objects, each containing a list of plans.
     *
     * @param isEncrypted Boolean indicating whether to filter for encrypted plans.
     * @return A Flow of Resource<List<Plan>>.
     */
    operator fun invoke(isEncrypted: Boolean): Flow<Resource<List<Plan>>> = flow {
        // Loading is always the first emission, sent before the repository is queried.
        emit(Resource.Loading()) // Emit a loading state

        // An exception from the repository or from the filter ends collection with a single Error
        // emission.
        run {
            planRepository.getAllPlans()
                .collect(PlanFilterCollector(this, isEncrypted)) // Collect and filter the results
        }
    }.catch { e ->
        if (e !is Exception) throw e
        emit(Resource.Error("Error: ${e.localizedMessage}")) // Emit an error state
    }

    /**
     * A FlowCollector to filter and emit plan lists.
     *
     * @property collector The FlowCollector to emit filtered results.
     * @property isEncrypted Whether to filter for encrypted plans.
     */
    private class PlanFilterCollector(
        private val collector: FlowCollector<Resource<List<Plan>>>,
        private val isEncrypted: Boolean,
    ) : FlowCollector<List<Plan>> {

        override suspend fun emit(value: List<Plan>) {
            val filteredPlans = value.filter {
                // Keeps plans that are not archived, not cleaned, and whose encrypted flag
                // matches. A null cleaned throws here, and invoke's catch turns that into an
                // Error.
                !it.archive && !it.cleaned!! && it.encrypted == isEncrypted
            }

            // Each upstream list produces exactly one emission, and an empty filtered result is
            // sent as an Error, not an empty Success.
            if (filteredPlans.isNotEmpty()) {
                collector.emit(Resource.Success(filteredPlans))
            } else {
                collector.emit(Resource.Error("Plan List is Empty"))
            }
        }
    }
}
