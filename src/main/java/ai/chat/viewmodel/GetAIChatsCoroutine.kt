/*
 * Collects every chat emission from chatRepository and hands each one, on the main dispatcher, to
 * LoadAIChats.
 */
package ai.chat.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AIChatsViewModel.getAIChats(){
    this@getAIChats.chatRepository.getAllAIChats().collect {resultChats->
        withContext(Dispatchers.Main){
            LoadAIChats(this@getAIChats, resultChats, null).invokeSuspend(Unit)
        }
    }
}
