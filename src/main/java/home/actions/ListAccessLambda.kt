package home.actions

/**
 * Looks up the item at the given index; the resulting content type is always null.
 */
internal class ListAccessLambda(private val items: List<*>, private val variant: Int) : (Int) -> Any? {
  override fun invoke(p1: Int): Any? {
    // The get still throws for an out-of-range index, even though its value is discarded.
    items.get(p1)
    return null
  }
}
