/*
 * Handles each user Resource on the main dispatcher. On success it puts the user in the UI state,
 * starts four loaders in the view model's scope, and saves the premium flag and e-mail to
 * encrypted preferences. On error it clears the user and sets an error message. Loading emissions
 * change nothing. The loaders are launched on every Success, so each success emission starts them
 * again.
 */
package app.earnings.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetUserCollector(
    private val viewModel: EarningsCenterViewModel,
) : FlowCollector<Resource<User>> {
    override suspend fun emit(value: Resource<User>) {
        withContext(Dispatchers.Main) {
            val currentState = viewModel.uiState
            when (value) {
                is Resource.Success -> {
                    currentState.value = currentState.value.copy(
                        user = value.data,
                    )
                    // Each loader runs in its own IO coroutine, so they run in parallel and are
                    // cancelled along with viewModelScope.
                    viewModel.viewModelScope
                        .launch(Dispatchers.IO) { getRulesCoroutine(viewModel) }
                    viewModel.viewModelScope
                        .launch(Dispatchers.IO) { getBtcPriceLambda(viewModel) }
                    viewModel.viewModelScope
                        .launch(Dispatchers.IO) { getPaymentRequestsLambda(viewModel) }
                    viewModel.viewModelScope
                        .launch(Dispatchers.IO) { verificationEmailCollector(viewModel) }
                    // value.data may be null even on Success; then the user in state becomes null
                    // and nothing is written to preferences.
                    val user = value.data
                    if (user != null) {
                        // Example: zenithSubscription true with hanging true gives false unless
                        // lifetime is true; lifetime true alone gives true.
                        val isPremium = (user.zenithSubscription && user.hanging == false) ||
                            user.lifetime
                        val appContext = viewModel.appContext
                        // Premium status and e-mail are kept in encrypted preferences
                        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                        val preferences = EncryptedSharedPreferences.create(
                            "premium_preferences",
                            masterKeyAlias,
                            appContext,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                        )
                        // apply() writes in the background, so the save does not block the main
                        // thread.
                        val editor = preferences.edit()
                        editor.putBoolean("is_premium", isPremium)
                        editor.putString("user_email", user.email)
                        editor.apply()
                    }
                }

                is Resource.Error -> {
                    // A null message falls back to the text "Error".
                    currentState.value = currentState.value.copy(
                        user = null,
                        error = value.message ?: "Error",
                    )
                }

                is Resource.Loading -> Unit
            }
        }
    }
}
