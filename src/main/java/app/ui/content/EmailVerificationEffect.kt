/*
 * Sends a signed-in user who has not completed verification to the email-verification view. It
 * first sends ChangeEmailVerification to the view model, then navigates to the join screen's route
 * with query arguments that select the verifyEmail view and set back=false.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import app.navigation.routes2.ScreenViewState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import androidx.navigation.NavController

suspend fun EmailVerificationEffect(
    projectState: MutableState<ProjectState>,
    viewModel: ProjectListViewModel,
    navController: NavController
) {
    // Automatically navigating users to email verification screen
    if (projectState.value.user != null && !projectState.value.verificationCompleted) {
        viewModel.onEvent(
            UiEvent.ChangeEmailVerification()
        )
        navController.navigate(
            ScreenViewState.JoinComposeView.key + "?view=verifyEmail&back=false"
        )
    }
}
