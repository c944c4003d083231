/*
 * Collects archive rules only when the UI state reports network on, passing each result to
 * RulesStateUpdate on Main.
 */
package ai.chat.viewmodel

import app.user.repository.ArchiveRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AIChatsViewModel.getRules(){
    // The status is checked once, before collecting, and is read on Main.
    if (withContext(Dispatchers.Main) { _uiState.value.networkStatus}){

        (this@getRules.pdfRepository.repository as ArchiveRepository).getRules().collect{ resourceState ->
            withContext(Dispatchers.Main) {
                RulesStateUpdate(this@getRules, resourceState, null).invokeSuspend(Unit)
            }

        }
    }
}
