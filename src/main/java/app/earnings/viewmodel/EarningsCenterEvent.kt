/*
 * Closed set of user actions the earnings view model handles; because it is sealed, a when over it
 * can be exhaustive. The payment request carries both amounts as raw strings.
 */
package app.earnings.viewmodel

sealed class EarningsCenterEvent{

    data class SendPaymentRequest(
        val fCoinAmount: String,
        val bitcoinAmount: String,
        val userEmail: String,
        val bitcoinWalletAddress: String,
    ) : EarningsCenterEvent()

    data object PaymentDeleteRequest : EarningsCenterEvent()

    data class UpdateBitcoinWalletAddress(val bitcoinWalletAddress: String) : EarningsCenterEvent()

    data class RequestPaymentDialogSignal(val signal: Boolean) : EarningsCenterEvent()
}
