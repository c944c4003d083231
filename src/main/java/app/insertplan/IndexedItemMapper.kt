/*
 * Maps a list index to the result of calling the lambdas with that index and its step.
 */
package app.insertplan

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import app.plan.reminder.PlanLambdas

class IndexedItemMapper(
  private val lambdas: PlanLambdas,
  private val items: List<StepSmallPlan>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    val item = items[index]
    return lambdas(index, item)
  }
}
