/*
 * Applies one user result to the view model. On success it stores the user, starts rules loading
 * and e-mail verification listening on IO, and saves a premium flag and the e-mail in encrypted
 * preferences. On error it clears the user and records a message.
 */
package app.rewardads.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.rewardads.viewmodel.PlanListViewModel as RewardAdsViewModel

internal class GetUserResultCoroutine(
    private val result: Resource<User>,
    private val `this$0`: RewardAdsViewModel
) {
     fun invoke() {
        when (result) {
            is Resource.Success -> {
                `this$0`._uiState.value = `this$0`._uiState.value.copy(user = result.data)
                // Each launch runs on its own in viewModelScope, so rules loading and verification
                // listening can finish in any order and are cancelled along with the view model.
                `this$0`.viewModelScope.launch(Dispatchers.IO) {
                    GetRulesCoroutine(`this$0`).invoke()
                }
                `this$0`.viewModelScope.launch(Dispatchers.IO) {
                    `this$0`.listenVerificationEmailContinuation()
                }
                val user = result.data
                if (user != null) {
                    // && binds tighter than ||, so a lifetime user is always premium. Otherwise
                    // zenithSubscription must be true and hanging must be exactly false.
                    val isPremium =
                        user.zenithSubscription &&
                                user.hanging == false ||
                                user.lifetime
                    val context = `this$0`.context
                    val email = user.email
                    // Persist the premium flag and e-mail in encrypted shared preferences
                    val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    val editor = EncryptedSharedPreferences.create(
                        "premium_preferences",
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    ).edit()
                    editor.putBoolean("is_premium", isPremium)
                    editor.putString("user_email", email)
                    // apply writes asynchronously and reports no failure back to this code.
                    editor.apply()
                }
            }
            is Resource.Error -> {
                // A null message falls back to the text Error.
                `this$0`._uiState.value =
                    `this$0`._uiState.value.copy(user = null, error = result.message ?: "Error")
            }
            is Resource.Loading -> {}
        }
    }
}
