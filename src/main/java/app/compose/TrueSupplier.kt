/*
 * Constant predicate that returns true on every call.
 */
package app.compose

object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
