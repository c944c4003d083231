/*
 * Returns 0 for every Int input, whatever its value.
 */
package app.compose

object IntToZeroConverter : (Int) -> Int {
    override fun invoke(indicesSize: Int) = 0
}
