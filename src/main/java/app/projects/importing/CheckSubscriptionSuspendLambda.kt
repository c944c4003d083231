package app.projects.importing

import android.util.Log

class CheckSubscriptionSuspendLambda(
    private val viewModel: ProjectListViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.checkSubscriptionUseCase.repository.getSubscription()

        when (result) {
            is Resource.Loading2 -> {
            }

            is Resource.Success2 -> {
                Log.d("Subscription", "Subscription: ${result.data}")
            }

            is Resource.Error2 -> {
                Log.d("Subscription", "Subscription: ${result.message}")
            }
        }
    }
}
