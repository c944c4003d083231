/*
 * Inclusive character range that can be iterated with step 1 through CharProgressionIterator. It
 * is empty when first is greater than last, as in EMPTY.
 */
package app.range

class CharRange(start: Char, endInclusive: Char) : Iterable<Char>,
        ClosedRange<Char> {
  val first: Char = start
  val last: Char = endInclusive

  override fun iterator(): CharIterator = CharProgressionIterator(first, last, 1)

  override val start: Char get() = first
  override val endInclusive: Char get() = last

  override fun isEmpty(): Boolean = first > last

  /**
   * All empty ranges are equal to each other whatever their bounds, so 'b'..'a' equals EMPTY.
   */
  override fun equals(other: Any?): Boolean = other is CharRange && (isEmpty() && other.isEmpty() ||
          first == other.first && last == other.last)

  /**
   * Every empty range hashes to -1, which keeps hashCode consistent with equals; for 'a'..'c' the
   * hash is 31 * 97 + 99 = 3106.
   */
  override fun hashCode(): Int = if (isEmpty()) -1 else 31 * first.code + last.code

  override fun toString(): String = "$first..$last"

  companion object {
    val EMPTY = CharRange('\u0001', '\u0000')
  }
}
