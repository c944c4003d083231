package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.billing.subscription.SubscriptionViewModel
import app.icons.LocalThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/** Shown while the network is down; dismissing it leaves the subscription screen. */
@Composable
fun NoConnectionDialog(viewModel: SubscriptionViewModel) {
    val colors = LocalThemeColors.current
    AlertDialog(
        onDismissRequest = { viewModel.goToPrevious() },
        confirmButton = {
            TextButton(onClick = { viewModel.goToPrevious() }) { AppText(text = stringResource(android.R.string.ok), color = colors.accent) }
        },
        title = { AppText(text = stringResource(R.string.no_connection), color = colors.text) },
        containerColor = colors.surface
    )
}

/** Explains the plans; [fromSettings] and [isZenithSub] pick the text. Closing clears [shown]. */
@Composable
fun SubscriptionInfoDialog(fromSettings: Boolean, shown: MutableState<Boolean>, isZenithSub: Boolean) {
    val colors = LocalThemeColors.current
    AlertDialog(
        onDismissRequest = { shown.value = false },
        confirmButton = {
            TextButton(onClick = { shown.value = false }) { AppText(text = stringResource(android.R.string.ok), color = colors.accent) }
        },
        title = { AppText(text = stringResource(R.string.subscription_title), color = colors.text) },
        text = {
            AppText(
                text = stringResource(
                    if (isZenithSub) R.string.subscription_info_active
                    else if (fromSettings) R.string.subscription_info_settings else R.string.subscription_info
                ),
                color = colors.textSecondary
            )
        },
        containerColor = colors.surface
    )
}
