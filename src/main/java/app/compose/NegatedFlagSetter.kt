/*
 * Sets each target's flag to predicate(). When negate is true, the flag is set to false and
 * predicate is not called.
 */
package app.compose

import graphics.FlagTarget

class NegatedFlagSetter(
    val predicate: () -> Boolean,
    val negate: Boolean,
) : (FlagTarget) -> Unit {
    override fun invoke(element: FlagTarget) {
        element.setFlag(!negate && predicate())
    }
}
