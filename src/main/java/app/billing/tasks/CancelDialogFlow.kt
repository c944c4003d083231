package app.billing.tasks

import app.common.Resource
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Producer body for callbackFlow: sends Loading, then the customer's subscriptions and purchases
 * as Success, or the store's Error. The channel stays open until the collector cancels.
 */
class CancelDialogFlow(
    private val billing: RevenueCatBilling
) : suspend (ProducerScope<Resource<CustomerInfo>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Resource<CustomerInfo>>) {
        scope.trySend(Resource.Loading())
        billing.purchases.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                scope.trySend(Resource.Success(customerInfo))
            }

            override fun onError(error: PurchasesError) {
                scope.trySend(Resource.Error(error.message))
            }
        })
        scope.awaitClose { }
    }
}
