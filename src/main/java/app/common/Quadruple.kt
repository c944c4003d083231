/*
 * Generic immutable holder of four values, with data-class equality.
 */
package app.common

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
