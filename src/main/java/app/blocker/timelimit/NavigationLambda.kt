/*
 * Single-argument callbacks chosen by kind. Kinds 0 and 1 map a day schedule or a navigation
 * destination to a string. Kind 2 and the fallback configure navigation options by popping the
 * back stack to a fixed destination.
 */
package app.blocker.timelimit

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavDestination
import app.blocker.edit.SwitchedAction
import app.navigation.routes2.ScreenViewState
import app.blocker.edit.SwitchedMapper
import app.schedule.DaySchedule

class NavigationLambda(
     val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) : Any? {
    when (kind) {
                                                    0 -> return (p1 as DaySchedule).dayName
                                                    // The destination's route is nullable, so this
                                                    // branch can return null.
                                                    1 -> return (p1 as NavDestination).route
                                                    2 -> {
                                                        val h = p1 as NavOptionsBuilder
                                                        // Pops back to the intro screen's key and hands the
                                                        // popUpTo options to SwitchedMapper(3), applied to
                                                        // that builder.
                                                        h.popUpTo(ScreenViewState.IntroComposeView.key) { SwitchedMapper(3)(this) }
                                                        return Unit
                                                    }
                                                    else -> {
                                                        val h = p1 as NavOptionsBuilder
                                                        // Pops to the notes route and sets launchSingleTop,
                                                        // so navigating to a destination already on top does
                                                        // not push a second copy.
                                                        h.popUpTo("notes") { SwitchedAction(6)(this) }
                                                        h.launchSingleTop = true
                                                        return Unit
                                                    }
                                                }
    }
}
