package app.join

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.user.User

/** Puts one result of the user stream into the join state, on Main. */
internal class UserResultUpdate(private val viewModel: JoinViewModel, private val result: Resource<User>) {
    operator fun invoke() {
        when (result) {
            is Resource.Success -> viewModel.uiState.value = viewModel.uiState.value.copy(user = result.data)
            is Resource.Error -> viewModel.uiState.value = viewModel.uiState.value.copy(user = null, error = result.message ?: "Error")
            is Resource.Loading -> Unit
        }
    }
}

/** Signed in: the user is fetched again; signed out: the user is cleared. */
class AuthStateUpdate(private val signedIn: Boolean, private val viewModel: JoinViewModel) {
    operator fun invoke() {
        if (signedIn) viewModel.reloadState()
        else viewModel.uiState.value = viewModel.uiState.value.copy(user = null)
    }
}

/** Runs once the email is verified: the user's first FCoin are assigned and the user is fetched again. */
internal class EmailVerifiedUpdate(private val viewModel: JoinViewModel) {
    suspend operator fun invoke() {
        assignFCoin(viewModel)
        viewModel.reloadState()
    }
}

internal suspend fun JoinViewModel.onSignInSucceeded() = assignFCoin(this)
