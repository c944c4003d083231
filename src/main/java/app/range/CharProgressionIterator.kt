/*
 * Yields characters from first toward last by step, last included, working on char codes. The
 * iterator ends once the code equal to finalElement has been returned.
 */
package app.range

import kotlin.collections.CharIterator

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
  private val finalElement = last.code
  private var hasNext: Boolean = if (step > 0) first <= last else first >= last
  private var next = if (hasNext) first.code else finalElement

  override fun hasNext(): Boolean = hasNext

  override fun nextChar(): Char {
    val value = next
    // On reaching finalElement the value is still returned, but hasNext is cleared, so the next
    // call throws; for 'a'..'c' with step 1 the iterator yields a, b, c.
    if (value == finalElement) {
      if (!hasNext) throw NoSuchElementException()
      hasNext = false
    } else {
      next += step
    }
    return value.toChar()
  }
}
