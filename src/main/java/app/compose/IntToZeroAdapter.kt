/*
 * Maps any Int to 0 and ignores its argument.
 */
package app.compose

object IntToZeroAdapter : (Int) -> Int {
    override fun invoke(second: Int) = 0
}
