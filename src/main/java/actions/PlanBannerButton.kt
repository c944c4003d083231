package actions

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.blocker.ui2.DispatchLambda
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R

/**
 * The plan screen's insufficient F-coin dialog: the market button opens the F-coin market, and either
 * button closes the dialog. The plans' AI gate (CreateRemotePlanListJob, CreateRemotePlanListGpt) raises it
 * in two cases: a signed-out or unverified user, whom it also sends to sign up, and a user short of coins,
 * for whom it sets not_enough_fcoin; the text follows the case.
 */
@Composable
fun renderBannerButton(viewModel: PlansViewModel, state: State<PlanState>, isDark: Boolean) {
    val context = LocalContext.current
    val openMarket = remember(viewModel) { DispatchLambda(0, context, viewModel) }
    val dismiss = { viewModel.handleEvent(PlanIntent.InsufficientFCoinDialogSignal(false)) }
    AlertDialog(
        onDismissRequest = dismiss,
        containerColor = if (isDark) Color(0xFF1E1E1E) else Color.White,
        textContentColor = if (isDark) Color.White else Color.Black,
        text = {
            val needsAccount = state.value.user == null || !state.value.verificationCompleted
            Text(stringResource(if (needsAccount) R.string.plan_ai_needs_verified_account else R.string.insufficient_fcoin))
        },
        confirmButton = { TextButton(onClick = openMarket) { Text(stringResource(R.string.home_coins)) } },
        dismissButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
