package app.compose.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.blocker.ui2.MultiActionTask
import app.icons.ThemeLocals
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import app.navigation.routes2.ScreenViewState
import app.ui.components.AppText
import com.veldelix.focs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.findActivity

/**
 * The join page shown after sign-up: asks the user to open the verification link, and can send it again
 * (the app's resend handler, MultiActionTask kind 2, with its toast). Refresh checks the account again and,
 * once its e-mail is verified, leaves the join screen for the main screen as a finished sign-up does (in JoinActivity,
 * by closing it).
 */
@Composable
fun VerifyEmailContent(uiState: State<JoinState>, viewModel: JoinViewModel, navController: NavHostController) {
    val colors = ThemeLocals.LocalThemeColors.current
    val activity = findActivity(LocalContext.current)
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(text = stringResource(R.string.verify_email_title), fontSize = 18, color = colors.text, textAlign = TextAlign.Center)
        uiState.value.user?.email?.let { AppText(text = it, color = colors.textSecondary) }
        if (uiState.value.sendVerificationMailLoading) CircularProgressIndicator(color = colors.accent)
        else TextButton(onClick = {
            if (activity != null) MultiActionTask(2, viewModel, activity).invoke() else viewModel.handleEvent(AuthEvent.SendVerificationEmail)
        }) {
            AppText(text = stringResource(R.string.resend_verification_email), color = colors.accent)
        }
        TextButton(onClick = {
            viewModel.reloadState()
            // The navigation runs on the main thread, where the back stack's lifecycles are kept.
            scope.launch(Dispatchers.Main) {
                if (withContext(Dispatchers.IO) { viewModel.scope.repository.checkEmailVerification() }) {
                    if (navController.previousBackStackEntry != null) navController.popBackStack()
                    // JoinActivity holds the join route alone: it closes over the main screen that opened it.
                    else if (navController.graph.findNode(ScreenViewState.MainComposeView.key) == null) activity?.finish()
                    else navController.navigate(ScreenViewState.MainComposeView.key) { popUpTo(navController.graph.id) { inclusive = true } }
                }
            }
        }) { AppText(text = stringResource(R.string.refresh), color = colors.text) }
    }
}
