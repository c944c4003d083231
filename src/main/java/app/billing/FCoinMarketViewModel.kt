/*
 * Holds the coin market screen's Compose state and updates it from three jobs that init starts: a
 * product load, a user load, and a connectivity stream. The stream records the online status and
 * reloads the user each time it reports online. handleEvent turns UI events into state changes:
 * package type, view, screen history and the pricing-error flag. It also launches the purchase
 * flow on the IO dispatcher. verifyPurchase checks a purchase token with the purchase API and
 * records either an error with pricingError set or a finished purchase.
 */
package app.billing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.datasource.RepositoryHolder
import app.billing.tasks.RevenueCatBilling
import app.di3.BaseApplication
import app.session.LocalUserManager
import app.user.repository.ArchiveRepository
import app.network.NetworkMonitor
import app.model.repository.ModelRepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.collections.lastOrNull as l0

class FCoinMarketViewModel(
    private val userRepository: ModelRepositoryHolder,
    internal val rulesRepository: ArchiveRepository,
    val analyticsTracker: RevenueCatBilling,
    private val networkMonitor: NetworkMonitor,
    val eventLogger: RevenueCatBilling,
    private val repositoryHolder: RepositoryHolder,
    private val purchaseApi: ArchiveRepository,
    private val preferenceKotlinImpl: LocalUserManager,
    private val billingProvider: BaseApplication,
): ViewModel() {

    /**
     * Each update replaces the whole FCoinMarketState with a copy, so fields not named in copy
     * keep their current values.
     */
    private val _uiState: MutableState<FCoinMarketState> = mutableStateOf(FCoinMarketState())
    @JvmField val uiState: MutableState<FCoinMarketState> = _uiState


    init {
        viewModelScope.launch(Dispatchers.IO) {
            GetProductsInvoke(this@FCoinMarketViewModel)()
        }

        viewModelScope.launch(Dispatchers.IO){
            getUser()
        }

        // The connectivity collector reloads the user on every online report, so a user that was
        // skipped while offline is fetched once the network returns.
        viewModelScope.launch {
            networkMonitor.connectivityObserver.observe().collect { status ->
                _uiState.value = _uiState.value.copy(
                    networkStatus = status
                )
                if (status){
                    viewModelScope.launch(Dispatchers.IO){
                        getUser()
                    }
                }
            }
        }

    }

    private suspend fun getUser(){
        // The user is only loaded while the device is online
        val status = withContext(Dispatchers.Main){uiState.value.networkStatus}
        if (status){
            userRepository.repository.getUser().collect {
                withContext(Dispatchers.Main) {
                // Error and Loading results leave the state unchanged, so the previously loaded
                // user, if any, stays in place.
                when(it) {
                    is Resource.Error -> {}
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        _uiState.value = _uiState.value.copy(
                            user = it.data
                        )
                    }
                }
                }
            }
        }
    }

    fun handleEvent(event: FCoinMarketEvent){
        when(event){
            is FCoinMarketEvent.ChangeFCoinPackageType -> {
                _uiState.value = _uiState.value.copy(
                    fCoinPackageType = event.fCoinPackageType
                )
            }
            is FCoinMarketEvent.ChangeView -> {
                _uiState.value = _uiState.value.copy(
                    view = event.view
                )
            }
            is FCoinMarketEvent.NoOp -> {
                // Drops the last screen only when the history is non-empty, so with an empty
                // history this event changes nothing.
                if (_uiState.value.screenHistory.l0() != null) {
                    _uiState.value = _uiState.value.copy(
                        screenHistory = _uiState.value.screenHistory.dropLast(1)
                    )
                }
            }
            is FCoinMarketEvent.PricingError -> {
                // Resets the flag that verifyPurchase sets to true when verification fails.
                _uiState.value = _uiState.value.copy(
                    pricingError = false
                )
            }
            is FCoinMarketEvent.ContinueBuy -> {
                // The purchase flow runs off the main thread and receives the activity carried by
                // the event.
                viewModelScope.launch(Dispatchers.IO){
                    ContinueBuyInvoke(this@FCoinMarketViewModel, event.activity)()
                }
            }
        }
    }

    suspend fun verifyPurchase(
        purchaseToken: String,
        productId: String
    ){
        // A Loading result changes nothing, so only Error and Success update the state.
        when(val response = purchaseApi.verifyInAppPurchase(purchaseToken, productId, billingProvider)){
            is Resource.Error -> {
                withContext(Dispatchers.Main){
                    _uiState.value = _uiState.value.copy(
                        error = response.message ?: "Error",
                        pricingError = true
                    )
                }
            }
            is Resource.Loading -> {

            }
            is Resource.Success -> {
                // The uid is cached only when a user is loaded, but the purchase is marked
                // completed either way.
                _uiState.value.user?.uid?.let { preferenceKotlinImpl.cacheUser(it) }
                withContext(Dispatchers.Main){
                    _uiState.value = _uiState.value.copy(
                        back = false,
                        buyCompleted = true
                    )
                }
            }
        }
    }
}
