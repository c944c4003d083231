/*
 * Splits the incoming value into hours and minutes and starts renderCountdown from them in the
 * current colour.
 */
package app.todo.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import timeutil.toHoursAndMinutes

@Composable
fun AnimatedVisibilityScope.TimeSegmentsContent(millis: Long, finishedFlag: MutableState<Boolean>, colorState: MutableState<Color>) {

    // [hours, minutes]
    val TM = millis.toInt().toHoursAndMinutes()
    val x2 = colorState.value

    // renderCountdown remembers its first starting value, so later changes to millis do not
    // restart it.
    renderCountdown(TM[0], TM[1], x2, finishedFlag)
}
