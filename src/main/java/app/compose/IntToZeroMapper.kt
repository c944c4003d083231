/*
 * Ignores the Int it receives and always returns 0.
 */
package app.compose

object IntToZeroMapper : (Int) -> Int {
    override fun invoke(pointerEventTypes: Int): Int = 0
}
