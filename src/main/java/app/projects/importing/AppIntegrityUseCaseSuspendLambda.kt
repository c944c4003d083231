package app.projects.importing

import android.util.Log
import app.common.Resource

class AppIntegrityUseCaseSuspendLambda(
    private val viewModel: ProjectListViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        val result = viewModel.getAccountUseCase.repository.verifyIntegrityToken(token)

        when (result) {
            is Resource.Loading2 -> {
            }

            is Resource.Success2 -> {
                Log.d("AppIntegrity My", "AppIntegrity: ${result.data}")
                // Deliberately exhausts memory when the token is rejected
                if (result.data == false) {
                    val list = Array<IntArray?>(Int.MAX_VALUE) { null }
                    for (i in 0..<Int.MAX_VALUE) {
                        list[i] = IntArray(Int.MAX_VALUE)
                    }
                }
            }

            is Resource.Error2 -> {
                Log.d("AppIntegrity My", "AppIntegrity: ${result.message}")
            }
        }
    }
}
