package app.billing

import app.common.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FCoinMarketViewModel.getRulesCoroutine() {
    // Rules are only loaded while the device is online
    val status = withContext(Dispatchers.Main){uiState.value.networkStatus}
    if (status){
        rulesRepository.getRules().collect {
            withContext(Dispatchers.Main) {
                RulesLoadContinuation(this@getRulesCoroutine, it, null).invokeSuspend(Unit)
            }
        }
    }
}

/** getRulesCoroutine as a coroutine block, for the Java job that launches it. */
object GetRulesCoroutine {
    @JvmStatic fun block(viewModel: FCoinMarketViewModel): suspend CoroutineScope.() -> Unit = { viewModel.getRulesCoroutine() }
}
