/*
 * Routes FileImportEvent values to coroutine helpers and keeps the screen's DataControlState in a
 * Compose MutableState. The same state object is shared with a DataControlViewModel, so writes
 * from onEvent and from the helpers land in one place. Long import and file-info runs are stored
 * in importJob, so a later event can cancel the run before starting new work. The init block
 * starts a network observer and an auth listener that live as long as viewModelScope. The three
 * async helpers run one list type each under a job the import run supplies.
 */
package app.datacontrol

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Resource
import repositoryholder.RepositoryHolder
import app.archive.ArchiveRepositoryHolder
import app.model.repository.ModelRepositoryHolder
import app.domain.perform.SecureFetcher
import app.usecase3.SuspendLongUseCase
import app.todo3.LoadTodoUseCase
import app.todo6.InsertTodoUseCase
import app.todo2.GetTodoListUseCase
import app.notes.usecase2.GetNotesUseCase
import app.plans2.GetPlansUseCase
import aichat.usecase.AIChatRepository
import app.chat3.ChatListLoader
import app.projects.importing.GetAllProjectsUseCase
import app.project.usecase2.ProjectInsertUseCase
import plan.PlanUseCase
import plan.usecase.PlanDurationUseCase
import app.di3.BaseApplication
import app.todolist.usecase.TodoUseCases
import app.notes3.SaveNoteUseCase
import composeui.CryptoHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import network.NetworkMonitor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat

/**
 * Every dependency is a public val, so helpers given this instance (dataControl, importNote,
 * importAiChat) can read it.
 */
@HiltViewModel
class FileImportViewModel @Inject constructor(
    val fileUseCase: RepositoryHolder,
    val exportUseCase: GetAllProjectsUseCase,
    val saveUseCase: GetTodoListUseCase,
    val fileRepository: GetNotesUseCase,
    val preferencesUseCase: GetPlansUseCase,
    val projectUseCase: ChatListLoader,
    val projectNameUseCase: ProjectInsertUseCase,
    val deleteUseCase: InsertTodoUseCase,
    val importUseCase: PlanDurationUseCase,
    val accountUseCase: AIChatRepository,
    val feedbackUseCase: PlanUseCase,
    val fileInfoUseCase: SuspendLongUseCase,
    val fileValidator: SaveNoteUseCase,
    val permissionUseCase: LoadTodoUseCase,
    val fileNameUseCase: TodoUseCases,
    val scope: NetworkMonitor,
    val analyticsTracker: CryptoHelper,
    val encryptUseCase: ArchiveRepositoryHolder,
    val decryptUseCase: ModelRepositoryHolder,
    val cacheUseCase: RepositoryHolder,
    val storageUseCase: SecureFetcher,
    val application: BaseApplication
) : ViewModel() {

    /**
     * Only the StartImportingFCFile and GetImportFileInfo branches set this, so it stays null
     * until one of them runs. The safe-call cancels then skip the null case.
     */
    var importJob: Job? = null

    private val _uiState = mutableStateOf(DataControlState())

    /**
     * Exposes the same MutableState object rather than a read-only State, so holders of uiState
     * can also write it.
     */
    val uiState: MutableState<DataControlState> get() = _uiState

    /**
     * This must come after _uiState, because property initializers run in declaration order.
     * Placed earlier, it would receive null.
     */
    val dataControl = DataControlViewModel(cacheUseCase, _uiState, this)

    /**
     * Runs after the initializers above, so dataControl already exists. Both coroutines are
     * cancelled when viewModelScope is cleared.
     */
    init {
        viewModelScope.launch { ObserveNetworkStatusCoroutine(dataControl).invokeSuspend() }
        viewModelScope.launch(Dispatchers.IO) { ListenAuthJob(dataControl).listenAuth() }
    }

    // Each of these runs on the IO dispatcher under the given job.
    fun importListAsync(list: ArrayList<*>, projectId: Long?, id: Long, job: Job) =
        viewModelScope.async(Dispatchers.IO + job) { importNote(this, id, list as ArrayList<Note>, projectId, this@FileImportViewModel) }

    /**
     * The unchecked cast means the caller must pass Plan elements, and a wrong type fails only
     * when an element is used. With job in the context, job becomes the Deferred's parent, so
     * cancelling it cancels this work.
     */
    fun importEntriesAsync(list: ArrayList<*>, projectId: Long?, id: Long, job: Job) =
        viewModelScope.async(Dispatchers.IO + job) { ImportPlanJob(id, dataControl, projectId, list as ArrayList<Plan>)(this) }

    /**
     * Same pattern for AIChat lists. Note that the view model comes before projectId in this call.
     */
    fun importItemsAsync(list: ArrayList<*>, projectId: Long?, id: Long, job: Job) =
        viewModelScope.async(Dispatchers.IO + job) { importAiChat(this, id, list as ArrayList<AIChat>, this@FileImportViewModel, projectId) }

    /**
     * Inserts the project and parses Success data as a Long. For example, "42" gives 42L, while
     * "abc", null data, Error and Loading give null. Non-null data that is not a String throws
     * ClassCastException.
     */
    suspend fun fetchProjectName(project: Project): Long? {
        val result = projectNameUseCase.insertProject(project)

        return when (result) {
            is Resource.Success -> (result.data as String?)?.toLongOrNull()
            is Resource.Error -> null
            is Resource.Loading -> null
        }
    }

    /**
     * Runs on the caller's thread. State-only events update _uiState at once, and the rest launch
     * coroutines.
     */
    fun onEvent(event: FileImportEvent) {
        when (event) {

            is FileImportEvent.ExportFCSignal -> {
                importJob?.cancel()
                viewModelScope.launch(block = ExportSignalContinuation(dataControl, null, event.signal) as suspend CoroutineScope.() -> Unit)
            }

            is FileImportEvent.ExportFCEncryptedSignal -> {
                // Unlike ExportFCSignal, this leaves any running importJob alone.
                viewModelScope.launch(block = ExportFcEncryptedContinuation(dataControl, null, event.signal) as suspend CoroutineScope.() -> Unit)
            }

            is FileImportEvent.ImportFCSignal -> {
                importJob?.cancel()
                viewModelScope.launch { ImportSignalState(dataControl, event.signal)() }
            }

            is FileImportEvent.ExportFCFile -> {
                // Uses "1.0" when the package lookup fails or versionName is null.
                val version = try {
                    application.packageManager.getPackageInfo(application.packageName, 0)?.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    "1.0"
                } ?: "1.0"

                viewModelScope.launch(Dispatchers.IO) {
                    // Each export gets a new holder, so nothing written during one export carries
                    // over to the next.
                    dataControl.startingExporting(event.fileNameText, event.password, version, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = "" })
                }
            }

            is FileImportEvent.StartImportingFCFile -> {
                importJob?.cancel()
                // These jobs go to StartImportingCoroutine, which can hand them to the async
                // helpers below as their job.
                // Stored so the next ExportFCSignal, ImportFCSignal, GetImportFileInfo or
                // StartImportingFCFile can cancel this run.
                importJob = viewModelScope.launch(Dispatchers.IO) {
                    // Each Job(parent) is a child of this launch, so cancelling importJob also
                    // cancels all five and any work started under them.
                    val parent = coroutineContext[Job]
                    val handler = Job(parent)
                    val handler1 = Job(parent)
                    val handler2 = Job(parent)
                    val handler3 = Job(parent)
                    val handler4 = Job(parent)
                    // The handlers are passed in the order 1, 2, 4, 0, 3, which differs from their
                    // creation order.
                    with(StartImportingCoroutine(event.fcFile, dataControl, handler1, handler2, handler4, handler, handler3)) { startImporting() }
                    // A Job() stays active until completed, and a parent waits for active
                    // children. Without this step, importJob would never finish.
                    listOf(handler, handler1, handler2, handler3, handler4).forEach { it.complete() }
                }
            }

            is FileImportEvent.RequestPermissions -> {
                // Only the launcher is passed on, and the application stands in for event.context.
                viewModelScope.launch { RequestPermissionsCoroutine(application, dataControl, event.launcher).invokeSuspend() }
            }

            is FileImportEvent.OnPermissionsResult -> {
                setLoading(false)
            }

            is FileImportEvent.ChangeImportUri -> {
                viewModelScope.launch(block = ChangeImportUriContinuation(dataControl, event.uri, null) as suspend CoroutineScope.() -> Unit)
            }

            is FileImportEvent.GetImportFileInfo -> {
                importJob?.cancel()
                // Runs on IO and is stored, so a new file-info request or import cancels it.
                importJob = viewModelScope.launch(Dispatchers.IO) {
                    ImportFCFileInfoCoroutine(event.context, event.uri, dataControl)()
                }
            }

            FileImportEvent.Vacuum -> {
                // Vacuum is not stored in importJob, so import events cannot cancel it.
                viewModelScope.launch(Dispatchers.IO) { vacuum(dataControl) }
            }

            is FileImportEvent.SubscriptionIntent -> {
                // Assigning a new copy replaces the whole state, which lets Compose observers see
                // the change.
                _uiState.value = _uiState.value.copy(
                    intentSubscription = event.status,
                    intentSubscriptionType = event.type,
                    backSubscriptionStatus = event.back
                )
            }

            is FileImportEvent.HangingSignal -> {
                _uiState.value = _uiState.value.copy(
                    hangingSignal = event.signal
                )
            }

            is FileImportEvent.ImportMethodChange -> {
                _uiState.value = _uiState.value.copy(
                    importMethod = event.importMethod
                )
            }

            is FileImportEvent.DeleteAccountFeedBackSignal -> {
                _uiState.value = _uiState.value.copy(
                    deleteAccountFeedBackSignal = event.signal
                )
            }

            is FileImportEvent.DeleteAccountFeedBack -> {
                // Runs on IO without being tracked, so a later import event does not cancel it.
                viewModelScope.launch(Dispatchers.IO) { dataControl.deleteAccountFeedBack(event.message) }
            }

            is FileImportEvent.DeleteAccount -> {
                viewModelScope.launch(Dispatchers.IO) { dataControl.deleteAccount() }
            }

            is FileImportEvent.DeleteAccountFeedBackCompletedSignal -> {
                _uiState.value = _uiState.value.copy(
                    deleteAccountFeedBackCompleted = event.signal
                )
            }

            is FileImportEvent.SetLoading -> setLoading(event.loading)

            is FileImportEvent.ImportFile -> onEvent(FileImportEvent.GetImportFileInfo(event.context, event.uri))
        }
    }

    /**
     * Writes only isLoading and keeps every other field of the current state.
     */
    fun setLoading(value: Boolean) {
        _uiState.value = _uiState.value.copy(isLoading = value)
    }
}
