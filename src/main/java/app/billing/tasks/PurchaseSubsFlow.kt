/*
 * Runs a subscription purchase as the producer of a callbackFlow. It records user attributes,
 * emits Loading and asks the Purchases SDK for offerings, then chains two callbacks.
 * OfferingsReceiver finds the requested package in the current offering and starts the purchase,
 * optionally as a replacement of an older subscription. PurchaseResultCallback turns the outcome
 * into Success or Error. All three share one ProducerScope and push every result with trySend, so
 * a send after the collector has gone is dropped rather than thrown. Nothing here closes the
 * channel, so collection ends only when the collector cancels.
 */
package app.billing.tasks

import android.app.Activity
import app.common.Resource
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.GoogleReplacementMode
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PurchaseSubsFlow(
    private val billing: RevenueCatBilling,
    private val activity: Activity,
    private val oldProductId: String?,
    private val productId: String
) : suspend (ProducerScope<Resource<PurchaseResult>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Resource<PurchaseResult>> ) {
        RevenueCatBilling.setUpUserAttributes(billing, activity)

        val receiver = OfferingsReceiver(activity, oldProductId, billing, scope, productId)
        // Loading is sent before the offerings request, so collectors see it ahead of any Success
        // or Error from the callbacks.
        scope.trySend(Resource.Loading())
        billing.purchases.getOfferings(receiver)

        // Nếu cần giữ kênh mở cho đến khi hủy collect
        scope.awaitClose { }
    }

    // Callback nhận offerings
    private class OfferingsReceiver(
        private val activity: Activity,
        private val oldProductId: String?,
        private val billing: RevenueCatBilling,
        private val scope: ProducerScope<Resource<PurchaseResult>> ,
        private val productId: String
    ) : ReceiveOfferingsCallback {

        override fun onError(error: PurchasesError) {
            scope.trySend(Resource.Error(error.message))
        }

        override fun onReceived(offerings: Offerings) {
            // Only the current offering is searched, and the first package whose product id equals
            // productId wins; a missing current offering also ends in "Product not found".
            val product = offerings.current?.availablePackages
                ?.firstOrNull { it.product.id == productId }
                ?.product

            if (product == null) {
                scope.trySend(Resource.Error("Product not found" ))
                return
            }

            val builder = PurchaseParams.Builder(activity, product)

            // Áp dụng thay đổi gói cũ nếu có
            val preferred = oldProductId
            // Example: oldProductId "premium_monthly" makes this a replacement with prorated time,
            // while null, "" or any id containing "Freemium" gives a plain new purchase.
            if (preferred != null && !preferred.contains("Freemium") && preferred.isNotEmpty()) {
                builder.oldProductId(preferred)
                    .googleReplacementMode(GoogleReplacementMode.WITH_TIME_PRORATION)
            }

            billing.purchases.purchase(builder.build(), PurchaseResultCallback(scope))
        }

        private class PurchaseResultCallback(
            private val scope: ProducerScope<Resource<PurchaseResult>> 
        ) : PurchaseCallback {

            override fun onCompleted(
                storeTransaction: StoreTransaction,
                customerInfo: CustomerInfo
            ) {
                scope.trySend(Resource.Success(PurchaseResult(storeTransaction, customerInfo)))
            }

            override fun onError(error: PurchasesError, userCancelled: Boolean) {
                if (userCancelled) {
                    scope.trySend(Resource.Error("User cancelled the purchase" ))
                } else {
                    scope.trySend(Resource.Error(error.message ))
                }
            }
        }
    }
}
