/*
 * Does nothing until the state has a user and Google sign-in is marked complete. It then saves the
 * skipped-login preference and either makes the main screen the only entry on the back stack or,
 * when showSkip is true, finishes the activity. Both branches then send ResetSignGoogle.
 */
package app.compose.focus

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import app.navigation.routes2.ScreenViewState

suspend fun LoginNavigateCoroutine(
	navController: NavHostController,
	activity: Activity,
	uiState: State<JoinState>,
  viewModel: JoinViewModel,
	showSkip: Boolean
) {
	if (uiState.value.user != null && uiState.value.signGoogleCompleted) {
		activity.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE)
			.edit().putBoolean("has_skipped_login", true).apply()
		if (!showSkip) {
			navController.navigate(ScreenViewState.MainComposeView.key) {
				// Popping inclusively up to the graph's own id empties the back stack, so Back
				// cannot return to the login screen.
				popUpTo(navController.graph.id) { inclusive = true }
			}
      // clear event state to avoid repeat navigation
      viewModel.handleEvent(AuthEvent.ResetSignGoogle)
    } else{
			activity.finish()
      viewModel.handleEvent(AuthEvent.ResetSignGoogle)
    }
	}
}
