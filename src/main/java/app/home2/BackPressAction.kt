/*
 * Decides what the system back button does in the main scaffold, where MainScaffoldContent
 * registers it with BackHandler. An open drawer is closed first. On the projects route a two-press
 * exit is kept through exitCounter and showToastState, which MainScaffoldContent resets after a
 * delay. Elsewhere the back stack is popped.
 */
package app.home2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.veldelix.focs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackPressAction(
    private val screenState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val routeState: State<NavBackStackEntry?>,
    private val context: Context,
    private val navController: NavHostController,
    private val exitCounter: MutableIntState,
    private val showToastState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val drawerState = screenState.currentValue

        // Closing animates, so it runs in the coroutine scope; the return keeps the same press
        // from also navigating.
        if (drawerState == DrawerValue.Open) {
            coroutineScope.launch {
                screenState.close()
            }
            return
        }

        val isProjectsRoute =
            routeState.value?.destination?.route == "projects"

        when {
            // The first back press on the projects screen only shows a hint.
            isProjectsRoute && exitCounter.intValue < 1 -> {
                showToastState.value = true
                exitCounter.intValue = exitCounter.intValue + 1

                Toast.makeText(
                    context,
                    context.getString(R.string.double_tap_to_exit),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Reached on a second press before the reset: the first press moved the counter from 0
            // to 1, so it is 1 here. The context must be an Activity or the cast throws.
            routeState.value?.destination?.route == "projects" &&
                    exitCounter.intValue == 1 -> {
                (context as Activity).finish()
            }

            else -> {
                navController.popBackStack()
            }
        }
    }
}
