package app.domain.apps

import app.network.NetworkMonitor

/**
 * Gives the blocker screens the device's network status.
 */
class GetAppsUseCase(val repository: NetworkMonitor)
