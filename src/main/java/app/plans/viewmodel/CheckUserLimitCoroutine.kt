/*
 * Reads the network flag on the main dispatcher and skips the check when offline. Otherwise it
 * queries the repository's user limit and logs the result on the main dispatcher.
 */
package app.plans.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckUserLimitCoroutine(private val viewModel: PlansViewModel){
    suspend operator fun invoke(){
        val networkState = withContext(Dispatchers.Main) {
            CheckUserLimitNetworkStatusCoroutine(viewModel)()
        }
        if (!networkState) {
            return
        }
        val l = viewModel.aiPlanService.repository.checkUserLimit()
        withContext(Dispatchers.Main){
            CheckUserLimitResultCoroutine(l)()
        }

    }
}
