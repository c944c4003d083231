/*
 * Once a login is complete, saves the skipped-login preference and leaves the screen. When
 * showSkip is true it finishes the activity. Otherwise it pops back if there is an earlier entry,
 * or opens the main screen with the back stack cleared.
 */
package app.compose.focus

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.join.JoinState
import app.navigation.routes2.ScreenViewState

suspend fun LoginSkipCoroutine(
	navController: NavHostController,
	activity: Activity,
	uiState: State<JoinState>,
	showSkip: Boolean
) {
	if (uiState.value.logInCompleted) {
		activity.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
			.edit().putBoolean("has_skipped_login", true).apply()
		// The trailing else pairs with this outer if, because the inner if already has its own
		// else.
		if (!showSkip)
			if (null != navController.previousBackStackEntry) navController.popBackStack()
			else navController.navigate(ScreenViewState.MainComposeView.key) {
				popUpTo(navController.graph.id) { inclusive = true }
			}
		else activity.finish()
	}
}
