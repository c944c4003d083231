package app.compose.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.ThemeLocals
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import app.ui.components.AppText
import com.veldelix.focs.R

/** The join page shown after sign-up: asks the user to open the verification link, and can send it again. */
@Composable
fun VerifyEmailContent(uiState: State<JoinState>, viewModel: JoinViewModel) {
    val colors = ThemeLocals.LocalThemeColors.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(text = stringResource(R.string.verify_email_title), fontSize = 18, color = colors.text, textAlign = TextAlign.Center)
        uiState.value.user?.email?.let { AppText(text = it, color = colors.textSecondary) }
        if (uiState.value.sendVerificationMailLoading) CircularProgressIndicator(color = colors.accent)
        else TextButton(onClick = { viewModel.handleEvent(AuthEvent.SendVerificationEmail) }) {
            AppText(text = stringResource(R.string.resend_verification_email), color = colors.accent)
        }
        TextButton(onClick = { viewModel.reloadState() }) { AppText(text = stringResource(R.string.refresh), color = colors.text) }
    }
}
