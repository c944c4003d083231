/*
 * Fetches the latest version record when the UI state reports a network connection, and merges it
 * into the UI state on the main dispatcher. A Success result fills in the version name, update
 * type, control and two update flags. An Error result stores its message, or "Error" if there is
 * none. Any other result leaves the state unchanged.
 */
package app.projects.importing

import app.common.Resource
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateAppControl(viewModel: ProjectListViewModel) {
    // The network flag is read on Main, and nothing is fetched when it is false.
    if (withContext(Dispatchers.Main) { viewModel.uiState.value.networkStatus }) {
        // collect suspends until the version flow completes.
        viewModel.loadProjectsUseCase.versionRepository.getVersion().collect { result ->
            withContext(Dispatchers.Main) {
                val uiState = viewModel.uiState
                when (result) {
                    is Resource.Success -> {
                        // A null data value changes nothing. For updateFlexible, a FLEXIBLE type
                        // with versionImmediate 500 gives true (511 >= 500), while 600 gives
                        // false. updateAvailable needs a version above 511 and a stored
                        // appUpdateInfo that allows either update type, so a null appUpdateInfo
                        // gives false.
                        result.data?.let { versionFocs ->
                            // 511 is the installed app's version code
                            uiState.value = uiState.value.copy(
                                versionUpdate = versionFocs.versionName,
                                updateType = versionFocs.updateType,
                                control = versionFocs.control,
                                updateFlexible = versionFocs.updateType == "FLEXIBLE" && 511 >= versionFocs.versionImmediate,
                                updateAvailable = versionFocs.version > 511 && (uiState.value.appUpdateInfo?.isUpdateTypeAllowed(
                                    AppUpdateType.FLEXIBLE
                                ) == true || uiState.value.appUpdateInfo?.isUpdateTypeAllowed(
                                    AppUpdateType.IMMEDIATE
                                ) == true),
                            )
                        }
                    }

                    is Resource.Error -> {
                        // This keeps all other state fields as they are.
                        uiState.value = uiState.value.copy(
                            error = result.message ?: "Error"
                        )
                    }

                    else -> {
                        // Loading: keep the current state
                    }
                }
            }
        }
    }
}
