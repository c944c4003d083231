/*
 * Starts a purchase for the subscription type chosen in the view model's UI state and passes every
 * emitted Resource<PurchaseResult> back into the view model. run returns at once when no user is
 * in state. For "lifetime_access" it collects the flow from sessionStore.createDialog, and for any
 * other type it collects the flow from createAlertDialog. The two collectors handle results the
 * same way: a success with a purchase token and at least one product id calls verifyPurchase,
 * while error and loading results rewrite uiState on the main dispatcher.
 */
package app.billing.subscription

import android.app.Activity
import android.util.Log
import app.common.Resource
import com.revenuecat.purchases.PurchaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Starts the purchase flow for the selected subscription type and handles its results.
 */
class ContinueSubscriptionAction(
    private val viewModel: SubscriptionViewModel,
    private val activity: Activity
) {
    suspend fun run() {
        // Precondition: a user must be in state, otherwise nothing is shown and no flow is
        // collected.
        if (viewModel.uiState.value.user== null) return

        val token = viewModel.sessionStore
        val subscriptionType = viewModel.uiState.value.subscriptionType;
        Log.d("SubscriptionViewModel", "Subs Type: $subscriptionType")
        // True only for the exact string "lifetime_access", and any other value takes the
        // alert-dialog path below.
        val isSubscription = subscriptionType == "lifetime_access"
        if (isSubscription) {
            val packageVariant = subscriptionType;
            val repo = token
            val resultFlow = repo.createDialog(packageVariant, activity)
            // collect suspends until the dialog flow completes, and the return keeps the
            // alert-dialog branch from running as well.
            resultFlow.collect(FirstPurchaseResultCollector(viewModel))
            return
        }

        // Unlike subscriptionType above, this value comes from the user object in state and is
        // passed alongside the chosen type.
        val packageId = viewModel.uiState.value.user?.subscriptionType
        val alertResultFlow = token.createAlertDialog(activity, subscriptionType, packageId)

        alertResultFlow.collect(SecondPurchaseResultCollector(viewModel))
    }

    /** flow collector for the first branch (createDialog) */
    private class FirstPurchaseResultCollector(
        private val viewModel: SubscriptionViewModel
    ) : FlowCollector<Resource<PurchaseResult>> {

        override suspend fun emit(value: Resource<PurchaseResult>) {
            handleResult(result = value)
        }

        private suspend fun handleResult(result: Resource<PurchaseResult>) {
            when (result) {
                is Resource.Success -> {
                    // Both reads are null-safe, so a Success with null data or no transaction
                    // yields nulls and is ignored by the check below.
                    val purchaseToken = result.data?.storeTransaction?.purchaseToken
                    val productIds = result.data?.storeTransaction?.productIds
                    Log.d("SubscriptionViewModel", "Purchase token present: ${purchaseToken != null}")

                    if (!productIds.isNullOrEmpty() && purchaseToken != null) {
                        // Only the first id is verified, so ["a", "b"] leads to
                        // verifyPurchase(token, "a").
                        val productId = productIds.first()
                        Log.d("SubscriptionViewModel", "Product IDs: $productId")

                        viewModel.verifyPurchase(purchaseToken, productId)
                    }
                }

                is Resource.Error -> {
                    // The state change runs on Dispatchers.Main and replaces the whole value with
                    // a copy. A null message falls back to "Error", and pricingLoading is cleared
                    // so the loading indicator stops.
                    withContext(Dispatchers.Main) {
                        val state = viewModel.uiState
                        state.value = state.value.copy(
                            error = result.message ?: "Error",
                            pricingLoading = false
                        )
                    }
                    Log.e("SubscriptionViewModel", "Error purchasing subscription: ${result.message}")
                }

                is Resource.Loading -> {
                    // Marks pricing as loading, and in this class only the Error branch sets it
                    // back to false.
                    withContext(Dispatchers.Main) {
                        val state = viewModel.uiState
                        state.value = state.value.copy(pricingLoading = true)
                    }
                }
            }
        }
    }

    /** flow collector for the second branch (createAlertDialog) */
    private class SecondPurchaseResultCollector(
        private val viewModel: SubscriptionViewModel
    ) : FlowCollector<Resource<PurchaseResult>> {

        override suspend fun emit(value: Resource<PurchaseResult>) {
            handleResult(result = value)
        }

        /**
         * Follows the same rules as the first collector: Success is verified only when a token and
         * a non-empty id list are both present.
         */
        private suspend fun handleResult(result: Resource<PurchaseResult>) {
            when (result) {
                is Resource.Success -> {
                    val purchaseToken = result.data?.storeTransaction?.purchaseToken

                    val productIds = result.data?.storeTransaction?.productIds
                    Log.d("SubscriptionViewModel", "Purchase token present: ${purchaseToken != null}")

                    if (!productIds.isNullOrEmpty() && purchaseToken != null) {
                         val productId = productIds.first()
                         Log.d("SubscriptionViewModel", "Product IDs: $productId")
                         viewModel.verifyPurchase(purchaseToken, productId)
                    }
                }

                is Resource.Error -> {
                    withContext(Dispatchers.Main) {
                        val state = viewModel.uiState
                        state.value = state.value.copy(
                            error = result.message ?: "Error",
                            pricingLoading = false
                        )
                    }
                    Log.e("SubscriptionViewModel", "Error purchasing subscription: ${result.message}")
                }

                is Resource.Loading -> {
                    withContext(Dispatchers.Main) {
                        val state = viewModel.uiState
                        state.value = state.value.copy(pricingLoading = true)
                    }
                }
            }
        }
    }
}
