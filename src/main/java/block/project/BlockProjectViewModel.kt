/*
 * Holds the UI state of a project's blocker screen and changes it in response to BlockProjectEvent
 * values. At construction it reads a stored model, a project id and a color from the saved state.
 * The model is copied into the state, the id starts two loading jobs on the IO dispatcher, and the
 * color is written directly. Each later event launches its own coroutine, so separate events are
 * not ordered against each other.
 */
package block.project

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocker.RepositoryHolder
import app.blockmodel.GetProjectBlockModelFlowWithIDUseCase
import app.common.JsonConverters
import app.schedule.StoredSettings
import app.sync.SyncUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class BlockProjectViewModel(
    val blockRepository: RepositoryHolder,
    val getBlockModelFlowUseCase: GetProjectBlockModelFlowWithIDUseCase,
    private val updateBlockModelUseCase: SyncUseCase,
    savedStateHandle: SavedStateHandle
)  : ViewModel() {

    private val _uiState = mutableStateOf(BlockProjectState())
    /**
     * This is the same MutableState object as _uiState, not a read-only view, so any holder of
     * uiState can also write to it.
     */
    @JvmField val uiState = _uiState

    val viewModelJob = Mutex()
    init {
        // Keys are looked up exactly as written, including "projeId"; a missing key gives null and
        // skips the matching step below.
        val model = savedStateHandle.get<StoredSettings>("blockModel")
        val id = savedStateHandle.get<String>("projeId")
        val color = savedStateHandle.get<RandomColor>("color")

        if (model != null){
            updateBlockModelSingle(model)
        }

        if (id != null){
            // The two jobs are launched separately, so they run concurrently and either may finish
            // first.
            viewModelScope.launch(Dispatchers.IO) {
                GetTodoListInfoJob(this@BlockProjectViewModel,id)()
            }
            viewModelScope.launch(Dispatchers.IO) {
                GetBlockModelProjectJob(this@BlockProjectViewModel,id)()
            }
        }
        // Only randomColor changes; copy keeps every other field of the current state.
        if (color != null) {
            _uiState.value = _uiState.value.copy(
                randomColor = color
            )
        }

    }

    // Copies the block model's lists and limits into the UI state
    private fun updateBlockModelSingle(model: StoredSettings?) {
        viewModelScope.launch {
            // The state is read inside the coroutine and replaced by a single copy, so fields not
            // named below keep their current values.
            val state = _uiState.value
            // Requires a model whose task limit and notification limit are set, each asserted
            // non-null; a blocker never started stores no step number, which counts as 0.
            val blockModel = model ?: return@launch
            // For example, a note of "3" gives stepNumber 3, while "three" or null gives 0; a null
            // color or summary gives an empty list without any JSON parsing.
            _uiState.value = state.copy(
                taskTickLimit = blockModel.archived!!,
                stepNumber = blockModel.note?.toIntOrNull() ?: 0,
                notificationLimit = blockModel.starred!!,
                blackAppListLive = blockModel.color?.let { it1 ->
                    JsonConverters.jsonToStringList(
                        it1
                    )
                } ?: emptyList(),
                blackWebListLive = blockModel.summary?.let { it1 ->
                    JsonConverters.jsonToStringList(
                        it1
                    )
                } ?: emptyList(),
                blockProjectLive = blockModel
            )
        }
    }

    fun handleEvent(event: BlockProjectEvent){
        when(event){
            is BlockProjectEvent.AddAppBlackList -> {
                // Each list event builds a fresh, empty list and hands it to its job together with
                // the view model and the event's value.
                val list = arrayListOf<String>()
                viewModelScope.launch {
                    AddAppBlackListJob(list,this@BlockProjectViewModel,event.packageName)
                }
            }
            is BlockProjectEvent.AddWebBlackList -> {
                val list = arrayListOf<String>()
                viewModelScope.launch {
                    AddWebBlackListJob(list, this@BlockProjectViewModel, event.domain)
                }
            }
            is BlockProjectEvent.ChangeNotificationLimit -> {
                viewModelScope.launch {
                    ChangeNotificationLimitJob(this@BlockProjectViewModel,event.status)
                }
            }
            is BlockProjectEvent.ChangeStepNumber -> {
                viewModelScope.launch {
                    ChangeStepNumberJob(this@BlockProjectViewModel,event.num)
                }
            }
            is BlockProjectEvent.ChangeTaskLimit -> {
                viewModelScope.launch {
                    ChangeTaskLimitJob(this@BlockProjectViewModel,event.status)
                }
            }
            is BlockProjectEvent.ChangeTimeLimit -> {
                viewModelScope.launch {
                    ChangeTimeLimitJob(this@BlockProjectViewModel,event.value)
                }
            }
            is BlockProjectEvent.RemoveAppBlackList -> {
                val list = arrayListOf<String>()
                viewModelScope.launch {
                    RemoveAppBlackListJob(list,this@BlockProjectViewModel,event.packageName)
                }
            }
            is BlockProjectEvent.RemoveWebBlackList -> {
                val list = arrayListOf<String>()
                // The object is cast to a suspending function with a CoroutineScope receiver and
                // called with this coroutine's scope, so its body runs inside the launched
                // coroutine.
                viewModelScope.launch {
                    (RemoveWebBlackListCoroutine(list,this@BlockProjectViewModel,event.domain, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
            is BlockProjectEvent.UpdateBlocker -> {
                val model = event.blockModel
                // The sync call runs on the IO dispatcher, and this branch does not change the UI
                // state itself.
                viewModelScope.launch(Dispatchers.IO) {
                    updateBlockModelUseCase(model)
                }
            }
            is BlockProjectEvent.UpdateBlockModelSingleEvent ->{
                // This event carries no block model
                updateBlockModelSingle(null)
            }

        }
    }
}
