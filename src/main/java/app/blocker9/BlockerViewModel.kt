/*
 * Holds the blocker editor's Compose state and turns BlockerAction events into state changes or
 * use-case calls. On creation it fills uiState from a FileRecord saved under "nBlocker", decoding
 * its JSON fields, and then starts NBlockersFetch on the IO dispatcher. Insert and update requests
 * go to two separate BlockerUseCase instances. List and flag edits replace uiState with a copy.
 * Edits to the app list are serialized by a private mutex.
 */
package app.blocker9

import com.veldelix.focs.R
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.JsonConverters
import app.data.files.FileRecord
import app.di3.BaseApplication
import app.domain.BlockerUseCase
import app.blocker.RepositoryHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BlockerViewModel(
    val fetchUseCase: BlockerUseCase,
    val updateUseCase: BlockerUseCase,
    val repository: RepositoryHolder,
    savedStateHandle: SavedStateHandle,
    application: BaseApplication
): ViewModel(){

    /**
     * Observable Compose state; every change assigns a new copy rather than mutating fields, so
     * readers recompose on each assignment.
     */
    var uiState by mutableStateOf(NBlockerState())

    /**
     * Guards the read-copy-write of blackAppListLive in the add and remove events, so two quick
     * edits cannot both start from the same old list and lose one change.
     */
    private val mutex = Mutex()

    /** Held by the blocker-list collectors for each read-copy-write of uiState. */
    val ioJob = Mutex()

    init {
        // Null on a fresh screen; uiState then keeps the NBlockerState defaults.
        val nBlocker = savedStateHandle.get<FileRecord>("nBlocker")
        if (nBlocker != null){
            // Mapping: isDeleted feeds active, fileName the title, and filePath the JSON app list.
            // mimeType is decoded twice, once as a note list and once as a plan list whose entries
            // are joined with ", " into the active_plans string; a null mimeType gives an empty
            // argument.
            uiState = uiState.copy(
                active = nBlocker.isDeleted,
                nBlockerTitleSingle = nBlocker.fileName ?: "",
                blackAppListLive = if(nBlocker.filePath != null) JsonConverters.jsonToStringList(nBlocker.filePath!!) else emptyList(),
                blackBDayNBList = if(nBlocker.mimeType != null) JsonConverters.jsonToNoteList(nBlocker.mimeType!!) else emptyList(),
                nBlockerSingle = nBlocker,
                rulesInfoTitle = application.getString(R.string.active_plans, nBlocker.mimeType?.let { JsonConverters.jsonToPlanList(it).joinToString(", ") { plan -> plan.toString() } } ?: "")
            )
        }

        // Runs once at creation, after the saved values are applied; LatestNBlocker launches the
        // same fetch again.
        viewModelScope.launch(Dispatchers.IO) {
            NBlockersFetch(this@BlockerViewModel).execute()
        }

    }

    fun onEvent(event: BlockerAction){
        when(event){
            is BlockerAction.InsertNBlocker ->{
                val nBlockModel = event.nBlockModel
                // Fire-and-forget: nothing awaits the result, and uiState is not touched here.
                viewModelScope.launch(Dispatchers.IO) {
                    fetchUseCase.insert(nBlockModel)
                }
            }

            is BlockerAction.UpdateNBlocker ->{
                val nBlockModel = event.nBlockModel
                viewModelScope.launch(Dispatchers.IO) {
                    updateUseCase.update(nBlockModel)
                }
            }

            is BlockerAction.ChangeBDayList ->{
                val bdayList = event.bdayList
                viewModelScope.launch {
                    uiState = uiState.copy(blackBDayNBList = bdayList)
                }
            }

            is BlockerAction.AddAppBlackList ->{
                val packageName = event.packageName
                // A new list is built from the current one, so the state receives a fresh
                // instance. For example, [a, b] plus c yields [a, b, c], while adding b again
                // yields [a, b, b], since duplicates are not checked.
                val whiteList = mutableListOf<String>()
                viewModelScope.launch {
                    mutex.withLock {
                        whiteList.addAll(uiState.blackAppListLive)
                        whiteList.add(packageName)
                        uiState = uiState.copy(blackAppListLive = whiteList)
                    }
                }
            }

            is BlockerAction.RemoveAppBlackList ->{
                val packageName = event.packageName
                val whiteList = mutableListOf<String>()
                viewModelScope.launch {
                    mutex.withLock {
                        whiteList.addAll(uiState.blackAppListLive)
                        // remove drops only the first matching entry and leaves the list unchanged
                        // if the package is absent.
                        whiteList.remove(packageName)
                        uiState = uiState.copy(blackAppListLive = whiteList)
                    }
                }
            }

            is BlockerAction.LatestNBlocker ->{
                viewModelScope.launch(Dispatchers.IO) {
                    NBlockersFetch(this@BlockerViewModel).execute()
                }
            }

            is BlockerAction.ChangeRulesTitleInfo ->{
                val title = event.title
                viewModelScope.launch {
                    uiState = uiState.copy(rulesInfoTitle = title)
                }
            }

            is BlockerAction.ChangeActive ->{
                val active = event.status
                viewModelScope.launch {
                    uiState = uiState.copy(active = active)
                }
            }

            is BlockerAction.EditBlockerTopPaddingChange ->{
                // Applied synchronously, unlike most other state edits, which are launched as
                // coroutines on viewModelScope.
                uiState = uiState.copy(
                    editBlockerTopPadding = event.padding
                )
            }

            is BlockerAction.ListBlockerTopPaddingChange ->{
                uiState = uiState.copy(
                    listBlockerTopPadding = event.padding
                )
            }

        }
    }
}
