package app.plans.data2

import kotlinx.coroutines.flow.Flow

import com.veldelix.focs.feature_focs.domain.model.plans.Plan

/**
 * Plan storage contract. Reads return Flow streams. Writes are suspend functions.
 */
interface PlanRepository {
    fun getActivePlans(): Flow<List<Plan>>

    fun getAllPlans(): Flow<List<Plan>>

    fun getPlanById(id: Int): Flow<Plan>

    suspend fun deleteAllPlans(): List<Plan>

    suspend fun deletePlan(plan: Plan)

    suspend fun deleteStepsForPlan(planId: Int): Plan

    /**
     * Plan ids are strings here, while getPlanById and deleteStepsForPlan take int ids.
     */
    suspend fun updatePlanStatus(id: String, allCleaned: Boolean, archived: Boolean)

    suspend fun insertPlan(plan: Plan): Long

    suspend fun insertPlanByName(name: String)

    fun getPlansByCategory(category: String): Flow<List<Plan>>

    suspend fun vacuumDatabase()

    suspend fun setPlanCompleted(id: String, completed: Boolean)

    suspend fun updatePlan(plan: Plan)

    suspend fun updatePlanName(name: String): List<Plan>
}
