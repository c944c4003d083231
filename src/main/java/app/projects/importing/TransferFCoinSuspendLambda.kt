package app.projects.importing

import app.common.Resource

import android.util.Log

class TransferFCoinSuspendLambda(
    private val viewModel: ProjectListViewModel,
    private val code: String,
    private val amount: Int
) {
    suspend operator fun invoke() {
        val result = viewModel.userRepository.repository.transferFCoin(code, amount)
        when (result) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                Log.d("TransferFCoin", result.data.toString())
                Log.d("TransferFCoin", "Success")
            }

            is Resource.Error -> {
                Log.d("TransferFCoin", "Error: ${result.message}")
            }
        }
    }
}
