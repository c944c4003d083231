/*
 * Asks the deep-link handler's repository to assign an FCoin for the view model's host context and
 * only logs the result.
 */
package app.join

import android.util.Log

import app.common.Resource

internal suspend fun assignFCoin(viewModel: JoinViewModel) {
    val fCoinResource = viewModel.deepLinkHandler.repository.assignFCoin(viewModel.hostContext)
    // Errors and successes are logged under the "FCoin" tag, and a Loading result does nothing.
    when (fCoinResource) {
        is Resource.Error -> {
            // If there's an error
            Log.d("FCoin", "FCoin: ${fCoinResource.message}")
        }

        is Resource.Loading -> {

        }

        is Resource.Success -> {
            // If the FCoin was fetched
            Log.d("FCoin", "FCoin: ${fCoinResource.data}")
        }
    }
}
