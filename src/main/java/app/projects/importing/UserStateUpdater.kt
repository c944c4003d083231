/*
 * Applies one user Resource to the view model's UI state. On success it stores the user and starts
 * the rules loader and the user-dependent loader as two independent IO coroutines in
 * viewModelScope. For a non-null user it also writes the premium flag and the email to encrypted
 * preferences. On error it records the message, and loading changes nothing.
 */
package app.projects.importing

import androidx.lifecycle.viewModelScope
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserStateUpdater(
    private val resource: Resource<User>,
    private val viewModel: ProjectListViewModel
) {

    fun update() {
        when (resource) {
            is Resource.Success -> {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(user = resource.data)

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ProjectRulesLoader(viewModel).load()
                }

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    UserDependentLoader(viewModel).load()
                }

                // Premium holds for a subscribed user whose hanging flag is false, or for a
                // lifetime user; for example, a subscribed user who is hanging and not lifetime
                // gets false.
                resource.data?.let { user ->
                    val isPremium = (user.zenithSubscription && user.hanging == false)
                            || user.lifetime

                    val context = viewModel.context

                    val prefs = EncryptedSharedPreferences.create(
                        "premium_preferences",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    ).edit()
                    prefs.putBoolean("is_premium", isPremium)
                    prefs.putString("user_email", user.email)
                    // apply writes the edits in the background, so the call returns before they
                    // reach disk.
                    prefs.apply()
                }
            }

            is Resource.Error -> {
                viewModel.uiState.value =
                    viewModel.uiState.value.copy(
                        error = resource.message ?: "Error"
                    )
            }

            is Resource.Loading -> {}
        }
    }
}
