/*
 * Wraps JoinView as a navigation destination: invoke matches the content lambda of composable()
 * and hands JoinView the held NavHostController and the current back stack entry.
 */
package app.home2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.focus.JoinView

class NavRouteHost(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        composableScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        JoinView(
            navController = navController,
            backStackEntry = backStackEntry
        )
    }
}
