package app.billing

import app.common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FCoinMarketViewModel.getRulesCoroutine() {
    // Rules are only loaded while the device is online
    val status = withContext(Dispatchers.Main){uiState.value.networkStatus}
    if (status){
        rulesRepository.rulesSource.observeRules().collect {
            withContext(Dispatchers.Main) {
            when(it) {
                is Resource.Error -> {}
                is Resource.Loading -> {
                    // A Loading emission replaces the whole list with its own rows.
                    uiState.value = uiState.value.copy(rulesList = it.list.convertToEntity())
                }
                is Resource.Success -> {
                    // Success appends its rows to the current list and keeps its key for fetching
                    // the next page.
                    uiState.value = uiState.value.copy(
                        nextPageKey = it.nextPageKey,
                        rulesList = ArrayList(uiState.value.rulesList).apply { addAll(it.list.convertToEntity()) }
                    )
                }
            }
            }
        }
    }
}
