@file:JvmName("ColorBox")
package app.ui.dialog

import androidx.compose.ui.graphics.Color

/** A packed colour value as the Color object that a state holds; Java cannot box the value class itself. */
fun boxColor(value: Long): Any = Color(value.toULong())
