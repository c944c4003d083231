package app.insertplan

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

/**
 * Returns null for every valid index, and invalid ones still throw.
 */
class NullIndexedItemLambda(
  private val items: List<StepSmallPlan>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    // Only accesses the item (bounds check); no content type is provided
    items[index]
    return null
  }
}
