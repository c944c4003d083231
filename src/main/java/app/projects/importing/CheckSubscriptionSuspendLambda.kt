package app.projects.importing

import app.common.Resource

import android.util.Log

class CheckSubscriptionSuspendLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.userRepository.repository.checkActiveSubscriptions()

        when (result) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                Log.d("Subscription", "Subscription: ${result.data}")
            }

            is Resource.Error -> {
                Log.d("Subscription", "Subscription: ${result.message}")
            }
        }
    }
}
