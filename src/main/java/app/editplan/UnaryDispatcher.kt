/*
 * Groups one-argument navigation and sheet callbacks by kind: predicates that accept every sheet
 * value except HalfExpanded, a NavControllerViewModel factory, a transition lookup, a popUpTo
 * setup, and builders that make a pop inclusive.
 */
package app.editplan

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import app.focus.FocusBlock
import app.navigation.routes2.ScreenViewState

class UnaryDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Returns true for any value, null included, other than HalfExpanded; kind 3 gives the
            // same answer.
            0 -> return p1 != ModalBottomSheetValue.HalfExpanded
            // Each call builds a new instance.
            1 -> return NavControllerViewModel()
            2 -> {
                val destination = (p1 as AnimatedContentTransitionScope<NavBackStackEntry>)
                    .initialState.destination as ComposeNavigator.Destination
                // No destination in the hierarchy supplies a transition, so the result is always null.
                for (item in destination.hierarchy) {
                    if (item is ComposeNavigator.Destination) continue
                    if (item is ComposeNavGraphNavigator.ComposeNavGraph) continue
                }
                return null
            }
            3 -> return p1 != ModalBottomSheetValue.HalfExpanded
            4 -> {
                (p1 as NavOptionsBuilder).popUpTo(ScreenViewState.key, FocusBlock(0))
                return Unit
            }
            5 -> {
                val builder = p1 as PopUpToBuilder
                // Inclusive also removes the popUpTo target itself from the back stack, not only
                // the entries above it.
                builder.inclusive = true
                return Unit
            }
            // Accepts its argument and ignores it.
            6 -> return Unit
            else -> {
                val builder = p1 as PopUpToBuilder
                builder.inclusive = true
                return Unit
            }
        }
    }

}
