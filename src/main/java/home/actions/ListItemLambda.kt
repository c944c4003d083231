/*
 * Runs a different action depending on the variant fixed at construction, casting the stored
 * target and source to the types that action needs. Variants 0 and 1 treat the value as a list
 * index and pass the index and the element at that index to the target, and any unlisted variant
 * behaves like 0. Variant 2 writes a DpSize into a size state as whole pixels. Variant 3 puts or
 * removes an entry in a shared map while holding a lock.
 */
package home.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import c1.O_2
import c1.P_2
import c1.Q_2
import y.z_2

internal class ListItemLambda(
  private val variant: Int,
  private val target: Any?,
  private val source: Any?,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (variant) {
      0 -> {
        val index = (value as Number).toInt()
        return (target as IndexedItemKey).invoke(index, (source as List<*>).get(index))
      }
      1 -> {
        val index = (value as Number).toInt()
        return (target as IndexedItemContentType).invoke(index, (source as List<*>).get(index))
      }
      2 -> {
        // Converts the size to whole pixels and stores it
        val size = value as DpSize
        val sizeState = source as MutableState<IntSize>
        val density = target as Density
        // Each dimension is rounded on its own at the density's scale, so 10.4dp at density 2
        // gives 21px.
        sizeState.value = with(density) { IntSize(size.width.roundToPx(), size.height.roundToPx()) }
        return Unit
      }
      3 -> {
        // Keeps the result cached only while it is cacheable
        val result = value as Q_2
        val cache = target as P_2
        val request = source as O_2
        synchronized(cache.a) {
          if (result.c()) {
            (cache.b as z_2<O_2, Q_2>).put(request, result)
          } else {
            (cache.b as z_2<O_2, Q_2>).remove(request)
          }
        }
        return Unit
      }
      else -> {
        val index = (value as Number).toInt()
        return (target as IndexedItemKey).invoke(index, (source as List<*>).get(index))
      }
    }
  }
}
