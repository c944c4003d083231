/*
 * Shows a dialog where the user enters a coin amount to cash out and sees that amount net of
 * commission and as BTC. The amount text starts at the user's coin balance and is parsed into n. n
 * drives both the formatted net amount and an effect that asks the view model for a BTC
 * conversion. Confirm forwards the amount text and the BTC text to requestPayment, and dismiss
 * asks the view model to close the dialog.
 */
package app.ui.compose

import com.veldelix.focs.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.dialog.ProjectDialog
import app.earnings.viewmodel.EarningsCenterState
import app.earnings.viewmodel.EarningsCenterViewModel
import app.format.formatNumber as formatAmount
import app.icons.ThemeLocals

@Composable
fun PaymentRequestsDialog(
    visible : Boolean,
    uiState : State<EarningsCenterState>,
    viewModel : EarningsCenterViewModel
) {

    val colors = ThemeLocals.LocalColors.current
    val context = LocalContext.current

    // Keyed on nothing, so the color is picked from visible only at first composition and does not
    // follow later changes.
    val bgColor =  remember {
        mutableStateOf(if(!visible) colors.primary else colors.secondary)
    }
    val user = uiState.value.user
    val coins = user?.currentFCoin ?: 0
    // Re-seeded to the current balance whenever the user object changes, which discards anything
    // typed.
    val amount = remember(
        uiState.value.user
    ) {
        mutableStateOf(TextFieldValue(coins.toString()))
    }

    // Empty or non-numeric input counts as 0.
    val n = remember(amount.value.text){
        mutableIntStateOf(amount.value.text.toIntOrNull() ?: 0)
    }
    // Requested amount minus the earn commission
    val netAmount = remember(
        n.intValue
    ) {
        // The arithmetic is in integers. With n 1000 and commission 5: 1000 - 5000/100 = 950. With
        // n 15 and commission 10: 15 - 150/100 = 14, because the division truncates. Missing rules
        // mean no commission.
        mutableStateOf(formatAmount(
            n.intValue - n.intValue * (uiState.value.rules?.earnCommission?:0) / 100
        ))
    }

    val isVerifying = remember { mutableStateOf(false) }
    val btcText = remember { mutableStateOf("0.0") }

    // Reruns when the BTC price or n changes. Without a user, btcText keeps its last value, which
    // starts at 0.0.
    LaunchedEffect(
        key1 = uiState.value.btcPrice,
        key2 = n.intValue
    ) {
        if(uiState.value.user != null){
            btcText.value= viewModel.convertToBtc(
                n.intValue - n.intValue * (uiState.value.rules?.earnCommission?:0) / 100
            )
        }
    }

    // Confirm sends amount.value.text rather than n, so the view model receives the text as typed.
    ProjectDialog(
        title = stringResource(R.string.payment_requests_title),
        confirmButtonText =  stringResource(R.string.cash_out_btc) ,
        onConfirm = { viewModel.requestPayment(context, amount.value.text, btcText.value, uiState.value) },
        onDismiss = { viewModel.closePaymentRequestsDialog() },
        dismissText = stringResource(R.string.cancel),
        amountColors = true ,
        scrollable = false ,
        titleFontSize = 18 ,
        color = bgColor.value ,
        isVisible = visible ,
        dismissOnClickOutside = true ,
        horizontalAlignment = Alignment.Start ,
        maxLines = 5 ,
        spacing = 10.dp
    ) {
        PaymentRequestsContent(colors, uiState, amount, coins, isVerifying, netAmount, btcText)
    }
}
