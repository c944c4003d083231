/*
 * Keeps the paywall's screen state in one Compose MutableState and changes it mainly through
 * onEvent, which the small UI-facing methods call. On creation it reads navigation arguments from
 * SavedStateHandle and starts three collectors in viewModelScope, for products, auth and network
 * status. A purchase runs ContinueSubscriptionAction on Dispatchers.Default. verifyPurchase checks
 * a purchase token through the injected repository and writes the result back on the main
 * dispatcher. The screen history is a list used as a stack: AddScreen pushes an entry, and
 * GoBackScreen pops one and shows the new top.
 */
package app.billing.subscription

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.connectivity.NetworkMonitor
import app.di3.BaseApplication
import app.billing.tasks.RevenueCatBilling
import app.session.LocalUserManager
import app.user.remote.GetSubscriptionViewVariant
import app.user.repository.ArchiveRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    val authUseCase: ArchiveRepository,
    val getProductsUseCase: RevenueCatBilling,
    val getRulesUseCase: ArchiveRepository,
    val getUserUseCase: ArchiveRepository,
    val networkUseCase: NetworkMonitor,
    val productRepository: GetSubscriptionViewVariant,
    private val purchaseVerifier: ArchiveRepository,
    val sessionStore: RevenueCatBilling,
    private val localUserManager: LocalUserManager,
    savedStateHandle: SavedStateHandle,
    private val billingParams: BaseApplication
): ViewModel() {
    /**
     * The single backing state; uiState and state return this same object, so a write through any
     * of the three is seen by all readers.
     */
    private val _state: MutableState<SubscriptionState> = mutableStateOf(SubscriptionState())
    @JvmField val uiState: MutableState<SubscriptionState> = _state
    var userJob: kotlinx.coroutines.Job? = null
    val state: MutableState<SubscriptionState> get() = _state

    /** Back from the paywall: the screen beneath the current one in the history. */
    fun goToPrevious() = onEvent(SubscriptionEvent.GoBackScreen)

    /** A verified purchase shows the completed screen (as SubscriptionViewEffect does). */
    fun onSubscriptionCompleted(completed: Boolean) {
        if (completed) onEvent(SubscriptionEvent.ChangeView("completed"))
    }

    /** A new view variant is recorded as the screen shown; the first one starts the history. */
    fun onVariantChanged(variant: String) {
        // An empty history is set directly because the AddScreen branch calls last(), which throws
        // NoSuchElementException on an empty list.
        if (_state.value.screenHistory.isEmpty()) _state.value = _state.value.copy(screenHistory = listOf(variant))
        else onEvent(SubscriptionEvent.AddScreen(variant))
    }

    /** A plan chip of the paywall picks [subscriptionType] as the plan to buy. */
    fun selectPlan(subscriptionType: String) = onEvent(SubscriptionEvent.ChangeSubscriptionType(subscriptionType))

    /** The paywall's purchase button buys the plan [state] holds; nothing happens without an activity. */
    fun purchase(activity: Activity?, context: Context, state: SubscriptionState) {
        activity?.let { onEvent(SubscriptionEvent.ContinueSubscription(it)) }
    }


    init {
        // Each key may be absent from the navigation arguments, so every read is nullable.
        val intentSubscriptionType = savedStateHandle.get<String?>("intentSubscriptionType")
        val back = savedStateHandle.get<Boolean?>("back")
        val compulsoryApex = savedStateHandle.get<Boolean?>("compulsoryApex")

        // The product and auth collectors run on Dispatchers.Default, while the network observer
        // uses viewModelScope's default, the main dispatcher; all three are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) { GetProductsCollector(this@SubscriptionViewModel)() }

        viewModelScope.launch(Dispatchers.Default) { AuthListener(this@SubscriptionViewModel)() }

        viewModelScope.launch { NetworkStatusObserver(this@SubscriptionViewModel)() }


        // The view, back and compulsoryApex values are applied only when a subscription type was
        // passed; if back or compulsoryApex is missing, it becomes false.
        intentSubscriptionType?.let {
            _state.value = _state.value.copy(
                view = intentSubscriptionType,
                back = back ?: false,
                compulsoryApex = compulsoryApex ?: false
            )
        }

        // This runs whenever the key is present, including when its value is false, so any
        // supplied compulsoryApex preselects the apex monthly plan.
        compulsoryApex?.let {
            _state.value = _state.value.copy(
                subscriptionType = "apex_monthly:apex-months-basic-plan"
            )
        }
    }

    fun onEvent(event: SubscriptionEvent) {
        when(event){
            is SubscriptionEvent.AddScreen -> {

                // Only a screen that differs from the current top is pushed, so the history never
                // holds the same screen twice in a row: [a, b] plus b stays [a, b], while [a, b]
                // plus a gives [a, b, a]. The history must not be empty here.
                if(_state.value.screenHistory.last() != event.screenHistory){

                    _state.value = _state.value.copy(
                        screenHistory = _state.value.screenHistory + event.screenHistory
                    )
                }
            }
            is SubscriptionEvent.GoBackScreen -> {
                // For example, [zenith, apex, completed] becomes [zenith, apex] and shows apex. A
                // single entry empties the history and falls back to "zenith". An empty history
                // leaves the state unchanged.
                if(_state.value.screenHistory.size > 1) {

                    val lastView = _state.value.screenHistory[(_state.value
                        .screenHistory.size) - 2]

                    _state.value = _state.value.copy(
                        screenHistory = _state.value.screenHistory.subList(0,
                            _state.value.screenHistory.size - 1),
                        view = lastView
                    )
                }
                else if(_state.value.screenHistory.size == 1){
                    _state.value = _state.value.copy(
                        screenHistory = emptyList(),
                        view = "zenith"
                    )
                }
            }
            is SubscriptionEvent.ChangeView -> {
                _state.value = _state.value.copy(view = event.view)
            }
            is SubscriptionEvent.PricingError -> {
                // Only subscriptionCompleted is reset; pricingLoading and error keep their current
                // values.
                _state.value = _state.value.copy(
                    subscriptionCompleted = false
                )
            }
            is SubscriptionEvent.ChangeSubscriptionType -> {
                _state.value = _state.value.copy(
                    subscriptionType = event.subscriptionType
                )

            }
            is SubscriptionEvent.ContinueSubscription -> {
                // This runs off the main thread and passes the activity on to the action, together
                // with this ViewModel so the action can update its state.
                viewModelScope.launch(Dispatchers.Default) {
                    ContinueSubscriptionAction(this@SubscriptionViewModel, event.activity).run()
                }
            }
            is SubscriptionEvent.ZenithSubscription -> {
                // The zenith and apex flags are always set as a pair, so at most one of them is
                // true after either event.
                _state.value = _state.value.copy(zenithSubscription = true, apexSubscription = false)
            }
            is SubscriptionEvent.ApexSubscription -> {
                _state.value = _state.value.copy(zenithSubscription = false, apexSubscription = true)
            }
        }
    }

    /**
     * The product id picks the check: "lifetime_access" goes through verifyInAppPurchase and any
     * other id through verifyNewPurchase. Both outcomes clear pricingLoading and set
     * subscriptionCompleted to true, and only an error also sets error. A Loading result changes
     * nothing. This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun verifyPurchase(
        purchaseToken: String,
        productId: String
    ) {
        val isLifetime = productId == "lifetime_access"

        if(isLifetime){
            val purchaseLifetimeResource =   purchaseVerifier.verifyInAppPurchase(

                purchaseToken = purchaseToken,
                productId = productId,
                billingParams
            )

            when (purchaseLifetimeResource) {
                is Resource.Success<Boolean> -> {
                    // The user is cached on the caller's dispatcher, before the switch to Main,
                    // and only when the state already holds a user with a uid.
                    _state.value.user?.uid?.let {
                        localUserManager.cacheUser(it)
                    }
                    // State writes move to the main dispatcher because callers such as
                    // ContinueSubscriptionAction run on Dispatchers.Default.
                    withContext(Dispatchers.Main) {

                        _state.value = _state.value.copy(
                            pricingLoading = false,
                            subscriptionCompleted = true
                        )
                    }
                }

                is Resource.Error<Boolean> -> {
                    withContext(Dispatchers.Main) {

                        _state.value = _state.value.copy(
                            error = purchaseLifetimeResource.message ?: "Error",
                            pricingLoading = false,
                            subscriptionCompleted = true
                        )
                    }
                }

                is Resource.Loading<Boolean> -> {
                }
            }

        }
        else{
            // A subscription product is checked with the same token and billingParams as the
            // lifetime case; only the repository method differs.
            val purchaseSubscriptionResource =   purchaseVerifier.verifyNewPurchase(

                purchaseToken = purchaseToken,
                productId = productId,
                billingParams
            )

            when (purchaseSubscriptionResource) {
                is Resource.Success<Boolean> -> {
                    _state.value.user?.uid?.let {
                        localUserManager.cacheUser(it)
                    }
                    withContext(Dispatchers.Main) {
                        _state.value = _state.value.copy(
                            pricingLoading = false,
                            subscriptionCompleted = true
                        )
                    }
                }

                is Resource.Error<Boolean> -> {
                    withContext(Dispatchers.Main) {

                        _state.value = _state.value.copy(
                            error = purchaseSubscriptionResource.message ?: "Error",
                            pricingLoading = false,
                            subscriptionCompleted = true
                        )
                    }
                    if(!isLifetime) {
                        // The failure is also logged, with the repository's message, under the
                        // ViewModel's tag.
                        Log.d(
                            "SubscriptionViewModel",
                            "Error verifying purchase: ${purchaseSubscriptionResource.message}"
                        )
                    }
                }

                is Resource.Loading<Boolean> -> {
                }
            }

        }

    }
}
