/*
 * Supplies callbacks that map a day to its name, find a destination's parent graph, test a
 * bottom-sheet state and set nav options. A value of the wrong type makes its cast throw.
 */
package app.blocker.viewmodel2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import app.schedule.DaySchedule

// Several small lambda bodies sharing one class, picked by lambdaId.
@OptIn(ExperimentalMaterialApi::class)
class MultiFunction(private val lambdaId: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (lambdaId) {
            0 -> {
                val scheduleItem = value as DaySchedule
                return scheduleItem.dayName
            }
            1 -> {
                val destination = value as NavDestination
                val parent = destination.parent
                // Yields the parent graph only when this destination is that graph's start
                // destination, otherwise null.
                return if (parent != null && parent.startDestinationId == destination.id)
                    parent
                else
                    null
            }
            2 -> {
                val state = value as ModalBottomSheetValue
                // True for every state except HalfExpanded.
                return (state != ModalBottomSheetValue.HalfExpanded)
            }
            3 -> {
                return Unit
            }
            else -> {
                // Any id other than 0 to 3 lands here, including negative ones, and configures the
                // builder in place.
                val builder = value as NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
                builder.launchSingleTop = true
                return Unit
            }
        }
    }
}
