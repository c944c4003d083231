/*
 * Loads plans through the repository's deleteAllPlans and wraps them in a Resource. getPlans
 * filters the list first, while getAllPlans returns it unfiltered. In both, an empty list becomes
 * an Error, and so does any thrown exception.
 */
package app.plans2

import app.common.Resource
import app.plans.data2.PlanRepository
import com.veldelix.focs.feature_focs.domain.model.plans.Plan

class GetPlansUseCase (
    private val repository: PlanRepository
) {

    suspend fun getPlans(isEncrypted: Boolean, getAll: Boolean): Resource<List<Plan>?> {

        return try {
            val plans = repository.deleteAllPlans()
            // The left side is evaluated first. So a plan that is not archived but has a null
            // cleaned makes !! throw even when getAll is true, and the catch turns that into an
            // Error.
            val result = plans.filter {
                // Active, not cleaned plans with the requested encryption, or every plan when getAll is set
                if ((!it.archive && !it.cleaned!! && it.encrypted == isEncrypted) || getAll) {
                    true
                } else {
                    false
                }
            }
            // Emptiness is checked after filtering. Plans that exist but all fail the filter still
            // give "Plan List is Empty".
            if (result.isNotEmpty()) {
                Resource.Success(data = result)
            } else {
                Resource.Error(message = "Plan List is Empty")
            }

        } catch (e: Exception) {
            Resource.Error(
                message = "Error: ${e.localizedMessage}"
            )
        }
    }
    suspend fun getAllPlans(): Resource<List<Plan>?> {
        return try {
            val plans = repository.deleteAllPlans()
            if (plans.isNotEmpty()) {
                Resource.Success(data = plans)
            } else {
                Resource.Error(message = "Plan List is Empty")
            }

        } catch (e: Exception) {
            Resource.Error(
                message = "Error: ${e.localizedMessage}"
            )
        }
    }
}
