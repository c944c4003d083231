/*
 * Holds the project list screen's state in one Compose state object and turns the screen's actions
 * and events into replacement copies of it. At construction it reads the navigation arguments: an
 * opened .fcs file or an error, the ids of a project, plan or AI chat, shared files and a start
 * action. It then launches long-running collectors that write the project, to-do, note, plan, file
 * and AI chat lists into the state on the main thread through updateState. A .fcs import fetches a
 * secure key with getPerformSecureAsync, reads the file with FcsFileReader, compares its version
 * with 511 and runs the import use case, with loadJob and the mutex allowing one tracked import at
 * a time. Export hands its work to ExportProjectRunner, and saveExportedFile later copies the
 * written path to a document the user picks.
 */
package app.projects.importing

import app.network.NetworkMonitor
import app.common.Resource

import android.content.Context
import app.navigation.routes2.ScreenViewState
import app.notification.NotificationCanceller
import android.net.Uri
import android.util.Base64
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import dagger.hilt.android.lifecycle.HiltViewModel
import app.blocker2.FcsFileReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.project.usecase2.ProjectInsertUseCase
import app.di3.BaseApplication
import app.project.fetch.GetProjectWithIDUseCase
import app.project.usecase3.ProjectInserter
import app.todo6.InsertTodoUseCase
import app.todolist.usecase.TodoUseCases
import app.chat2.GetAIChatUseCase
import app.notes3.SaveNoteUseCase
import app.files.usecase.FileCleanupUseCase
import plan.usecase.PlanDurationUseCase
import app.domain.perform.SecureFetcher
import app.submit.UuidSubmitter
import notes.NoteRepository
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.appcheck.FirebaseAppCheck
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import android.appwidget.AppWidgetManager
import app.datasource.RepositoryHolder as IntegrityServer
import com.google.android.play.core.integrity.IntegrityManagerFactory
import integrity.IntegrityRepository
import integrity.IntegrityRepositoryImpl
import app.selravio.dialog.OpenFcsFileAction

/**
 * Hilt supplies every argument. savedStateHandle carries the navigation arguments that init reads.
 * firebaseAppCheck, workScheduler and savedStateHandle are plain parameters, so they are not
 * stored as fields of the object.
 */
@HiltViewModel
class ProjectListViewModel @Inject constructor(
    private val createProjectUseCase: ProjectInsertUseCase,
    val getAppConfigUseCase: TodoUseCases,
    val getAiChatsUseCase: GetAIChatUseCase,
    val getFilesUseCase: SaveNoteUseCase,
    val getNotesUseCase: FileCleanupUseCase,
    val getPasswordUseCase: PlanDurationUseCase,
    private val getAllProjectsUseCase: GetAllProjectsUseCase,
    private val networkMonitor: NetworkMonitor,
    val updateProjectUseCase: ProjectInserter,
    private val noteRepository: NoteRepository,
    private val insertNoteUseCase: InsertNoteUseCase,
    val insertTodoUseCase: InsertTodoUseCase,
    private val getAllNotesUseCase: GetAllNotesUseCase,
    private val getPlanWithID: GetPlanWithIDUseCase,
    val getProjectWithID: GetProjectWithIDUseCase,
    private val getAllPlansUseCase: GetAllPlansUseCase,
    private val getAIChatWithID: GetAIChatWithIDUseCase,
    private val insertPlanUseCase: InsertPlanUseCase,
    private val getAllFilesUseCase: GetAllFilesUseCase,
    private val getAllAIChatsUseCase: GetAllAIChatsUseCase,
    private val insertFilesUseCase: InsertFilesUseCase,
    val getAllTodoUseCase: GetAllTodoUseCase,
    val insertAIChatUseCase: InsertAIChatUseCase,
    private val insertHistoryUseCase: InsertHistoryUseCase,
    private val insertUserUseCase: InsertUserUseCase,
    private val deleteItemsUseCase: DeleteItemsUseCase,
    private val importProjectUseCase: ImportProjectUseCase,
    val getPerformSecureUseCase: SecureFetcher,
    val uuidSubmitter: UuidSubmitter,
    private val importFileUseCase: ImportFileUseCase,
    private val archivedNoteRepository: NoteRepository,
    val userRepository: UserRepository,
    private val insertTaskUseCase: InsertTaskUseCase,
    private val settingsRepository: SettingsRepository,
    private val billingRepository: BillingRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val planNoteRepository: AttachedNoteRepository,
    private val quavaVanRepository: QuavaVanRepository,
    private val aiChatNoteRepository: AttachedNoteRepository,
    private val appUpdateManager: AppUpdateManager,
    firebaseAppCheck: FirebaseAppCheck,
    private val errorReporter: ErrorReporter,
    workScheduler: WorkScheduler,
    private val insertSubTaskUseCase: InsertSubTaskUseCase,
    private val insertAIChatNoteUseCase: InsertNoteUseCase,
    /** Saves the blocker-settings row of a project that an import brings in (ProjectInsertion). */
    val getDeletedItemsUseCase: app.usecase3.SuspendLongUseCase,
    /** The projects' blocker settings that ProjectBlockerAllFlowLambda and GetAllBlockersFlowUseCase read. */
    val userSessionUseCase: app.blocker.domain.ProductRepository,
    /** The notification blockers that LanreLixAllFlowLambda lists. */
    val blockerRepositoryHolder: app.blocker.RepositoryHolder,
    /** The uuids of the .fcs files made here, that FcsAllUuidCoroutine puts in the state. */
    val getCacheUseCase: GetAllFcsUuidUseCase,
    savedStateHandle: SavedStateHandle,
    private val app: BaseApplication
) : ViewModel() {

    // Fills the import dialog from the document at uri. It raises isImportOpining, fetches the
    // secure key, then reads and parses the file. The file is rejected when the key is missing,
    // the name lacks .fcs, parsing gives null or the version is above 511. On success it stores
    // the file's details and sets the progress counters: the total is 1 plus the file's item
    // counts, and imported is 0.
    private fun getImportFileInfo(uri: Uri, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // This coroutine runs on IO, and the screen makes its own state changes on the
                // main thread, so every state write in this method switches to Dispatchers.Main
                // first.
                uiState.value = uiState.value.copy(isImportOpining = true)
            }

            try {
                // Fetch secure info
                val performSecure: PerformSecure = getPerformSecureAsync().await() ?: run {
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            errorFilePath = true,
                            importFileName = context.getString(R.string.error_import_file_content),
                            isImportOpining = false,
                            importFileVersionName = "",
                            fcsFileSingle = null
                        )
                    }
                    return@launch
                }
                // Read and validate the FCS file
                val secretKey = Base64.decode(performSecure.secureKey, 0)
                val reader = FcsFileReader()
                val fcs = reader.readFcsFile(secretKey, app, uri)

                // DocumentFile gives the content Uri's display name. When it has none, the default
                // name string is used, and that string passes the check below only if it ends in
                // .fcs.
                val fileName = DocumentFile.fromSingleUri(context, uri)?.name
                    ?: context.getString(R.string.default_file_name)
                // The name is checked after the file has been read, so a wrongly named file and an
                // unreadable one end in the same error state.
                if (!fileName.endsWith(".fcs") || fcs == null) {
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            errorFilePath = true,
                            importFileName = context.getString(R.string.error_import_file_content),
                            isImportOpining = false,
                            importFileVersionName = "",
                            fcsFileSingle = null
                        )
                    }
                    return@launch
                }

                // Check file version
                val fileVersion = fcs.version.replace(".", "").toInt()
                // A version above 511 keeps its text in importFileVersionName, so the error dialog
                // can show which version was refused, while the parsed file is dropped.
                if (fileVersion > 511) {
                    withContext(Dispatchers.Main) {
                        uiState.value = uiState.value.copy(
                            errorFilePath = true,
                            importFileVersionName = fcs.version,
                            importFileName = context.getString(R.string.error_oversize_version),
                            isImportOpining = false,
                            fcsFileSingle = null
                        )
                    }
                    return@launch
                }

                // The project itself counts as one item, plus every to-do, note, plan and AI chat,
                // with a null list counting 0. For example, 3 to-dos and 2 notes give 1 + 3 + 2 =
                // 6.
                var importItems = 1
                importItems += (fcs.todos?.size ?: 0)
                importItems += (fcs.notes?.size ?: 0)
                importItems += (fcs.plans?.size ?: 0)
                importItems += (fcs.aiChats?.size ?: 0)

                withContext(Dispatchers.Main) {
                    // A missing price becomes 0 and a missing free flag counts as free. The Uri
                    // and the parsed file are kept so that startImport can use them later.
                    uiState.value = uiState.value.copy(
                        isImportOpining = false,
                        errorFilePath = false,
                        importFileVersionName = fcs.version,
                        importFilePricing = fcs.pricing?.toLong() ?: 0,
                        importFileFreeSignal = fcs.free ?: true,
                        importFileUserID = fcs.owner,
                        importFileName = fileName,
                        importUriSingle = uri,
                        fcsFileSingle = fcs,
                    )

                    // projectsRefreshFlow is localSignal (the total) and selectionFlow is trigger
                    // (the imported count), and observeImportProgress combines the two. A total of
                    // 6 with 0 imported shows a progress of 0.
                    projectsRefreshFlow.value = importItems
                    selectionFlow.value = 0
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        errorFilePath = true,
                        importFileName = e.localizedMessage ?: context.getString(R.string.error_import_file_content),
                        isImportOpining = false,
                        importFileVersionName = "",
                        fcsFileSingle = null
                    )
                }
            }
        }
    }

    // Fills the import state from a file that has already been read and raises isImporting. A null
    // Uri becomes Uri.EMPTY and a null file name becomes an empty string. It writes the state
    // directly, on whatever thread calls it.
    private fun importFileManagerStart(selectedFile: FCSFile, selectedFileUri: Uri?) {
        uiState.value = uiState.value.copy(
            isImporting = true,
            errorFilePath = false,
            importFileVersionName = selectedFile.version,
            importFilePricing = selectedFile.pricing?.toLong() ?: 0,
            importFileFreeSignal = selectedFile.free ?: true,
            importFileUserID = selectedFile.owner,
            importFileName = selectedFile.fileName ?: "",
            importUriSingle = selectedFileUri ?: Uri.EMPTY,
            fcsFileSingle = selectedFile,
        )
    }

    // Stamps the project with the uid of the user held in the state before inserting it. When no
    // user is loaded the owner is null. The insert result is not read.
    private fun insertProject(project: Project) {
        viewModelScope.launch {
            val projectWithUserId = project.copy(
                owner = uiState.value.user?.uid
            )
            createProjectUseCase.insertProject(projectWithUserId)
        }
    }

    // The running import, started by either startImport or importFileFromUri. Both of those, and
    // cancelImport, cancel it first, so only the latest import coroutine is tracked.
    private var loadJob: Job? = null
    // The one screen state that every method copies and replaces. The initial value uses empty
    // lists, false flags and zero counters, and its two placeholder projects have no category or
    // table name.
    val _state = run {
        // One color object is shared by randomColor and both placeholder projects.
        val color = RandomColor(0, 0, 0)
        mutableStateOf(
            ProjectState(
                projectListLive = emptyList(),
                importedPlans = emptyList(),
                fileListSaveToProjects = emptyList(),
                user = null,
                rules = null,
                versionUpdate = null,
                updateType = "",
                notificationIntentType = "",
                notificationIntent = false,
                updateAvailable = false,
                updateFlexible = false,
                saveToProjectsSignal = false,
                control = false,
                appUpdateInfo = null,
                topBarPadding = 0.dp,
                subscriptionDetails = null,
                verificationCompleted = false,
                verificationCompletedStatus = false,
                hangingSignal = false,
                importedTodos = emptyList(),
                projectClearListLive = emptyList(),
                blockerList = emptyList(),
                lanreLixList = emptyList(),
                fcsUuidList = emptyList(),
                blockerListIsEmpty = false,
                intentStartSignal = false,
                intentTodoProject = null,
                intentPlan = null,
                intentAIChat = null,
                intentType = "",
                intentMoveColor = null,
                randomColor = color,
                projectLive = Project("", false, false, false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = color, category = null, todoListTableName = null, timeStamp = 0L),
                projectLiveTemporary = Project("null", false, false, false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = color, category = null, todoListTableName = null, timeStamp = 0L),
                isLoading = false,
                isExporting = false,
                isImporting = false,
                isImportOpining = false,
                maxTaskSize = 0,
                currentTaskSize = 0,
                importingProjectID = 0,
                updateSignal = false,
                editSignal = false,
                enterPasswordSignal = false,
                exportSignal = false,
                encryptedSignal = false,
                interstitialAdSignal = false,
                interstitialAdSignal2 = false,
                importSignal = false,
                importCancel = false,
                permissionsGranted = false,
                networkStatus = false,
                isEmpty = false,
                error = "",
                succes = "",
                importProjectIDSingle = 0,
                importFileVersionName = "",
                importFileFreeSignal = true,
                importFilePricing = 0L,
                importFileUserID = null,
                importFileName = "",
                importUriSingle = Uri.EMPTY,
                importCompleted = false,
                fcsFileSingle = null,
                errorFilePath = false,
                exportTodoList = emptyList(),
                exportFreeSignal = false,
                exportPricing = 0L,
                exportTodoSignal = false,
                exportNoteList = emptyList(),
                exportNoteSignal = false,
                passwordOnlyWifi = false,
                passwordOnlyRandom = false,
                exportFilesList = emptyList(),
                exportFilesSignal = false,
                exportPlanList = emptyList(),
                exportPlanSignal = false,
                exportAIChatList = emptyList(),
                exportAIChatSignal = false,
                exportFilePath = "",
                exportCompleted = false,
                exportEditableSignal = false,
                exportPassword = "",
                intentSubscription = false,
                backSubscriptionStatus = false,
                intentSubscriptionType = "",
                importMethod = "app",
                encryptedMethod = "normal",
                insufficientFCoinDialogSignal = false,
                searchSignal = false,
                searchText = ""
            )
        )
    }
    // A read-only view of the same object. uiState and _uiState below are further aliases, so all
    // four names read and write one value.
    val state: State<ProjectState>
        get() = _state
    // The number of items imported so far, also exposed as selectionFlow. cancelImport resets it
    // to 0.
    val trigger = MutableStateFlow(0)
    // The total number of items in the file being imported, also exposed as projectsRefreshFlow.
    // getImportFileInfo sets it and cancelImport zeroes it.
    val localSignal = MutableStateFlow(0)
    // A plain JVM field that refers to _state itself, not a copy of it.
    @JvmField val uiState: MutableState<ProjectState> = _state
    val _uiState: MutableState<ProjectState> get() = _state
    // This getter and the ones below only rename existing fields or constructor dependencies. Most
    // of them return the same injected object on every read.
    val selectionFlow get() = trigger
    /** What updateAppControl reads the served app version through. */
    val loadProjectsUseCase get() = userRepository
    val projectsRefreshFlow get() = localSignal
    /** The per-project loads ExportDataCoroutine runs. */
    val getTodoUseCase get() = getAllNotesUseCase
    /** The plan lookup that IntentPlanCoroutine reads a plan's id with. */
    val getTodosUseCase get() = getPlanWithID
    val getPlanUseCase get() = getAllFilesUseCase
    val getProjectListUseCase get() = getAllPlansUseCase
    val getSecureUseCase get() = getAllAIChatsUseCase
    /** The projects as a result stream (ProjectsFlowLambda). */
    val projectRepository get() = getAllProjectsUseCase
    /** Play Integrity's verdict on this install (AppIntegrityApiSuspendLambda); its stand-in refuses. */
    val getPreferenceUseCase: IntegrityRepository by lazy {
        // Created on the first read and reused after that. The Play Integrity manager is built
        // from the application context.
        IntegrityRepositoryImpl(IntegrityManagerFactory.create(app))
    }
    /** The server that checks the integrity token. */
    val getAdsUseCase get() = IntegrityServer(userRepository.repository)
    /** The server's check of the app's signature (AppIntegrityUseCaseSuspendLambda). */
    val getAccountUseCase get() = AccountIntegrityUseCase(SignatureCheckRepository(userRepository.repository))
    /** Play's update information (updateAppInfo). */
    val getDraftUseCase get() = AppUpdateCheck(AppUpdateSource(appUpdateManager))
    /** Reloads the project list after a check has run. */
    fun refreshAll() = reloadProjectList()
    /** The to-do lookup an import reloads each stored to-do with (ImportTodoCoroutine). */
    val getSettingsUseCase get() = getAllTodoUseCase
    // Serializes imports: startImport runs the import use case inside this lock, so a second
    // import waits until the first leaves it. pendingSignal exposes the same lock.
    private val mutex = Mutex()
    val pendingSignal: Mutex get() = mutex
    // The application context lives as long as the process, so storing it here keeps no screen
    // alive.
    @JvmField val context: BaseApplication = app
    /** The screen's storage-permission launcher, which RequestPermissionsJob uses below Android 11. */
    lateinit var permissionLauncher: androidx.activity.result.ActivityResultLauncher<String>
    val application: BaseApplication get() = app


    // Reads the navigation arguments, records them, then starts one coroutine per data source. A
    // missing key gives null and skips its branch.
    init {
        val fcsFileParam = savedStateHandle.get<FCSFile>("fcsFileData")
        val fileNameParam = savedStateHandle.get<String>("fcsFileName")
        val uriParam = savedStateHandle.get<Uri>("uri")
        val errorParam = savedStateHandle.get<String>("error")
        val projectID = savedStateHandle.get<String>("projectID")
        val aiChatID = savedStateHandle.get<String>("aiChatID")
        val planID = savedStateHandle.get<String>("planID")
        val uriListStart = savedStateHandle.get<ArrayList<Files>>("uriListSaveProjects")
        val startActionType = savedStateHandle.get<String>("actionType")


        // The start action is recorded together with a flag, and OnStartActionHandled clears both.
        if (startActionType != null) {
            _state.value = _state.value.copy(
                startActionType = startActionType,
                startActionSignal = true
            )
        }

        // toInt runs before launch, so a malformed id throws during construction, not inside the
        // coroutine. The same holds for the plan and AI chat ids below.
        if (projectID != null) {
            val projectIdInt = projectID.toInt()
            viewModelScope.launch(Dispatchers.IO) {
                readProjectWithId(projectIdInt)
            }
        }
        if (planID != null) {
            val planIdInt = planID.toInt()
            viewModelScope.launch(Dispatchers.IO) {
                readPlanWithId(planIdInt)
            }
        }
        if (aiChatID != null) {
            val aiChatIdInt = aiChatID.toInt()
            viewModelScope.launch(Dispatchers.IO) {
                readAIChatWithId(aiChatIdInt)
            }
        }
        // Each collector gets its own coroutine because collect suspends for as long as its flow
        // emits, so one slow or endless flow cannot hold back the others.
        viewModelScope.launch(Dispatchers.IO) {
            observeNetwork()
        }
        viewModelScope.launch(Dispatchers.IO) {
            observeProjects()
        }
        // This runs synchronously on the constructing thread, and it throws when the signature
        // cannot be read.
        getAppSignature()
        // viewModelScope defaults to the main dispatcher, so the to-do collector runs there,
        // unlike the others.
        viewModelScope.launch {
            observeTodos()
        }
        viewModelScope.launch(Dispatchers.IO) {
            observeImportProgress()
        }
        viewModelScope.launch(Dispatchers.IO) {
            observeNotes()
        }
        viewModelScope.launch(Dispatchers.IO) {
            observePlans()
        }
        viewModelScope.launch(Dispatchers.IO) {
            observeFiles()
        }
        // Only registers a success listener, so a main-thread launch is enough here.
        viewModelScope.launch(Dispatchers.Main) {
            checkAppUpdate()
        }
        viewModelScope.launch(Dispatchers.IO) {
            observeAIChats()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // These helpers receive this view model and read the dependencies they need through
            // its renamed getters.
            ProjectBlockerAllFlowLambda(this@ProjectListViewModel)()
        }
        viewModelScope.launch(Dispatchers.IO) {
            LanreLixAllFlowLambda(this@ProjectListViewModel)()
        }
        viewModelScope.launch(Dispatchers.IO) {
            FcsAllUuidCoroutine(this@ProjectListViewModel)()
        }
        // hiltViewModel() builds this inside the first composition's snapshot, whose writes the IO observers'
        // global writes displace, so the opened file's (or error's) dialog state is set on the main thread after it
        viewModelScope.launch(Dispatchers.Main) {
        if (fcsFileParam != null) {

            // The version's dots are stripped and the digits compared as one number, so "5.1.1"
            // becomes 511 and is accepted while "5.2.0" becomes 520 and takes the newer-file
            // branch. A version with anything besides digits and dots makes toInt throw here,
            // in this coroutine
            if (fcsFileParam.version.replace(
                    ".",
                    ""
                ).toInt() <= 511
            ) {
                // When the file leaves out the free flag it counts as free, and a missing price
                // counts as 0. A missing name or Uri becomes empty. importFileNewUpdateOld false
                // lets the file be imported.
                _state.value = _state.value.copy(
                    importSignal = true,
                    importFileVersionName = fcsFileParam.version,
                    importFileFreeSignal = fcsFileParam.free ?: true,
                    importFilePricing = fcsFileParam.pricing ?: 0L,
                    importFileUserID = fcsFileParam.owner,
                    importFileName = fileNameParam ?: "",
                    importUriSingle = uriParam ?: Uri.EMPTY,
                    fcsFileSingle = fcsFileParam,
                    importFileNewUpdateOld = false,
                    importMethod = "device"
                )
            } else {
                // For a file that is too new, the Uri and the parsed file are cleared, so the
                // dialog shows only the update message and offers nothing to import.
                _state.value = _state.value.copy(
                    importSignal = true,
                    importFileVersionName = fcsFileParam.version,
                    importFileName = "$fileNameParam - ${app.getString(R.string.update_imported_file)}",
                    importUriSingle = Uri.EMPTY,
                    fcsFileSingle = null,
                    importFileNewUpdateOld = true,
                    importMethod = "device"
                )
            }
        }
        // This is written after the file branch in the same coroutine. When both arguments exist,
        // the error's values overwrite the fields the two share, and the file's Uri is left in
        // place.
        if (errorParam != null) {

            _state.value = _state.value.copy(
                importSignal = true,
                importFileVersionName = "",
                importFileName = errorParam,
                fcsFileSingle = null,
                importFileNewUpdateOld = true
            )

        }
        }
        // Only a non-empty list marks files for later deletion; an empty list leaves state
        // untouched and also skips the cleanup below
        // Set on the main thread after the first composition, as the opened file's state above is
        viewModelScope.launch(Dispatchers.Main) {
        if (uriListStart != null) {
            if (uriListStart.isNotEmpty()) {
                _state.value = _state.value.copy(
                    fileListSaveToProjects = uriListStart,
                    saveToProjectsSignal = true
                )
            }
        }
        }

        // loadSharedFiles reads preferences and deletes files, so it runs on an IO thread.
        if (uriListStart == null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadSharedFiles()
            }
        }
    }


    // A shortcut's project is opened (IntentTodoCoroutine). The observers below collect: each
    // emission replaces the last
    private suspend fun readProjectWithId(projectID: Int) {
        IntentTodoCoroutine(this, projectID)()
    }

    // Opens the plan whose id came from navigation. It suspends until IntentPlanCoroutine
    // finishes, and init runs it on IO.
    private suspend fun readPlanWithId(planID: Int) {
        IntentPlanCoroutine(this, planID)()
    }

    // Opens the AI chat whose id came from navigation, in the same way as the plan above.
    private suspend fun readAIChatWithId(aiChatID: Int) {
        IntentAiChatCoroutine(this, aiChatID)()
    }

    // Suspends while ObserveNetworkStatusJob listens to the network monitor, and init gives it its
    // own IO coroutine.
    private suspend fun observeNetwork() {
        ObserveNetworkStatusJob(this)()
    }

    /** The connectivity source that ObserveNetworkStatusJob collects. */
    val getUserUseCase get() = networkMonitor

    /** The subscription status that SubscriptionsLoader reads. */
    val getSyncUseCase get() = billingRepository

    /** Called on each connectivity change before networkStatus is written; the jobs launched once online do the work. */
    fun onNetworkStatusChanged() = Unit

    /** The sign-in state heard by ListenAuthJob: a signed-in user is loaded, a signed-out one cleared (ListenAuthEffect). */
    fun setLoadingFlag(isAuthenticated: Boolean) {
        // invokeSuspend is called directly on the caller's thread, with Unit as the result and
        // null as the completion.
        ListenAuthEffect(this, null, isAuthenticated).invokeSuspend(Unit)
    }

    private suspend fun observeProjects() {
        ProjectsFlowLambda(this)()
    }

    private suspend fun observeTodos() {
        getAllTodoUseCase().collect { todos ->
            updateState { it.copy(todos = todos) }
        }
    }

    // Import progress is the ratio of imported items to all items of the file
    private suspend fun observeImportProgress() {
        // combine emits whenever either counter changes. A total of 0 (no import running) gives 0
        // instead of dividing by zero, and 3 imported of 6 gives 0.5.
        trigger.combine(localSignal) { imported, total ->
            if (total > 0) imported.toFloat() / total else 0f
        }.collect { progress ->
            updateState { it.copy(percentageFloat = progress) }
        }
    }

    private suspend fun observeNotes() {
        // Each emitted note list replaces state.notes on the main thread.
        getAllNotesUseCase().collect { notes ->
            updateState { it.copy(notes = notes) }
        }
    }

    private suspend fun observePlans() {
        // Each emitted plan list replaces state.plans on the main thread.
        getAllPlansUseCase().collect { plans ->
            updateState { it.copy(plans = plans) }
        }
    }

    private suspend fun observeFiles() {
        // Each emitted file list replaces state.files on the main thread.
        getAllFilesUseCase().collect { files ->
            updateState { it.copy(files = files) }
        }
    }

    private fun checkAppUpdate() {
        // The listener copies state.value when it fires, not when it is registered, so changes
        // made in between are kept. No failure listener is added, so a failed request writes
        // nothing.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            setGlobalState(state.value.copy(appUpdateInfo = info))
        }
    }

    private suspend fun observeAIChats() {
        // Each emitted AI chat list replaces state.aiChats on the main thread.
        getAllAIChatsUseCase().collect { aiChats ->
            updateState { it.copy(aiChats = aiChats) }
        }
    }

    // Deletes the paths stored under file_uri_list, then removes that key so they are not tried
    // again. An empty or missing set leaves the preferences as they are.
    private fun loadSharedFiles() {
        val preferences = app.getSharedPreferences("file_delete_preferences", Context.MODE_PRIVATE)
        val savedPaths = preferences.getStringSet("file_uri_list", emptySet()).orEmpty()
        if (savedPaths.isNotEmpty()) {
            deleteFiles(savedPaths.toList())
            preferences.edit().remove("file_uri_list").apply()
        }
    }

    // Null paths and paths that do not exist are skipped, and a false result from delete is
    // ignored. The try wraps the whole loop, so an exception stops the remaining paths from being
    // deleted.
    internal fun deleteFiles(paths: List<String?>) {
        try {
            for (path in paths) {
                val file = if (path != null) File(path) else null
                if (file != null && file.exists()) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Runs fetchSecure on IO and yields the result's data. Callers await it and treat null as no
    // key.
    internal fun getPerformSecureAsync(): Deferred<PerformSecure?> {
        return viewModelScope.async(Dispatchers.IO) {
            getPerformSecureUseCase.fetchSecure().data
        }
    }

    // Inserts the project and returns its new id, or null when it could not be stored
    private suspend fun insertProjectAndGetId(project: Project): Int? {
        // The use case returns the id as text, and toIntOrNull turns it into a number: "42" gives
        // 42 and "abc" gives null. The when has no else branch, so Success, Error and Loading
        // cover every Resource.
        return when (val result = createProjectUseCase.insertProject(project)) {
            is Resource.Success -> result.data?.toIntOrNull()
            is Resource.Error, is Resource.Loading -> null
        }
    }

    // The same insert, returning the id as a Long. Missing data or non-numeric text gives null.
    suspend fun saveProject(project: Project): Long? =
        createProjectUseCase.insertProject(project).data?.toLongOrNull()

    // Takes only the first emission of the projects flow, then clears the isLoading flag that
    // reloadProjectList raised.
    private fun reloadProjects() {
        viewModelScope.launch(Dispatchers.IO) {
            val projects = getAllProjectsUseCase().first()
            updateState { it.copy(projectListLive = projects, isLoading = false) }
        }
    }

    // Null means a new empty project with zeroed counters and a (0, 0, 0) color, inserted with
    // createProjectUseCase. An existing project goes through updateProjectUseCase instead. Neither
    // result is checked.
    private suspend fun upsertProject(project: Project?) {
        if (project == null) {
            insertProjectAndGetId(Project("", false, false, false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 0, 0), category = null, todoListTableName = null, timeStamp = 0L))
        } else {
            updateProjectUseCase.insertProject(project)
        }
    }


    fun openProject(
        project: Project
    ) {
        // The project is stored before openProjectSignal is raised, so the store has finished by
        // the time the state opens the project. The state write happens on the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            updateProjectUseCase.insertProject(project)
            setGlobalState(
                state.value.copy(
                    projectLive = project,
                    openProjectSignal = true
                )
            )
        }

    }

    // requestSignal follows importSignal, so opening or closing the import dialog also sets or
    // clears the request flag.
    fun setImportSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                requestSignal = boolean,
                importSignal = boolean
            )

            setGlobalState(newState)
        }
    }


    fun setTodoIntentSignal(
        boolean: Boolean
    ) {
        // The write happens on an IO thread through setGlobalState, unlike the main-thread setters
        // around it.
        viewModelScope.launch(Dispatchers.IO) {
            val newState = state.value.copy(
                intentStartSignal = boolean
            )

            setGlobalState(newState)

        }
    }


    // The color is stored as moveColor. The UiEvent path writes intentMoveColor instead.
    fun setProjectMoveColor(
        changedColor: RandomColor
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                moveColor = changedColor
            )

            setGlobalState(newState)
        }
    }

    // Keeps an edited copy in projectLiveTemporary, leaving projectLive as it is until the project
    // is opened or saved.
    fun updateProjectSingle(
        project: Project
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val newState = state.value.copy(
                projectLiveTemporary = project
            )

            setGlobalState(newState)
        }
    }

    fun setEditSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                editSignal = boolean
            )

            setGlobalState(newState)

        }
    }

    fun setEnterPasswordSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                enterPasswordSignal = boolean
            )

            setGlobalState(newState)
        }
    }

    // Opening or closing export empties every per-kind export list, clears the kind flags and the
    // file name, and sets exportAllSignal to true either way.
    fun setExportSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                exportSignal = boolean,
                requestSignal = boolean,
                exportTodoList = emptyList(),
                exportTodoSignal = false,
                exportNoteList = emptyList(),
                exportNoteSignal = false,
                exportPlanList = emptyList(),
                exportPlanSignal = false,
                exportFilesList = emptyList(),
                exportAIChatSignal = false,
                exportAIChatList = emptyList(),
                exportFileName = "",
                exportEditableSignal = false,
                exportAllSignal = true
            )

            setGlobalState(newState)

        }
    }

    fun setExportTodosSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                exportTodoSignal = boolean
            )

            setGlobalState(newState)

        }
    }

    fun setExportNotesSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                exportNoteSignal = boolean
            )

            setGlobalState(newState)

        }
    }

    fun setExportPlansSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                exportPlanSignal = boolean
            )

            setGlobalState(newState)

        }
    }

    fun setExportFilesSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                exportFilesSignal = boolean
            )

            setGlobalState(newState)

        }
    }

    fun setExportAiChatsSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                exportAIChatSignal = boolean
            )

            setGlobalState(newState)

        }
    }

    fun setExportEditableSignal(
        boolean: Boolean
    ) {
        viewModelScope.launch {
            val newState = state.value.copy(
                exportEditableSignal = boolean
            )

            setGlobalState(newState)

        }
    }

    // Only raises isExporting. The export itself starts in exportProject.
    fun exportFile() {
        viewModelScope.launch {
            setGlobalState(state.value.copy(isExporting = true))
        }
    }

    // Reads the installed versionName, falling back to "1.0" when the package lookup fails or
    // returns no name. It stores the price, then runs ExportProjectRunner on IO with the project's
    // signature and the current time.
    fun exportProject(
        project: Project,
        fileName: String,
        password: String,
        pricing: Long
    ) {
        var appVersion = "1.0"
        try {
            val packageInfo: PackageInfo? = app.packageManager.getPackageInfo(app.packageName, 0)
            packageInfo?.versionName?.let { appVersion = it }
        } catch (_: PackageManager.NameNotFoundException) {
        }
        // The written file's path (or the error text) lands in exportFilePath once the runner ends
        val exception = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = "" }
        // The price is written synchronously, so it is already in the state when the runner
        // starts.
        setGlobalState(state.value.copy(exportPricing = pricing))
        viewModelScope.launch(Dispatchers.IO) {
            // currentTimeMillis / 1000 gives whole seconds: 12345 ms becomes 12.
            ExportProjectRunner(this@ProjectListViewModel, project, project.signature, fileName, appVersion, System.currentTimeMillis() / 1000, exception).run()
        }
    }

    /** Copies the exported project file (exportFilePath) to [uri], the document the user chose to save it as. */
    fun saveExportedFile(uri: Uri) {
        // The path is read before launch, so a later change to exportFilePath does not affect this
        // copy. When openOutputStream returns null, nothing is written.
        val path = state.value.exportFilePath
        viewModelScope.launch(Dispatchers.IO) {
            File(path).inputStream().use { input -> app.contentResolver.openOutputStream(uri)?.use { input.copyTo(it) } }
        }
    }

    // Cancels the previous import before launching. The mutex still makes the new one wait until
    // the cancelled one has left the lock.
    fun startImport(fcsFile: FCSFile, uri: Uri) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock {
                importProjectUseCase(fcsFile, uri)
            }
        }
    }

    // Replaces any running import but does not take the mutex, unlike startImport.
    fun importFileFromUri(context: Context, uri: Uri) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            importFileUseCase(context, uri)
        }
    }

    // Cancels the running import at once. A main-thread coroutine then clears every import flag
    // and file detail and zeroes both counters, so the progress shows 0.
    fun cancelImport() {
        loadJob?.cancel()
        viewModelScope.launch {
            val newState = state.value.copy(
                importingTodos = false,
                importingNotes = false,
                importingPlans = false,
                importingFiles = false,
                importingAIChats = false,
                importSignal = false,
                loadImport = false,
                importFileNoEmpty = false,
                importFileVersionName = "",
                importFileName = "",
                importUriSingle = Uri.EMPTY,
                importFile = false,
                fcsFileSingle = null,
                importFileNewUpdateOld = false
            )

            setGlobalState(newState)
            trigger.value = 0
            localSignal.value = 0
        }
    }

    fun settingsIntent(
        startIntent: Boolean
    ) {
        // Written synchronously on the calling thread, with no coroutine.
        val newState = state.value.copy(
            settingsIntentStart = startIntent
        )

        setGlobalState(newState)
    }

    // isLoading is raised first, and reloadProjects clears it once it has fetched the list on IO.
    fun reloadProjectList() {
        viewModelScope.launch {
            setGlobalState(state.value.copy(isLoading = true))
            reloadProjects()
        }
    }

    fun setDeleteSignal(signal: Boolean) {
        viewModelScope.launch {
            setGlobalState(state.value.copy(deleteSignal = signal))
        }
    }

    // Records the plan to open by id and name. The write happens on an IO thread.
    fun openPlanById(id: Int, name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setGlobalState(state.value.copy(openPlanId = id, openPlanName = name))
        }
    }

    fun changeImportUri(uri: Uri) {
        viewModelScope.launch {
            val newState = state.value.copy(
                importUriSingle = uri
            )

            setGlobalState(newState)
        }
    }


    // Replaces the whole state on whatever thread calls it. Callers build the new value from
    // state.value themselves.
    private fun setGlobalState(state: ProjectState) {
        _state.value = state
    }

    /** The list observers, the import progress and the project reload run on IO threads; each copies the state on the main thread, where the screen's own changes are made, so none drops another's change. */
    private suspend fun updateState(change: (ProjectState) -> ProjectState) = withContext(Dispatchers.Main) { _state.value = change(_state.value) }


    // File Import Fonksiyonları
    fun startImportFromFileManager(uri: Uri) {
        // Reads the file the same way getImportFileInfo does, but without its name and version
        // checks, and a failure leaves the state untouched. A readable file goes to onAction on
        // the main thread, which starts the import.
        viewModelScope.launch(Dispatchers.IO) {

            val key = getPerformSecureAsync().await()

            if (key != null) {

                // Base64.DEFAULT is the same flag as the 0 used in getImportFileInfo.
                val decodedKey = Base64.decode(key.secureKey, Base64.DEFAULT)

                val fcsFileReader = FcsFileReader()

                val fcsFile = fcsFileReader.readFcsFile(decodedKey, app, uri)

                if (fcsFile != null) {
                    withContext(Dispatchers.Main) {
                        onAction(
                            ProjectAction.OnFileManagerStart(
                                fcsFile = fcsFile, uri = uri
                            )
                        )
                    }

                }
            }
        }

    }


    fun requestAppUpdate(
        activity: Activity,
        info: AppUpdateInfo
    ) {
        // IMMEDIATE is Play's full-screen update flow. It is started from the given activity with
        // the info that checkAppUpdate stored.
        appUpdateManager.startUpdateFlow(
            info,
            activity,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        )
    }

    // Hashes the app's signing certificate with SHA-1 and stores it as colon-separated uppercase
    // hex. On API 28 and later, apkContentsSigners is used when there are several signers and the
    // signing history otherwise; older versions read the signatures field. Any failure is rethrown
    // on the caller's thread as a RuntimeException.
    fun getAppSignature() {
        val context: Context = app
        val packageName = context.packageName
        val packageManager = context.packageManager

        val signatureString = try {
            // API 28 (Android 9.0) ve üzeri için PackageManager sürümü
            val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signingInfo = packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo ?: throw RuntimeException("Signing info is null")

                val signatures = if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }

                // SHA-1 özeti hesapla
                val messageDigest = MessageDigest.getInstance("SHA-1")
                // In the signing history the current certificate comes last, so lastOrNull picks
                // it. An empty or null array leaves the digest with no input.
                signatures?.lastOrNull()?.let { messageDigest.update(it.toByteArray()) }
                messageDigest.digest()

            } else { // Eski sürümler için PackageManager
                val signatures = packageManager.getPackageInfo(
                    packageName, PackageManager.GET_SIGNATURES
                ).signatures

                val messageDigest = MessageDigest.getInstance("SHA-1")
                // The same last-certificate rule applies to the older signatures array.
                signatures?.lastOrNull()?.let { messageDigest.update(it.toByteArray()) }
                messageDigest.digest()
            }

            // %02X pads each byte to two uppercase hex digits and prints a negative byte unsigned,
            // so bytes 0x0A and -1 give "0A:FF".
            signature.joinToString(":") { "%02X".format(it) } // Hexadecimal formatına çevir
        } catch (e: Exception) {
            throw RuntimeException("Failed to get application signature", e)
        }

        // Only the state write is deferred to the main thread. The hash has already been computed
        // synchronously above.
        viewModelScope.launch(Dispatchers.Main) {
            setGlobalState(
                state.value.copy(
                    appSignature = signatureString
                )
            )
        }
    }


    // Dispatches each ProjectAction. Most branches forward to a setter that copies the state in a
    // coroutine, and the rest write the state synchronously here.
    fun onAction(action: ProjectAction) {
        when (action) {
            is ProjectAction.OnAddProject -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Null asks upsertProject to insert a new empty project.
                    upsertProject(null)
                }
            }
            is ProjectAction.OnOpenProject -> {
                openProject(action.project)
            }
            is ProjectAction.OnSaveProject -> {
                val project = action.project
                viewModelScope.launch(Dispatchers.IO) {
                    upsertProject(project)
                }
            }
            is ProjectAction.OnUpdateProjectSingle -> {
                updateProjectSingle(action.project)
            }
            is ProjectAction.OnMoveColorChange -> {
                setProjectMoveColor(action.color)
            }
            is ProjectAction.OnDeleteSignal -> {
                setDeleteSignal(action.signal)
            }
            is ProjectAction.OnEditProject -> {
                setEditSignal(action.signal)
            }
            is ProjectAction.OnEnterPassword -> {
                setEnterPasswordSignal(action.signal)
            }
            is ProjectAction.OnExportProject -> {
                setExportSignal(action.signal)
            }
            is ProjectAction.OnExportTodos -> {
                setExportTodosSignal(action.signal)
            }
            is ProjectAction.OnExportNotes -> {
                setExportNotesSignal(action.signal)
            }
            is ProjectAction.OnExportFiles -> {
                setExportFilesSignal(action.signal)
            }
            is ProjectAction.OnExportPlans -> {
                setExportPlansSignal(action.signal)
            }
            is ProjectAction.OnExportAIChats -> {
                setExportAiChatsSignal(action.signal)
            }
            is ProjectAction.OnExportFile -> {
                exportFile()
            }
            is ProjectAction.OnExportEditable -> {
                setExportEditableSignal(action.signal)
            }
            is ProjectAction.OnImportSignal -> setImportSignal(
                boolean = action.signal
            )
            is ProjectAction.OnOpenPlan -> {
                openPlanById(action.id, action.name)
            }
            is ProjectAction.OnCancelImport -> {
                cancelImport()
            }
            is ProjectAction.OnTodoIntentHandled -> {
                setTodoIntentSignal(false)
            }
            is ProjectAction.OnRefresh -> {
                reloadProjectList()
            }
            is ProjectAction.OnSettingsIntentHandled -> {
                settingsIntent(false)
            }
            is ProjectAction.OnStartExporting -> {
                exportProject(action.project, action.fileName, action.password, action.pricing)
            }
            is ProjectAction.OnFileManagerStart -> {
                // The file and Uri come from the action, not from the state.
                startImport(action.fcsFile, action.uri)
            }
            is ProjectAction.OnImportFromUri -> {
                importFileFromUri(action.context, action.uri)
            }
            is ProjectAction.OnChangeImportUri -> {
                changeImportUri(action.uri)
            }
            is ProjectAction.OnScoreChange -> {
                setGlobalState(
                    state.value.copy(
                        scoreSignal = action.signal,
                        scoreSaved = action.saved,
                        scoreName = action.name
                    )
                )
            }
            is ProjectAction.OnSortMenuChange -> {
                setGlobalState(state.value.copy(sortMenuExpanded = action.expanded))
            }
            is ProjectAction.OnImportFileManagerStart -> {
                startImportFromFileManager(action.uri)
            }
            is ProjectAction.OnImportSourceChange -> {
                setGlobalState(state.value.copy(importMethod = action.source))
            }
            is ProjectAction.OnSelectionModeChange -> {
                val enabled = action.enabled
                // Leaving selection mode also returns the list to "normal" mode, while entering it
                // keeps the current list mode. requestSignal follows the selection flag.
                setGlobalState(
                    state.value.copy(
                        selectionMode = enabled,
                        requestSignal = enabled,
                        listMode = if (!enabled) "normal" else state.value.listMode
                    )
                )
            }
            is ProjectAction.OnRequestAppUpdate -> {
                requestAppUpdate(action.activity, action.info)
            }
            is ProjectAction.OnDismissRequest -> {
                setGlobalState(state.value.copy(requestSignal = false))
            }
            is ProjectAction.OnImportInfoChange -> {
                setGlobalState(state.value.copy(importInfoSignal = action.signal))
            }
            is ProjectAction.OnProjectMenuChange -> {
                setGlobalState(state.value.copy(projectMenuExpanded = action.expanded))
            }
            is ProjectAction.OnExportOptionsChange -> {
                setGlobalState(state.value.copy(exportOptionsExpanded = action.expanded))
            }
            is ProjectAction.OnDismissExportWarning -> {
                setGlobalState(state.value.copy(exportWarningSignal = false))
            }
            is ProjectAction.OnProgressChange -> {
                setGlobalState(state.value.copy(percentageFloat = action.progress))
            }
            is ProjectAction.OnClearSharedFiles -> {
                // Clears the shared files from the state and drops the stored deletion list, so
                // loadSharedFiles will not delete those paths on a later start.
                setGlobalState(
                    state.value.copy(
                        fileListSaveToProjects = emptyList(),
                        saveToProjectsSignal = false
                    )
                )
                val context: Context = app
                context.getSharedPreferences("file_delete_preferences", Context.MODE_PRIVATE)
                    .edit().remove("file_uri_list").apply()
            }
            is ProjectAction.OnSaveSharedFiles -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The state is read on the IO thread when the coroutine starts. Each file and
                    // its thumbnail are deleted only while saveToProjectsSignal is on, and the
                    // clearing step then runs on the main thread either way.
                    if (state.value.saveToProjectsSignal) {
                        state.value.fileListSaveToProjects.forEach { files: Files ->
                            deleteFiles(listOf(files.filesURI, files.thumbnailURI))
                        }
                    }
                    withContext(Dispatchers.Main) {
                        onAction(ProjectAction.OnClearSharedFiles)
                    }
                }
            }
            is ProjectAction.OnDeleteItems -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Deletion runs on IO. The collectors pick up the changed lists, and nothing
                    // is written to the state here.
                    deleteItemsUseCase(action.items)
                }
            }
            is ProjectAction.OnUploadSignal -> {
                setGlobalState(state.value.copy(uploadSignal = action.signal))
            }
            is ProjectAction.OnExportSummaryChange -> {
                setGlobalState(state.value.copy(exportSummarySignal = action.signal))
            }
            is ProjectAction.OnExportConfirmChange -> {
                setGlobalState(state.value.copy(exportConfirmSignal = action.signal))
            }
            is ProjectAction.OnStartActionHandled -> {
                setGlobalState(
                    state.value.copy(
                        startActionType = "",
                        startActionSignal = false
                    )
                )
            }
            is ProjectAction.OnListModeChange -> {
                setGlobalState(state.value.copy(listMode = action.mode))
            }
            is ProjectAction.OnInvisibleSignal -> {
                setGlobalState(state.value.copy(invisibleSignal = action.signal))
            }
            is ProjectAction.OnToastText -> {
                setGlobalState(state.value.copy(toastText = action.text))
            }
        }
    }

    // Reads current once, and each branch copies that snapshot on the calling thread. Branches
    // that launch a coroutine run their work later.
    fun onEvent(event: UiEvent) {
        val current = _state.value
        when (event) {
            is UiEvent.Insert -> insertProject(event.project)
            is UiEvent.Update -> viewModelScope.launch(Dispatchers.IO) {
                updateProjectUseCase.insertProject(event.project)
            }
            is UiEvent.UpdateProjectSingle -> _state.value = current.copy(projectLive = event.project)
            is UiEvent.UpdateProjectMoveColor -> _state.value = current.copy(intentMoveColor = event.color)
            is UiEvent.EditSignal -> _state.value = current.copy(editSignal = event.signal)
            is UiEvent.EnterPasswordSignal -> _state.value = current.copy(enterPasswordSignal = event.signal)
            is UiEvent.UpdateSignal -> _state.value = current.copy(updateSignal = event.signal)
            is UiEvent.HangingSignal -> _state.value = current.copy(hangingSignal = event.signal)
            is UiEvent.InterstitialAdSignal2 -> _state.value = current.copy(interstitialAdSignal2 = event.signal)
            is UiEvent.InsufficientFCoinDialogSignal ->
                _state.value = current.copy(insufficientFCoinDialogSignal = event.signal)
            is UiEvent.SearchSignal -> _state.value = current.copy(searchSignal = event.signal)
            is UiEvent.SearchText -> _state.value = current.copy(searchText = event.text)
            is UiEvent.CollectTopBarPadding -> _state.value = current.copy(topBarPadding = event.height)
            is UiEvent.IntentTodoSignalChange -> _state.value = current.copy(intentStartSignal = event.value != 0)
            is UiEvent.SubscriptionIntent -> _state.value =
                current.copy(intentSubscription = event.intent, backSubscriptionStatus = event.backStatus)
            is UiEvent.ChangeEmailVerification -> _state.value = current.copy(verificationCompletedStatus = true)
            is UiEvent.EncryptedSignal -> _state.value = current.copy(encryptedSignal = event.signal)
            is UiEvent.EncryptionSignal -> _state.value = current.copy(encryptionSignal = event.signal)
            is UiEvent.EncryptedMethodChange -> _state.value = current.copy(encryptedMethod = event.method)
            is UiEvent.OnlyProjectRandomPassword -> _state.value = current.copy(passwordOnlyRandom = event.random)
            is UiEvent.OnlyProjectPasswordWifiSignal -> _state.value = current.copy(passwordOnlyWifi = event.signal)
            is UiEvent.PasswordSignal -> _state.value = current.copy(passwordSignal = event.signal)
            is UiEvent.RandomPasswordSignal -> _state.value = current.copy(randomPasswordEnabled = event.signal)
            is UiEvent.UsbKeySignal -> _state.value = current.copy(usbKeySignal = event.signal)
            is UiEvent.OptionsDialogSignal -> _state.value = current.copy(optionsDialogSignal = event.signal)
            is UiEvent.SettingsDialogSignal -> _state.value = current.copy(settingsDialogSignal = event.signal)
            is UiEvent.InfoDialogSignal -> _state.value = current.copy(infoDialogSignal = event.signal)
            is UiEvent.CreateProjectDialogSignal -> _state.value = current.copy(isCreateProjectDialogOpen = event.signal)
            is UiEvent.CreateFolderDialogSignal -> _state.value = current.copy(isCreateFolderDialogOpen = event.signal)
            is UiEvent.ExportSignal -> _state.value = current.copy(exportSignal = event.signal)
            is UiEvent.ExportTodosSignal -> _state.value = current.copy(exportTodoSignal = event.signal)
            is UiEvent.ExportFilesSignal -> _state.value = current.copy(exportFilesSignal = event.signal)
            is UiEvent.ExportPlansSignal -> _state.value = current.copy(exportPlanSignal = event.signal)
            is UiEvent.ExportAIChatsSignal -> _state.value = current.copy(exportAIChatSignal = event.signal)
            is UiEvent.ExportEditableSignal -> _state.value = current.copy(exportEditableSignal = event.signal)
            is UiEvent.ExportFreeSignal -> _state.value = current.copy(exportFreeSignal = event.signal)
            is UiEvent.StartExporting -> {
                // The signature is written into the project object itself before export, and the
                // password comes from the state rather than the event.
                event.project.signature = event.signature
                exportProject(event.project, event.fileName, current.exportPassword, event.fcoinPrice)
            }
            is UiEvent.ImportSignal -> _state.value = current.copy(importSignal = event.signal)
            is UiEvent.ImportMethodChange -> _state.value = current.copy(importMethod = event.method)
            is UiEvent.GetImportFileInfo -> getImportFileInfo(event.uri, event.context)
            is UiEvent.ImportFileManagerStart -> startImportFromFileManager(event.uri)
            is UiEvent.StartImporting -> startImport(event.fcsFile, event.uri)
            is UiEvent.InsertFCSUUID -> viewModelScope.launch(Dispatchers.IO) { deleteFile(event) }
            is UiEvent.TransferFCoin -> viewModelScope.launch(Dispatchers.IO) {
                // The transfer runs on IO with the user id and price taken from the event.
                TransferFCoinSuspendLambda(this@ProjectListViewModel, event.uid, event.price)()
            }
            is UiEvent.ResetFilesImportOut -> {
                _state.value = current.copy(fileListSaveToProjects = emptyList(), saveToProjectsSignal = false)
                app.getSharedPreferences("file_delete_preferences", Context.MODE_PRIVATE)
                    .edit().remove("file_uri_list").apply()
            }
            is UiEvent.DeleteFilesImportOut -> viewModelScope.launch(Dispatchers.IO) {
                // Uses the snapshot taken when the event arrived, then resets the state and
                // preferences through onEvent on the main thread.
                current.fileListSaveToProjects.forEach { deleteFiles(listOf(it.filesURI, it.thumbnailURI)) }
                withContext(Dispatchers.Main) { onEvent(UiEvent.ResetFilesImportOut) }
            }
            is UiEvent.StartUpdateFlow -> requestAppUpdate(event.activity, event.info)
        }
    }

    fun updateWidgets(context: Context) {
        // Each project's widget, if it has one, is flagged for a reload and its list asked to refresh.
        val widgets = context.getSharedPreferences("TodoWidgetPrefs", Context.MODE_PRIVATE)
        _state.value.projectListLive.forEach { project ->
            val widgetId = widgets.getInt("WidgetForProject_${project.id}", 0)
            // 0 is the default for a project with no stored widget id, so those projects are
            // skipped.
            if (widgetId != 0) {
                // The update flag, keyed by the widget id as text, is set before the data-changed
                // call.
                context.getSharedPreferences("TodoWidgetUpdateFlags", Context.MODE_PRIVATE).edit().putBoolean(widgetId.toString(), true).apply()
                AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(widgetId, R.id.lv_widget_todoItems)
            }
        }
        // Cleared after the loop, even when no project had a widget.
        _state.value = _state.value.copy(isWidgetUpdateNeeded = false)
    }

    fun onScrolledToTop() {
        _state.value = _state.value.copy(scrollToTop = false)
    }

    // Closes the subscription dialog and passes the current backSubscriptionStatus through
    // unchanged.
    fun closeSubscriptionDialog() = onEvent(UiEvent.SubscriptionIntent(false, _state.value.backSubscriptionStatus))

    fun setTopBarHeight(height: androidx.compose.ui.unit.Dp) = onEvent(UiEvent.CollectTopBarPadding(height))

    /** Signed out without having skipped the login (the splash's flag): back to the join screen. */
    fun checkUser(nav: androidx.navigation.NavController) {
        // The flag defaults to false, so a missing preference counts as not skipped.
        val skipped = app.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).getBoolean("has_skipped_login", false)
        if (com.google.firebase.auth.FirebaseAuth.getInstance().currentUser == null && !skipped) {
            nav.navigate("${ScreenViewState.JoinComposeView.key}?view=join&back=false") { launchSingleTop = true }
        }
    }

    /** An encrypted project shows nothing in the shade: notifications posted under its id are withdrawn. */
    fun updateNotifications(context: Context) {
        // Notifications are cancelled by the project id as text: id 7 gives "7".
        _state.value.projectListLive.filter { it.encrypted }.forEach { NotificationCanceller.cancel(context, it.id.toString()) }
        // Cleared after every encrypted project has been handled, even when there were none.
        _state.value = _state.value.copy(isNotificationUpdateNeeded = false)
    }

    /** The shared-file dialog's Yes: imports the chosen .fcs file; [owned] skips the FCoin payment (the user bought or made it). */
    fun onShareConfirm(context: Context, title: String, state: ProjectState, owned: Boolean) {
        // The state is wrapped in a new MutableState, so writes to that wrapper do not change
        // _state.
        OpenFcsFileAction(state.importUriSingle, mutableStateOf(state), context, this, owned).invoke()
    }

    /** The shared-file dialog's No: the chosen file is dropped. */
    fun onShareDismiss() = cancelImport()

    /** The shared-file dialog closed by back or a tap outside: the chosen file is dropped. */
    fun onShareCancel() = cancelImport()

    companion object {
        /**
         * Stores a read .fcs file as a new project with its items (ImportProjectUseCase) and returns
         * the new project's id, or null without a file; ImportProjectContinuation resumes it.
         */
        @JvmStatic
        suspend fun importProject(viewModel: ProjectListViewModel, fcsFile: FCSFile?): Any? =
            fcsFile?.let { viewModel.importProjectUseCase(it, viewModel.state.value.importUriSingle) }
    }
}
