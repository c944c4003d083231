package app.ui.earnings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.earnings.viewmodel.EarningsCenterState
import app.earnings.viewmodel.EarningsCenterViewModel
import app.ui.compose.PaymentRequestsDialog

/** The earnings center's payment request dialog, shown while the state's dialog signal is set. */
@Composable
fun EarningsCenterDialog(isDark: Boolean, uiState: State<EarningsCenterState>, viewModel: EarningsCenterViewModel) =
    PaymentRequestsDialog(uiState.value.paymentRequestDialogSignal, uiState, viewModel)
