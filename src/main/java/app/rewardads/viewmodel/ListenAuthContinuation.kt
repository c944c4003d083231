/*
 * Marks the page as loading, then listens to the signed-in state, but only while the stored
 * networkStatus is true. Each signed-in emission clears isLoadingPage, sets isLoadingCurrentFCoin
 * to the signed-in flag and runs AuthStateUpdate with that flag and this view model. Every state
 * write happens on the main dispatcher.
 */
package app.rewardads.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlanListViewModel.listenAuthContinuation() {
    withContext(Dispatchers.Main) {
        (this@listenAuthContinuation
            .errorMessage)
            .value =
            (this@listenAuthContinuation
                .errorMessage)
                .value
                .copy(
                    isLoadingPage = true,
                )
    }
    val networkStatus =
        withContext(Dispatchers.Main) {
            (this@listenAuthContinuation
                .errorMessage)
                .value
                .networkStatus
        }
    // When offline the function returns with isLoadingPage left true. Otherwise collect suspends
    // until the flow completes or the launching job is cancelled.
    if (networkStatus) {
        this@listenAuthContinuation
            .authStateUseCase
            .repository
            .observeSignedIn()
            .collect { isSignedIn ->
                withContext(Dispatchers.Main) {
                    (this@listenAuthContinuation
                        .errorMessage)
                        .value =
                        (this@listenAuthContinuation
                            .errorMessage)
                            .value
                            .copy(
                                isLoadingPage = false,
                                isLoadingCurrentFCoin = isSignedIn,
                            )
                    // Passing the flag lets AuthStateUpdate act on the same signed-in value just
                    // written to the state.
                    AuthStateUpdate(isSignedIn, this@listenAuthContinuation, null).invokeSuspend(Unit)
                }
            }
    }
}
