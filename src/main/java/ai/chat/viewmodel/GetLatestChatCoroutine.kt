/*
 * Reads one chat by id through chatRepositoryUseCase and, on success, stores it as aiChatSingle.
 */
package ai.chat.viewmodel

import app.common.Resource

suspend fun AIChatsViewModel.getLatestChat(
    id: Int
) {
    val aiChatResult =  this@getLatestChat.chatRepositoryUseCase.getChat(id)
    // Error and loading results leave the current aiChatSingle untouched.
    when(aiChatResult){
        is Resource.Success ->{
           _uiState.value = _uiState.value.copy(
               aiChatSingle = aiChatResult.data
           )

        }
        is Resource.Error ->{}
        is Resource.Loading ->{}

    }

}
