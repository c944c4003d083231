/*
 * Asks the settings repository for the subscription status and only logs the outcome under the
 * Subscription tag: the data on success or the message on error. View model state is left
 * unchanged.
 */
package app.earnings.viewmodel

import android.util.Log
import app.common.Resource

internal class GetCheckSubscriptionLambda(
    private val viewModel: EarningsCenterViewModel
)
{
    suspend operator fun invoke(){
        when (val result = viewModel.settingsRepository.checkSubscription()) {
            is Resource.Success -> {
                Log.d("Subscription", "Subscription: ${result.data}")
            }

            is Resource.Error -> {
                Log.d("Subscription", "Subscription: ${result.message}")
            }

            is Resource.Loading -> {

            }
        }
    }
}
