/*
 * Collects the monitor's connectivity flow, suspending while each value is written into the UI
 * state.
 */
package app.notes.viewmodel

import app.network.NetworkMonitor

suspend fun NoteEditorViewModel.observeNetworkStatus() {
    val flow = (networkStatus.monitor as NetworkMonitor).connectivityObserver.observe()
    flow.collect(NetworkStatusCollector(this))
}
