package network

typealias NetworkMonitor = app.network.NetworkMonitor
