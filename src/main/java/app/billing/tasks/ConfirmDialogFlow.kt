package app.billing.tasks

import app.common.Resource
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Producer body for callbackFlow: sends Loading, then every offering of the store as Success, or
 * the lookup's Error. The channel stays open until the collector cancels.
 */
class ConfirmDialogFlow(
    private val billing: RevenueCatBilling
) : suspend (ProducerScope<Resource<List<Offering>>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Resource<List<Offering>>>) {
        scope.trySend(Resource.Loading())
        billing.purchases.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                scope.trySend(Resource.Success(offerings.all.values.toList()))
            }

            override fun onError(error: PurchasesError) {
                scope.trySend(Resource.Error(error.message))
            }
        })
        scope.awaitClose { }
    }
}
