/*
 * Reads the network flag from the UI state on the main dispatcher, then collects the rules flow
 * and hands each emitted result to GetRulesContinuation, also on the main dispatcher.
 */
package app.rewardads.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.rewardads.viewmodel.PlanListViewModel as RewardAdsViewModel

internal class GetRulesCoroutine(private val `this$0`: RewardAdsViewModel) {
     suspend operator fun invoke() {
        val networkStatus = withContext(Dispatchers.Main) {
            `this$0`._uiState.value.networkStatus
        }
        // When offline the flow is never collected, so the rules stay as they were.
        if (networkStatus) {
            `this$0`.planStorage.repository
                .getRules()
                .collect { result ->
                    withContext(Dispatchers.Main) {
                        GetRulesContinuation(result, `this$0`, null).invokeSuspend(Unit)
                    }

                }
        }
    }
}
