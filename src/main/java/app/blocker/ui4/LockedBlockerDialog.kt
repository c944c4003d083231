/*
 * Shows the dialog for a locked blocker. Once the state reports the blocker locked, it unpins the
 * single blocker, then sends an update action followed by a reset action. The dialog text shows
 * the lock price. Confirming sends CanUserAfford when the coin balance covers the price; otherwise
 * it sends a toast and ShowLocker(false), which dismissing also sends.
 */
package app.blocker.ui4

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.blocker.viewmodel2.GBlockerViewModel
import app.dialog.ProjectDialog
import app.resources.AppUtils

@Composable
fun LockedBlockerDialog(
    uiState: State<BlockerState>,
    viewModel: GBlockerViewModel,
) {
    // The cast throws if this composable is hosted by a context that is not an Activity.
    val context = LocalContext.current as Activity

    // Once the blocker is locked, unpin it and update it
    LaunchedEffect(uiState.value.lockedBlocker) {
        // The effect reruns on every change of lockedBlocker, including a change back to false, so
        // this check keeps an unlock from unpinning anything.
        if (uiState.value.lockedBlocker) {
            uiState.value.blockerSingle?.let {
                it.pinned = false
                viewModel.handleEvent(BlockerAction.UpdateBlocker(it))
                viewModel.handleEvent(BlockerAction.ResetBlocker)
            }
        }
    }

    // Missing rules or a missing user fall back to 0, so with no rules the price is 0 and any
    // balance, even 0, passes the check below.
    val price = uiState.value.rules?.lockedBlockerPrice ?: 0

    val balance = uiState.value.user?.currentFCoin ?: 0


    ProjectDialog(
        title = stringResource(R.string.blocker_lock),
        confirmText = stringResource(R.string.okay),
        supportingText = stringResource(R.string.blocker_locked_price, AppUtils.formatNumber(price)),
        textAlign = TextAlign.Start,
        padding = 10.dp,
        onConfirm = {
            if (balance >= price) {
                viewModel.handleEvent(BlockerAction.CanUserAfford(price))
            } else {
                viewModel.handleEvent(BlockerAction.ShowToast(context.getString(R.string.blocker_locked)))
                viewModel.handleEvent(BlockerAction.ShowLocker(false))
            }
        },
        onDismiss = {
            viewModel.handleEvent(BlockerAction.ShowLocker(false))
        }
    )

}
