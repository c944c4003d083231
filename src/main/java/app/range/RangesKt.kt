/*
 * Holds clamping helpers for Double, Float, Int and Long values and for ranges, plus a random pick
 * inside an IntRange and builders for exclusive ranges and stepped progressions. Each clamp throws
 * IllegalArgumentException when the bounds are inverted or the range is empty.
 */
package app.range

import randomness.Random2
import randomutil.ResultValues

/**
 * For example, 5.0 clamped to 0.0..3.0 gives 3.0; a NaN receiver fails both comparisons and comes
 * back unchanged.
 */
fun Double.coerceInDouble(minimumValue: Double, maximumValue: Double): Double {
  if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
  if (this < minimumValue) return minimumValue
  if (this > maximumValue) return maximumValue
  return this
}

fun Float.coerceInFloat(minimumValue: Float, maximumValue: Float): Float {
  if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
  if (this < minimumValue) return minimumValue
  if (this > maximumValue) return maximumValue
  return this
}

fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {

  if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")

  if (value < minimumValue) return minimumValue

  if (value > maximumValue) return maximumValue

  return value
}

/**
 * Here the parameter named range acts as the lower bound, so 7 with bounds 1 and 5 gives 5.
 */
fun coerceInLong(number: Long, range: Long, maximumValue: Long): Long {
  if (range > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $range.")
  if (number < range) return range
  if (number > maximumValue) return maximumValue
  return number
}

@Suppress("UNCHECKED_CAST")
fun Long.coerceInLongRange(range: LongRange): Long {
  val numValue = (range.last)
  val numValue2 = (range.first)
  if ((range as Any) is ClosedFloatingPointRange<*>) {
    return coerceIn(this, (range as Any) as ClosedFloatingPointRange<Long>)
  }
  // An empty LongRange is rejected before any comparison.
  require(!range.isEmpty()) { "Cannot coerce value to an empty range: $range." }
  val compareTo = compareTo(numValue2)
  if (compareTo < 0) return numValue2
  // For example, with 1..10 a value of 12 compares above both bounds, so 10 is returned.
  return if (compareTo(numValue) <= 0) this else numValue
}

public fun <T : Comparable<T>> coerceIn(number: T, range: ClosedFloatingPointRange<T>): T {
  if (range.isEmpty()) {
    throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
  }
  // Uses the range's own lessThanOrEquals instead of compareTo, and returns start only when the
  // number orders strictly below it.
  if (range.lessThanOrEquals(number, range.start) && !range.lessThanOrEquals(range.start, number)) return range.start
  if (range.lessThanOrEquals(range.endInclusive, number) && !range.lessThanOrEquals(number, range.endInclusive)) return range.endInclusive
  return number
}

fun Random2.randomIntInRange(range: IntRange): Int {
  return try {
    ResultValues.nextInt(this, range)
  } catch (exception: IllegalArgumentException) {
    // Any IllegalArgumentException from ResultValues.nextInt is rethrown as NoSuchElementException
    // with the same message.
    throw NoSuchElementException(exception.message)
  }

}

public inline infix fun Int.until(to: Int): IntRange {
  // For Int.MIN_VALUE, subtracting 1 would wrap to Int.MAX_VALUE, so EMPTY is returned instead; 3
  // until 6 gives 3..5.
  if (to <= Int.MIN_VALUE) return IntRange.EMPTY
  return IntRange(this, to - 1)
}

public infix fun IntRange.withStep(step: Int): IntProgression {
  if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
  // The step must be positive, and its sign follows the receiver's own direction; for example,
  // (1..10) withStep 3 yields 1, 4, 7 and 10.
  return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}
