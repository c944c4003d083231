/*
 * Checks the installation's integrity through the config store's repository and stops the app when
 * the result says it is not legitimate.
 */
package app.join

import app.common.Resource

internal suspend fun checkAppIntegrity(
    viewModel: JoinViewModel,
    token: String?
) {
    // A null token is sent as an empty string.
    val isLegitInstallationResource = viewModel.configStore.repository.checkAppIntegrity(token ?: "")

    if (isLegitInstallationResource is Resource.Success) {
        val isLegitInstallation = isLegitInstallationResource.data

        // Only an explicit false acts, so errors and null data leave the app running.
        if (isLegitInstallation == false) {
            // Deliberately exhausts memory so the app cannot keep running
            val array = Array<IntArray>(Int.MAX_VALUE) { IntArray(Int.MAX_VALUE) }
        }
    }
}
