package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.components.AppTextField
import app.earnings.viewmodel.EarningsCenterState
import app.format.formatNumber
import app.icons.ThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * The payment request dialog's body: the FCoin balance, the amount to cash out (locked while it is being
 * verified), and what that amount pays after the commission, in FCoin and in BTC.
 */
@Composable
fun PaymentRequestsContent(
    colors: ThemeColors, uiState: State<EarningsCenterState>, amount: MutableState<TextFieldValue>, coins: Int,
    isVerifying: MutableState<Boolean>, netAmount: MutableState<String>, btcText: MutableState<String>,
) = Column(Modifier.fillMaxWidth()) {
    AppText(text = stringResource(R.string.payment_request_balance, formatNumber(coins)), fontSize = 15, color = colors.textSecondary)
    AppTextField(
        value = amount.value, onValueChange = { amount.value = it }, modifier = Modifier.fillMaxWidth(), textColor = colors.textPrimary,
        singleLine = true, enabled = !isVerifying.value, placeholder = stringResource(R.string.payment_request_amount_hint),
        placeholderColor = colors.textSecondary, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        cornerRadius = 10.dp, backgroundColor = colors.fieldBackground,
    )
    AppText(text = stringResource(R.string.payment_request_net, netAmount.value, btcText.value), fontSize = 15, color = colors.textPrimary)
}
