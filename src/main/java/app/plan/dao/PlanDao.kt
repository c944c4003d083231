package app.plan.dao

import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.Flow

/**
 * Access to planTableName; PlanDaoImpl implements it on Room.
 */
interface PlanDao {
  suspend fun deletePlanByName(name: String)

  suspend fun getPlanByName(name: String): List<Plan>

  fun observeAllPlans(): Flow<List<Plan>>

  suspend fun updatePlanFlags(projectId: String, cleaned: Boolean, archive: Boolean)

  fun observeAllPlanNames(): Flow<List<String>>

  fun observePlansByName(name: String): Flow<List<Plan>>

  suspend fun insertPlanAndGetId(plan: Plan): Long

  fun observePlanById(id: Int): Flow<Plan>

  suspend fun getAllPlansOnce(): List<Plan>

  suspend fun deletePlan(plan: Plan)

  suspend fun updatePlan(plan: Plan)

  suspend fun getPlanById(id: Int): Plan

  suspend fun updatePlanStatus(projectId: String, cleaned: Boolean)
}
