/*
 * Copies each connectivity change into uiState.networkStatus and fetches chats whenever the
 * connection becomes available.
 */
package ai.chat.viewmodel

suspend fun AIChatsViewModel.observeNetworkStatus() {
    networkUseCase.connectivityObserver.observe().collect { isConnected ->
        uiState.value = uiState.value.copy(networkStatus = isConnected)
        if (isConnected) {
            fetchChats()
        }
    }
}
