package se

typealias NetworkMonitor = app.network.NetworkMonitor
