/*
 * Runs the market's buy step by collecting the flow that analyticsTracker.createDialog returns for
 * the selected package type and activity. Success results may reach verifyPurchase, while Error
 * and Loading results go to continuation objects on the main thread.
 */
package app.billing

import android.app.Activity
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContinueBuyInvoke(
    private val viewModel: FCoinMarketViewModel, private val activity: Activity
) {
    suspend operator fun invoke() {
        // Without a user in the current state nothing is collected and the call returns at once.
        if (viewModel.uiState.value.user != null) {
            viewModel.analyticsTracker.createDialog(
                viewModel.uiState.value.fCoinPackageType, activity
            ).collect { data ->
                when (data) {
                    is Resource.Success -> {
                        val purchaseToken = data.data?.storeTransaction?.purchaseToken
                        val productIds =data.data?.storeTransaction?.productIds
                        // Verification needs a token and a non-empty id list; ids are joined with
                        // ", ", so ids a and b are sent as "a, b".
                        if(productIds != null && productIds.isNotEmpty() && purchaseToken != null){
                            viewModel.verifyPurchase(
                                purchaseToken, productIds.joinToString()
                            )
                        }

                    }

                    is Resource.Error -> {
                        withContext(Dispatchers.Main) {
                    ContinueBuyErrorContinuation(viewModel, data, null).invokeSuspend(Unit)
                    }
                    }

                    is Resource.Loading -> {
                        withContext(Dispatchers.Main) {
                    ContinueBuyCompleteContinuation(viewModel, null).invokeSuspend(Unit)
                    }
                }
            }
        }
    }
    }
}
