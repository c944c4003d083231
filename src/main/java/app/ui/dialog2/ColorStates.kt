@file:JvmName("ColorStates")
package app.ui.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/** The body of remember { mutableStateOf(color) } for Java callers: the state is stored in the composition. */
fun rememberColorState(color: Long, composer: Composer): MutableState<Color> =
    mutableStateOf(Color(color.toULong())).also { composer.updateRememberedValue(it) }

/** The packed value of the colour that a state holds. */
fun colorValue(state: State<*>): Long = (state.value as Color).value.toLong()
