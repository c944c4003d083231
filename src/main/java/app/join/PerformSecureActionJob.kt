/*
 * Runs one secure request for a single action string and shows its progress in the view model's UI
 * state. run first reads networkStatus and does nothing when it is false. Otherwise it sets the
 * loading flag whose name matches action, or none for any other string, and then calls the
 * repository with secureInput. Success or error clears all three flags, sets
 * performSecureActionCompleted and hands a PerformSecure to authRepository. Every uiState read and
 * write happens on Dispatchers.Main.
 */
package app.join

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the requested action (login, signUp or skip) in the UI state when the network is online,
 * runs the secure call and passes its result to the auth repository.
 */
class PerformSecureActionJob(
    private val viewModel: JoinViewModel,
    private val secureInput: String,
    private val action: String
) {
    suspend fun run() {
        val networkStatus = withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }
        // When offline, the job ends before any flag changes, so no loading indicator is left set.
        if (!networkStatus) return

        withContext(Dispatchers.Main) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                performSecureActionLoadingLogin = action == "login",
                performSecureActionLoadingSkip = action == "skip",
                performSecureActionLoadingSignUp = action == "signUp",
            )
        }

        // This call is not wrapped in withContext, so it runs on whatever dispatcher invoked run.
        when (val result = viewModel.localStore.repository.fetchSecretKey(secureInput)) {
            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        performSecureActionLoadingLogin = false,
                        performSecureActionLoadingSkip = false,
                        performSecureActionLoadingSignUp = false,
                        performSecureActionCompleted = true,
                    )
                    // A null payload becomes an empty string, so authRepository always receives a
                    // non-null value here.
                    val data = result.data ?: ""
                    Log.d("AAB PerformSecure", "PerformSecure: received")
                    viewModel.authRepository(PerformSecure(data))
                }
            }
            is Resource.Error -> {
                withContext(Dispatchers.Main) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        performSecureActionLoadingLogin = false,
                        performSecureActionLoadingSkip = false,
                        performSecureActionLoadingSignUp = false,
                        performSecureActionCompleted = true,
                    )
                    Log.d("AAB PerformSecure", "PerformSecure: ${result.message}")
                    // An error forwards the literal text "null", which differs from the empty
                    // string used for a successful null payload.
                    viewModel.authRepository(PerformSecure("null"))
                }
            }
            is Resource.Loading -> {
                withContext(Dispatchers.Main) {
                    // Loading sets the same per-action flags again and leaves
                    // performSecureActionCompleted unchanged; for example, action "skip" sets only
                    // performSecureActionLoadingSkip to true.
                    viewModel.uiState.value = viewModel.uiState.value.copy(
                        performSecureActionLoadingLogin = action == "login",
                        performSecureActionLoadingSkip = action == "skip",
                        performSecureActionLoadingSignUp = action == "signUp",
                    )
                }
            }
        }
    }
}
