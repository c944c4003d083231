package app.ui.content

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.callbacks2.ActionRunner
import app.dialog.ProjectDialog
import com.veldelix.focs.R
import image.decode.ContextActionProvider

/**
 * The follow prompt that UsagePromptEffect raises: its buttons open the Instagram page (ContextActionProvider kind 1)
 * and the Twitter page (ActionRunner kind 1); each button and a dismissal clear the flag.
 */
@Composable
fun SocialPromptDialog(showSocialPrompt: MutableState<Boolean>) {
    if (!showSocialPrompt.value) return
    val context = LocalContext.current
    ProjectDialog(
        title = stringResource(R.string.follow_us_title),
        message = stringResource(R.string.follow_us_message),
        onDismiss = { showSocialPrompt.value = false },
        content = {
            Row {
                TextButton(onClick = { ContextActionProvider(context, 1).invoke(); showSocialPrompt.value = false }) {
                    Text(stringResource(R.string.follow_us_instagram))
                }
                TextButton(onClick = { ActionRunner(context, 1).invoke(); showSocialPrompt.value = false }) {
                    Text(stringResource(R.string.follow_us_twitter))
                }
            }
        },
    )
}
