/*
 * Constant mapping: each Int argument yields 0.
 */
package app.compose

object IntToZeroFunction : (Int) -> Int {
    override fun invoke(selectableIdCount: Int): Int = 0
}
