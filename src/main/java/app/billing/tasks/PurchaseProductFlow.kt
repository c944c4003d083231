package app.billing.tasks

import android.app.Activity
import app.common.Resource
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Producer body for callbackFlow that buys one product: sends Loading, looks the product up among
 * the packages of every offering, then sends the purchase's Success or Error.
 */
class PurchaseProductFlow(
    private val billing: RevenueCatBilling,
    private val activity: Activity,
    private val productId: String
) : suspend (ProducerScope<Resource<PurchaseResult>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Resource<PurchaseResult>>) {
        RevenueCatBilling.setUpUserAttributes(billing, activity)
        scope.trySend(Resource.Loading())
        billing.purchases.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                val product = offerings.all.values
                    .flatMap { it.availablePackages }
                    .firstOrNull { it.product.id == productId }
                    ?.product
                if (product == null) {
                    scope.trySend(Resource.Error("Product not found"))
                    return
                }
                billing.purchases.purchase(PurchaseParams.Builder(activity, product).build(), object : PurchaseCallback {
                    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                        scope.trySend(Resource.Success(PurchaseResult(storeTransaction, customerInfo)))
                    }

                    override fun onError(error: PurchasesError, userCancelled: Boolean) {
                        scope.trySend(Resource.Error(if (userCancelled) "User cancelled the purchase" else error.message))
                    }
                })
            }

            override fun onError(error: PurchasesError) {
                scope.trySend(Resource.Error(error.message))
            }
        })
        scope.awaitClose { }
    }
}
