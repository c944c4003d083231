/*
 * Generic immutable holder of five values, with data-class equality.
 */
package app.common

data class Quintuple<A, B, C, D, E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
)
