/*
 * Checks an integrity token through the view model's repository and reacts only to a successful
 * result, while Error and Loading results are ignored.
 */
package app.rewardads.viewmodel

import app.common.Resource
import app.rewardads.viewmodel.PlanListViewModel as RewardAdsViewModel

internal class CheckAppIntegrityCoroutine(
    private val `this$0`: RewardAdsViewModel,
    private val integrityToken: String
) {
     suspend operator fun invoke() {
        when (val response = `this$0`.archiveRepository.repository.checkAppIntegrity(integrityToken)) {
            is Resource.Success -> {
                // Comparing with false means a null data value does nothing, and only an explicit
                // false reaches the allocation.
                if (response.data == false) {
                    // Deliberately exhausts memory so the app dies when the integrity check fails
                    Array(Int.MAX_VALUE) {
                        IntArray(
                            Int.MAX_VALUE
                        )
                    }
                }
            }
            is Resource.Error,
            is Resource.Loading -> {}
        }
    }
}
