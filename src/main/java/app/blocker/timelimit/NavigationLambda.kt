package app.blocker.timelimit

import androidx.navigation.NavOptionsBuilder
import app.blockers2.BackStackItem
import app.navigation.routes2.IntroComposeView
import app.navigation2.PopUpOptions
import app.blocker.edit.SwitchedMapper
import app.schedule.DaySchedule

class NavigationLambda(
     val kind: Int
) : (Any?) -> Any? {

    /**
     * The kind picks the branch. Kind 0 and kind 1 only read a field from p1.
     */
    override fun invoke(p1: Any?) : Any? {
    when (kind) {
                                                    0 -> return (p1 as DaySchedule).dayName
                                                    1 -> return (p1 as BackStackItem).route
                                                    2 -> {
                                                        val h = p1 as NavOptionsBuilder
                                                        // Pops up to IntroComposeView.key without setting
                                                        // launchSingleTop, unlike the else branch.
                                                        h.popUpTo(IntroComposeView.key, SwitchedMapper(3))
                                                        return Unit
                                                    }
                                                    else -> {
                                                        val h = p1 as NavOptionsBuilder
                                                        // Pops back to the "notes" entry. launchSingleTop
                                                        // keeps a duplicate of the destination off the top.
                                                        h.popUpTo("notes", PopUpOptions(1))
                                                        h.launchSingleTop = true
                                                        return Unit
                                                    }
                                                }
    }
}
