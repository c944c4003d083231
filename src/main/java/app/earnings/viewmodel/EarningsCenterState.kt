/*
 * Immutable snapshot of the earnings screen that combines loaded user, rules, payment request,
 * price and subscription data with loading, message and dialog flags. Every field has a default,
 * so the no-argument constructor gives the initial state.
 */
package app.earnings.viewmodel

import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice
import com.veldelix.focs.feature_focs.domain.model.user.PaymentRequest
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.revenuecat.purchases.CustomerInfo

data class EarningsCenterState(
    val user: User? = null,
    val rules: Rules? = null,
    val paymentRequests: PaymentRequest? = null,
    val btcPrice: BTCPrice? = null,
    val isLoading: Boolean = false,
    val isLoadingPage: Boolean = false,
    val isEmpty: Boolean = false,
    val error: String = "",
    val success: String = "",
    val networkStatus: Boolean = false,
    val paymentRequestDialogSignal: Boolean = false,
    val verificationCompleted: Boolean = false,
    val verificationCompletedStatus: Boolean = false,
    val subscriptionDetails: CustomerInfo? = null,
)
