/*
 * Wraps PlanRepository calls. Write outcomes become Resource values holding a status or error
 * string, and a single plan is read from a flow.
 */
package plan

import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.first

class PlanUseCase(
    private  val repository: PlanRepository
) {
    /**
     * Repository exceptions are returned as Error with their message rather than thrown.
     */
    suspend fun savePlan(plan: Plan): Resource<String> {
        return try {
            repository.deletePlan(plan)
            Resource.Success("Succed")
        } catch (e: java.lang.Exception) {
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }
    /**
     * Inserts a plan by name. Any exception becomes an Error whose text includes the exception
     * message.
     */
    suspend fun savePlanId(name: String): Resource<String> {
        return try {
            repository.insertPlanByName(name)
            Resource.Success("Succed")
        }catch (e: Exception){
            Resource.Error("Error: ${e.localizedMessage}")
        }
    }

    /**
     * first() suspends until the flow emits, then keeps only that value. A flow that completes
     * without emitting throws NoSuchElementException.
     */
    suspend fun getPlan(id: Int): Plan = repository.getPlanById(id).first()
}
