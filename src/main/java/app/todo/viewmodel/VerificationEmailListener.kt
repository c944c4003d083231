package app.todo.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Started with the user: while online, asks twice a second whether the e-mail is verified, until it is. */
class VerificationEmailListener(private val viewModel: TodoListViewModel) {

    suspend fun listen() {
        if (!withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }) return
        while (!viewModel.uiState.value.verificationCompleted) {
            val verified = viewModel.userRepository.repository.checkEmailVerification()
            withContext(Dispatchers.Main) {
                viewModel.uiState.value = viewModel.uiState.value.copy(verificationCompleted = verified)
            }
            delay(500L)
        }
    }
}
