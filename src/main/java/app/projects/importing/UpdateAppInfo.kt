/*
 * Collects the update source's stream and stores the update info from a mandatory or optional
 * result in the UI state. After each success or error it calls refreshAll, and it ignores other
 * results.
 */
package app.projects.importing

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.updates.UpdateResult

/**
 * Suspends for as long as the source flow keeps emitting. The source must be an AppUpdateSource,
 * or the cast throws ClassCastException.
 */
suspend fun updateAppInfo(viewModel: ProjectListViewModel) {
    (viewModel.getDraftUseCase.source as AppUpdateSource).observe()
        .collect { result ->
            val uiState = viewModel.uiState
            when(result) {
                is Resource.Success2 -> {
                    when (val updateResult = result.data) {
                        is UpdateResult.Mandatory -> {
                            uiState.value = uiState.value.copy(appUpdateInfo = updateResult.updateInfo)
                        }
                        is UpdateResult.Optional -> {
                            uiState.value = uiState.value.copy(appUpdateInfo = updateResult.updateInfo)
                        }
                        null -> TODO()
                    }
                    viewModel.refreshAll()
                }
                is Resource.Error2 -> {
                    viewModel.refreshAll()
                    Log.d("UpdateControl", "UpdateControl: ${result.message}")
                }
                else -> {}
            }
        }
}
