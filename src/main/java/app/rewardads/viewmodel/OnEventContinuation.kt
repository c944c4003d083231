/*
 * Fetches the current FCoin balance while keeping isLoadingCurrentFCoin in the errorMessage state
 * in step. The flag is set to true on the main dispatcher before getCurrentFCoin runs. Success and
 * Error both clear it on the main dispatcher and log under the "FCoin" tag. The fetched value
 * itself is not written to any state.
 */
package app.rewardads.viewmodel

import android.util.Log
import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlanListViewModel.onEventContinuation() {
    withContext(Dispatchers.Main) {
        (this@onEventContinuation
            .errorMessage)
            .value =
            (this@onEventContinuation
                .errorMessage)
                .value
                .copy(
                    isLoadingCurrentFCoin = true,
                )
    }
    (this@onEventContinuation
        .planStorage
        .repository
        ).getCurrentFCoin()
        .let {
            // A Resource.Loading result leaves isLoadingCurrentFCoin true, because only Success
            // and Error reset it.
            when (it) {
                is Resource.Success -> {
                    withContext(Dispatchers.Main) {
                        (this@onEventContinuation
                            .errorMessage)
                            .value =
                            (this@onEventContinuation
                                .errorMessage)
                                .value
                                .copy(
                                    isLoadingCurrentFCoin = false,
                                )
                    }
                        // The fetched amount is only logged here and does not reach any state
                        // field.
                        Log.d(
                            "FCoin",
                            "FCoin: ${it.data}",
                        )
                }

                is Resource.Error -> {
                    withContext(Dispatchers.Main) {
                        (this@onEventContinuation
                            .errorMessage)
                            .value =
                            (this@onEventContinuation
                                .errorMessage)
                                .value
                                .copy(
                                    isLoadingCurrentFCoin = false,
                                )
                    }
                    // The error message is logged under the same tag as a success, with no
                    // separate error state set.
                    Log.d(
                        "FCoin",
                        "FCoin: ${it.message}",
                    )
                }

                is Resource.Loading -> Unit

            }
        }
}
