package app.todo.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.ArchiveRepositoryHolder
import app.blocker2.FcsFileReader
import app.common.Resource
import app.plans.data2.PlanRepository
import app.project.fetch.GetProjectWithIDUseCase
import app.scheduler.api.DelegatingAdapter
import app.di3.BaseApplication
import app.files.FileManager
import app.files.upload.FileUploadUseCase
import app.notes.update.NoteUseCase
import app.usecase.chat.AiChatUseCase
import app.usecase.plan.UpdatePlanUseCase
import app.project.usecase3.ProjectInserter
import app.schedule.StoredSettings
import app.todo.domain.TodoRepositoryApi
import app.todo4.TodoListFlowInvoke
import app.todo6.InsertTodoUseCase
import app.todo7.UpdateTodoUseCase
import app.todolist.usecase.TodoUseCases
import app.ui5.CreationMethod
import app.aichat2.loadProjectAIChats
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref
import javax.inject.Inject

typealias TodoListUiState = TodoState

/**
 * State holder of the to-do tab of the project page: the to-do list, the project and its blocker,
 * the insert, move and AI creation flags. The coroutine bodies it starts stand in the files beside
 * it.
 */
@HiltViewModel
class TodoListViewModel @Inject constructor(
    @JvmField val appContext: BaseApplication,
    val insertTodoUseCase: InsertTodoUseCase,
    val cancelMove: UpdateTodoUseCase,
    val updateProjectUseCase: ProjectInserter,
    val refreshAfterCompletion: TodoUseCases,
    val fileManager: FileManager,
    val getProjectUseCase: NoteUseCase,
    val getProjectListUseCase: UpdatePlanUseCase,
    val userUseCase: AiChatUseCase,
    val todoUseCase: FileUploadUseCase,
    todoRepository: TodoRepositoryApi,
    savedStateHandle: SavedStateHandle,
    /** The note repository, for the notes of this project. */
    val todoUseCases: FcsFileReader,
    /** The project of this page by id. */
    val getProjectWithIdUseCase: GetProjectWithIDUseCase,
    /** The project list, for the move targets. */
    val analyticsUseCase: DelegatingAdapter,
    /** The plan repository, for the plans of this project. */
    val setMovePlansCheckBox: PlanRepository,
    /** The signed-in user's repository: sign-in state, profile and usage limit. */
    val userRepository: ArchiveRepositoryHolder,
    /** The streamed reader of an AI to-do list over the GPT API. */
    val todoItemParser: app.todo.parse.TodoItemParser,
    /** Whether the device is online; the sign-in listener starts on each online change. */
    private val networkMonitor: app.network.NetworkMonitor,
    /** The stored blocker of this project, and the use case that stores a fresh one. */
    val getProjectBlockModelFlowUseCase: app.blockmodel.GetProjectBlockModelFlowWithIDUseCase,
    val setCustomFormat: app.domain.blocker.notification.NotificationSettingsUseCase,
    /** The AI chats of this project, for the page's AI-chat tab. */
    val aiChatListUseCase: app.aichat2.AiChatListUseCase,
) : ViewModel() {

    @JvmField
    val _uiState: MutableState<TodoState> = mutableStateOf(
        TodoState(
            user = null, rules = null, todoListLive = emptyList(), blockAppList = emptyList(),
            blockWebList = emptyList(), projectRelatedNotesLive = emptyList(),
            projectRelatedPlansLive = emptyList(), projectRelatedFilesLive = emptyList(),
            projectRelatedAIChatsLive = emptyList(), moveProjectList = emptyList(),
            todoCreationMethod = CreationMethod.SelectOptions, moveProjectListIsEmpty = false,
            moveProjectListIsLoading = false, moveProjectSingle = null, moveNotesCheckBox = false,
            intentSubscription = false, intentTypeSubs = "", backSubscriptionStatus = false,
            intentSubscriptionType = "", intentPromptReadyStatus = false,
            insufficientFCoinDialogSignal = false, fCoinSpent = 0, fCoinSpentUI = 0,
            spentActive = false, intentFCoinMarket = false, verificationCompleted = false,
            movePlansCheckBox = false, moveFilesCheckBox = false, moveAIChatsCheckBox = false,
            hangingSignal = false, moveTodosCheckBox = false, isMoving = false,
            isMoveWindowDialog = false, maxTaskSize = 0, currentTaskSize = 0,
            isMovingCompleted = false, todoIsEmpty = false, notesIsEmpty = false,
            planIsEmpty = false, aiChatIsEmpty = false, appListIsEmpty = false,
            webListIsEmpty = false, pageChangerAdd = false, onResume = false, networkStatus = false,
            pageChangeIDAdd = "", isLoading = true, isLoadingWebPage = false, isErrorWebPage = false,
            isSuccesWebPage = false, isWebVideoSelected = false, isWebPageSelected = false,
            todoMediaItemSingle = null, error = "", succes = "", date = "", time = "",
            projectName = "", projectCategory = "", pagerID = "", isScrollingPager = false,
            reminderStatus = false, fromWidget = false, randomColor = RandomColor(0, 0, 0),
            editable = true, signature = null, projectDetails = false, projectDetailsSignal = false,
            topBarPadding = 0.dp, showUrl = false, goUrl = "",
            projectSingle = Project(
                "", false, false, false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0,
                colorRandom = null, category = null, todoListTableName = null, timeStamp = 0L
            ),
            todoSingleLive = Todo(
                todoName = "", todoDescription = null, done = false, show = true, trash = false,
                projectID = "", reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0,
                timeStamp = 0L
            ),
            blockProjectSingleLive = StoredSettings(
                "", "", false, false, false, false, null, null, null, false, null, null, null, null,
                false, false, null, null, 0L, null
            ),
            projectID = "", updateSignal = false, scrollSignal = false, editSignal = false,
            cloneSignal = false, createAILoading = false, createAILimitSignal = false,
            createAILimitInfo = "", createAICancel = false, createAIError = "",
            selectAIModel = "gpt-4.1-mini", gptAPIKey = "", geminiAPIKey = "",
            createAIErrorSignal = false, focusWindowSignal = false, reorderSignal = false,
            reorderItemID = null, updateActive = false, currentOpenFiles = null,
            currentOpenVideoTodo = null, interstitialAdSignal = false, addVideoTodoUriString = "",
            addVideoTodoUri = null, addImageTodoUriString = "", addImageTodoUri = null,
            updateMediaTodoSignal = false, isLoadingImportFile = false, secretKey = null
        ),
        ListFollowsDatabase
    )

    /**
     * A list that the to-do flow hands on is a change even when it equals the one shown: a tick or an
     * edit sets the shown to-do's fields before it is stored, so the stored list equals it, and the
     * rows and the header would keep what they drew.
     */
    private object ListFollowsDatabase : SnapshotMutationPolicy<TodoState> {
        override fun equivalent(a: TodoState, b: TodoState) = a.todoListLive === b.todoListLive && a == b
    }

    @JvmField
    val uiState: MutableState<TodoState> = _uiState

    @JvmField
    val mutableUiState: MutableState<TodoState> = _uiState

    /** Items moved or imported so far, and the number to move. */
    val focusCounter = MutableStateFlow(0)
    val pageCounter = MutableStateFlow(0)

    /** Serialise the collectors that write the to-do list, the project, its blocker and its items. */
    val mutex = Mutex()
    val dispatcherProvider = Mutex()
    val applicationMutexProvider = Mutex()
    val uiStateFlow = Mutex()

    /** The user repository under the name the limit check reads it by. */
    val fileUseCase: ArchiveRepositoryHolder get() = userRepository

    /** The user repository under the names the sign-in, user and rules loaders and the FCoin charge read it by. */
    val webPageUseCase: ArchiveRepositoryHolder get() = userRepository
    val deleteTodoUseCase: ArchiveRepositoryHolder get() = userRepository
    val createTodoUseCase: ArchiveRepositoryHolder get() = userRepository
    val fcoinCacheInteractor: ArchiveRepositoryHolder get() = userRepository

    /** The application, as the update coroutine names it. */
    val application: BaseApplication get() = appContext

    /** Stores an edited to-do; [updateTodo] also reschedules its alarm and recounts the project. */
    suspend fun update(todo: Todo): Resource<String> = cancelMove.update(todo)

    init {
        savedStateHandle.get<Project>("project")?.let { project ->
            update {
                it.copy(
                    projectSingle = project, projectID = project.id.toString(),
                    projectName = project.projectName ?: "", projectCategory = project.category ?: "",
                    editable = project.editable, randomColor = project.colorRandom ?: it.randomColor,
                    fromWidget = savedStateHandle.get<Boolean>("FROM_WIDGET") ?: false
                )
            }
            // The notes of the project: started undispatched, so that the Loading step of its flow
            // (which raises isLoading and never lowers it) reaches the main thread before any
            // to-do result, which lowers it.
            viewModelScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                NotesProjectLoader(this@TodoListViewModel, project.id.toString()).run()
            }
            viewModelScope.launch(Dispatchers.IO) { PlansProjectFetcher(this@TodoListViewModel, project.id.toString()).fetch() }
            viewModelScope.launch(Dispatchers.IO) { ProjectBlockFetcher(this@TodoListViewModel, project.id.toString()).fetch() }
            viewModelScope.launch(Dispatchers.IO) { loadProjectAIChats(aiChatListUseCase, project.id.toString()) }
            // The project as stored; on success it starts the collector of the move targets.
            project.id?.let { id -> viewModelScope.launch(Dispatchers.IO) { getProjectWithIdCoroutine(this@TodoListViewModel, id) } }
            viewModelScope.launch(Dispatchers.IO) {
                TodoListFlowInvoke(todoRepository, project.id.toString())().collect(TodoAllWithIdCollector(this@TodoListViewModel))
            }
        }
        viewModelScope.launch(Dispatchers.IO) { TaskProgressObserver(this@TodoListViewModel).run() }
        viewModelScope.launch(Dispatchers.IO) { FileManagerInvokeContinuation(this@TodoListViewModel).run() }
        // Online, the view model follows sign-in: a signed-in user is loaded, then the rules with the API keys.
        viewModelScope.launch(Dispatchers.IO) {
            var authJob: Job? = null
            networkMonitor.observeNetworkStatus().collect { online ->
                withContext(Dispatchers.Main) { update { it.copy(networkStatus = online) } }
                if (online) {
                    // The auth listener of an earlier online emission is cancelled first.
                    authJob?.cancel()
                    authJob = viewModelScope.launch(Dispatchers.IO) { AuthListener(this@TodoListViewModel).listen() }
                }
            }
        }
    }

    private fun update(block: (TodoState) -> TodoState) {
        _uiState.value = block(_uiState.value)
    }

    /** The screens send their actions to onEvent under these names too. */
    fun sendViewAction(action: TodoViewAction) = onEvent(action)
    fun onAction(action: TodoViewAction) = onEvent(action)
    fun sendAction(action: TodoViewAction) = onEvent(action)
    fun dispatch(action: TodoViewAction) = onEvent(action)
    fun send(action: TodoViewAction) = onEvent(action)
    fun aiRepository(action: TodoViewAction) = onEvent(action)
    fun changeFocusWindowStatus(action: TodoViewAction) = onEvent(action)
    fun moveSingleProject(project: Project) = onEvent(TodoViewAction.MoveSingleProject(project))

    /** A tap on a to-do: hands its reminder date and time and the to-do itself to the manual form, then opens it. */
    fun openTodoWithSignal(todo: Todo) {
        if (todo.reminderStatus) {
            onEvent(TodoViewAction.UpdateDate(todo.dateValue))
            onEvent(TodoViewAction.UpdateTime(todo.timeValue))
        }
        // The form edits a copy: the stored edit then reaches the list as a changed to-do, and its row redraws.
        onEvent(TodoViewAction.UpdateTodoSingleLive(todo.copy().also { it.id = todo.id }))
        onEvent(TodoViewAction.EditSignal(true))
        onEvent(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.ManualInput))
    }

    /** Back on the to-do method picker: stops an AI list being created and returns to the options. */
    fun cancelCreateAITodoList() {
        onEvent(TodoViewAction.CancelCreateAITodoList())
        onEvent(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.SelectOptions))
    }

    /** The picker's manual button: opens the manual to-do form. */
    fun selectManualTodoMethod() = onEvent(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.ManualInput))

    /**
     * The picker's AI button: opens the AI to-do form with the picker's state. The pay and limit
     * checks run when the list is generated, not here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun selectAITodoMethod(state: TodoListUiState, activity: android.app.Activity) =
        onEvent(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.AIInput))

    /** A prompt goes to the AI only when it holds more than white space. */
    fun isPromptValid(prompt: String) = prompt.isNotBlank()

    /** The AI to-do sheet's events: its model names stand for the models' ids. */
    fun onEvent(event: viewmodel.AITodoEvent) = onEvent(
        when (event) {
            is viewmodel.AITodoEvent.ChangeModel -> TodoViewAction.ChangeTodoCreationAIModel(
                when (event.model) {
                    "GPT 4.1" -> "gpt-4.1"
                    "Gemini 2.5 Flash" -> "gemini-2.5-flash-preview-05-20"
                    "Gemini 2.5 Pro" -> "gemini-2.5-pro-preview-06-05"
                    else -> "gpt-4.1-mini"
                }
            )
            is viewmodel.AITodoEvent.SendPrompt -> TodoViewAction.CreateRemoteTodoList(event.prompt)
            is viewmodel.AITodoEvent.NavigateTo -> TodoViewAction.ChangeTodoCreationMethod(event.destination)
        }
    )

    fun onEvent(event: TodoViewAction) {
        when (event) {
            is TodoViewAction.SubscriptionIntent -> update {
                it.copy(intentSubscription = event.status, intentSubscriptionType = event.type,
                    intentTypeSubs = event.intentType, backSubscriptionStatus = event.back)
            }
            is TodoViewAction.InsufficientFCoinDialogSignal -> update { it.copy(insufficientFCoinDialogSignal = event.signal) }
            is TodoViewAction.IsScrollingPager -> update { it.copy(isScrollingPager = event.isScrolling) }
            is TodoViewAction.ChangeWebVideoSignal -> update { it.copy(isWebVideoSelected = event.signal) }
            is TodoViewAction.FCoinMarketIntentClean -> update {
                it.copy(intentSubscription = false, intentSubscriptionType = "", intentTypeSubs = "",
                    backSubscriptionStatus = false, intentFCoinMarket = false)
            }
            is TodoViewAction.ProjectDetails -> update { it.copy(projectDetails = event.details) }
            is TodoViewAction.ProjectDetailsSignal -> update { it.copy(projectDetailsSignal = event.signal) }
            is TodoViewAction.OnResume -> update { it.copy(onResume = event.resume) }
            is TodoViewAction.UpdateTodoSingleLive -> update { it.copy(todoSingleLive = event.todo) }
            is TodoViewAction.UpdateDate -> update { it.copy(date = event.date, reminderStatus = event.date.isNotEmpty() || it.time.isNotEmpty()) }
            is TodoViewAction.UpdateTime -> update { it.copy(time = event.time, reminderStatus = event.time.isNotEmpty() || it.date.isNotEmpty()) }
            is TodoViewAction.ScrollSignal -> update { it.copy(scrollSignal = event.signal) }
            is TodoViewAction.ReorderSignal -> update { it.copy(reorderSignal = event.signal, reorderItemID = event.id) }
            is TodoViewAction.InterstitialAdSignal -> update { it.copy(interstitialAdSignal = event.signal) }
            is TodoViewAction.ChangePagerIDAdd -> update { it.copy(pageChangeIDAdd = event.pagerIDAdd, pageChangerAdd = event.pagerAddStatus) }
            is TodoViewAction.ChangePagerID -> update { it.copy(pagerID = event.pagerID) }
            is TodoViewAction.HeightChanged -> update { it.copy(headerHeight = event.height) }
            is TodoViewAction.ScrollToPagerID -> update { it.copy(targetPagerID = event.pagerID, scrollToPagerSignal = event.signal) }
            is TodoViewAction.HasAppendices -> update { it.copy(hasAppendices = event.has) }
            is TodoViewAction.UpdateText -> update { it.copy(goUrl = event.text) }
            is TodoViewAction.ShowTabMenu -> update { it.copy(showTabMenu = event.show) }
            is TodoViewAction.SelectIndex -> update { it.copy(todoCreationMethod = CreationMethod.entries[event.index]) }
            is TodoViewAction.UpdateDialogState -> update {
                it.copy(isMoveWindowDialog = event.isMoveWindowDialog, moveProjectSingle = event.moveProjectSingle)
            }
            is TodoViewAction.MoveAIChatsCheckBox -> update { it.copy(moveAIChatsCheckBox = event.status) }
            is TodoViewAction.MoveTodosCheckBox -> update { it.copy(moveTodosCheckBox = event.status) }
            is TodoViewAction.MovePlansCheckBox -> update { it.copy(movePlansCheckBox = event.status) }
            is TodoViewAction.MoveNotesCheckBox -> update { it.copy(moveNotesCheckBox = event.status) }
            is TodoViewAction.MoveFilesCheckBox -> MoveFilesCheckBoxCoroutine(this@TodoListViewModel, event.status, event.fileList).run()
            is TodoViewAction.MoveIsWindowDialog -> update { it.copy(isMoveWindowDialog = event.status) }
            is TodoViewAction.MoveCancel -> update {
                it.copy(isMoveWindowDialog = false, moveProjectSingle = null, moveTodosCheckBox = false,
                    moveNotesCheckBox = false, movePlansCheckBox = false, moveFilesCheckBox = false,
                    moveAIChatsCheckBox = false, isMoving = false, isMovingCompleted = false)
            }
            is TodoViewAction.MoveSingleProject -> update { it.copy(moveProjectSingle = event.project) }
            is TodoViewAction.StartingMove -> viewModelScope.launch(Dispatchers.IO) { startMove() }
            is TodoViewAction.MoveItem -> update {
                it.copy(todoListLive = it.todoListLive.toMutableList().apply { add(event.toIndex, removeAt(event.fromIndex)) })
            }
            is TodoViewAction.CollectTopBarPadding -> update { it.copy(topBarPadding = event.dp) }
            is TodoViewAction.AddTodoImageUriChange -> update { it.copy(addImageTodoUri = event.uri, addImageTodoUriString = event.uriString) }
            is TodoViewAction.AddTodoVideoUriChange -> update { it.copy(addVideoTodoUri = event.uri, addVideoTodoUriString = event.uriString) }
            is TodoViewAction.UpdateWebPageSingle -> update { it.copy(todoMediaItemSingle = event.todoMediaItem) }
            is TodoViewAction.GetWebPage -> viewModelScope.launch(Dispatchers.IO) { WebPageFetcher(this@TodoListViewModel, event.url).fetch() }
            is TodoViewAction.ResetWebPageInfo -> update {
                it.copy(todoMediaItemSingle = null, isLoadingWebPage = false, isErrorWebPage = false,
                    isSuccesWebPage = false, isWebPageSelected = false)
            }
            is TodoViewAction.GetWebVideo -> update {
                it.copy(todoMediaItemSingle = TodoMediaItem(url = event.url, title = event.name, description = null, imageUrl = null, webType = "webVideo", videoUrl = event.url), isWebVideoSelected = event.url != null)
            }
            is TodoViewAction.GoUrl -> update { it.copy(showUrl = event.show, goUrl = event.url) }
            is TodoViewAction.CloneSignal -> update { it.copy(cloneSignal = event.signal) }
            is TodoViewAction.EditSignal -> update { it.copy(editSignal = event.signal) }
            is TodoViewAction.ChangeTodoCreationMethod -> update { it.copy(todoCreationMethod = event.creationMethod) }
            is TodoViewAction.SetCreationMethod -> update { it.copy(todoCreationMethod = event.creationMethod) }
            is TodoViewAction.SetInsertSheetVisible -> update { it.copy(insertSheetVisible = event.visible) }
            is TodoViewAction.CancelCreateAITodoList -> update { it.copy(createAICancel = event.cancel, createAILoading = false) }
            is TodoViewAction.ChangeTodoCreationAIModel -> update { it.copy(selectAIModel = event.model) }
            is TodoViewAction.CreateRemoteTodoList -> viewModelScope.launch(Dispatchers.IO) {
                if (CheckPayStatusCoroutine(this@TodoListViewModel, event.prompt).invoke()) {
                    if (_uiState.value.selectAIModel.startsWith("gemini")) createRemoteTodoListGemini(event.prompt)
                    else createRemoteTodoListGPT(event.prompt)
                }
            }
            is TodoViewAction.Refresh -> update { it.copy(updateSignal = true) }
            is TodoViewAction.UpdateSignal -> update { it.copy(updateSignal = event.signal) }
            is TodoViewAction.UpdateMediaTodoSignal -> update { it.copy(updateMediaTodoSignal = event.signal) }
            is TodoViewAction.UpdateProject -> saveProject(event.project)
            is TodoViewAction.UpdateProjectsTimeStamp -> update { state ->
                state.copy(projectSingle = state.projectSingle.also { it.timeStamp = System.currentTimeMillis() })
            }.also { saveProject(_uiState.value.projectSingle) }
            is TodoViewAction.UpdateBlocker -> {
                update { it.copy(blockProjectSingleLive = event.blockModel) }
                viewModelScope.launch(Dispatchers.IO) { setCustomFormat.repository.update(event.blockModel) }
            }
            is TodoViewAction.Insert -> {
                val todo = newTodo(
                    event.todoName, event.todoDescription, event.projectID, event.reminderStatus,
                    event.timeValue, event.dateValue, event.alarmId, event.todoType, event.todoMediaItem,
                    false, "manual"
                )
                val state = _uiState.value
                viewModelScope.launch(Dispatchers.IO) {
                    insertTodoCoroutine(
                        this, state.addVideoTodoUri, state.addImageTodoUri, todo, Ref.ObjectRef(),
                        Ref.ObjectRef(), event.todoType, event.reminderStatus, event.alarmId
                    )
                }
            }
            is TodoViewAction.Update -> viewModelScope.launch(Dispatchers.IO) { updateTodo(event.todo) }
            is TodoViewAction.Replace -> viewModelScope.launch(Dispatchers.IO) { ManualTodoReplaceJob(this@TodoListViewModel).apply { todo = event.currentTodo }.run() }
            is TodoViewAction.HangingSignal -> update { it.copy(hangingSignal = event.signal) }
            is TodoViewAction.UsageLimitSignal -> update { it.copy(createAILimitSignal = event.value) }
            is TodoViewAction.ChangeCurrentOpenVideoTodo -> update { it.copy(currentOpenVideoTodo = event.todo) }
            is TodoViewAction.ChangeCurrentOpenFiles -> update { it.copy(currentOpenFiles = event.files) }
            is TodoViewAction.ChangeFocusWindowSignal -> update { it.copy(focusWindowSignal = event.signal) }
            is TodoViewAction.ShowMediaPreview -> update { it.copy(isMediaPreviewVisible = event.show) }
            is TodoViewAction.ClearInput -> resetInsertState()
            is TodoViewAction.SetReminderEnabled -> update { it.copy(reminderStatus = event.enabled) }
            is TodoViewAction.ShowMessage ->
                if (event.show) android.widget.Toast.makeText(appContext, event.message, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /** Moves the checked kinds of items of this project to the chosen one, then compacts the databases. */
    private suspend fun startMove() {
        val state = _uiState.value
        val target = state.moveProjectSingle ?: return
        val total = Ref.IntRef()
        if (state.moveTodosCheckBox) total.element += state.todoListLive.size
        if (state.moveNotesCheckBox) total.element += state.projectRelatedNotesLive.size
        if (state.movePlansCheckBox) total.element += state.projectRelatedPlansLive.size
        if (state.moveFilesCheckBox) total.element += state.projectRelatedFilesLive.size
        if (state.moveAIChatsCheckBox) total.element += state.projectRelatedAIChatsLive.size
        StartingMoveReset(this, total).run()
        moveProjectItemsJob(viewModelScope, target)
        StartingMoveProjectVacuum(this).run()
        StartingMovePlanVacuum(this).run()
        StartingMoveNoteVacuum(this).run()
        StartingMoveTodoVacuum(this).run()
        StartingMoveAiChatsVacuum(this).run()
        StartingMoveBlockerVacuum(this).run()
        StartingMoveFinish(this).run()
    }

    /** Stores one item of an AI list as a to-do. */
    fun createTodo(
        todoName: String, todoDescription: String?, projectID: String, reminderStatus: Boolean,
        timeValue: String, dateValue: String, alarmId: Int, todoType: String,
        todoMediaItem: TodoMediaItem?, done: Boolean, createType: String
    ) {
        val todo = newTodo(
            todoName, todoDescription, projectID, reminderStatus, timeValue, dateValue, alarmId,
            todoType, todoMediaItem, done, createType
        )
        viewModelScope.launch(Dispatchers.IO) { insertTodoUseCase(todo) }
    }

    private fun newTodo(
        todoName: String, todoDescription: String?, projectID: String, reminderStatus: Boolean,
        timeValue: String, dateValue: String, alarmId: Int, todoType: String,
        todoMediaItem: TodoMediaItem?, done: Boolean, createType: String
    ): Todo {
        return Todo(
            todoName = todoName, todoType = todoType, createType = createType,
            todoDescription = todoDescription, done = done, show = false, trash = false,
            projectID = projectID, reminderStatus = reminderStatus, timeValue = timeValue,
            dateValue = dateValue, alarmId = alarmId, timeStamp = System.currentTimeMillis(),
            todoMediaItem = todoMediaItem
        )
    }

    /** The list screen asks for its to-dos again on a Refresh. */
    fun loadTodos() = onEvent(TodoViewAction.Refresh)

    /** A drag of the list screen has ended: the to-do moved from [from] to [to] keeps its new place. */
    fun move(from: Int?, to: Int) {
        if (from == null) return
        viewModelScope.launch(Dispatchers.IO) { swapTimeStampJob(from, to) }
    }

    /** Back during a reorder leaves the reorder mode. */
    fun cancelMove() = onEvent(TodoViewAction.ReorderSignal(false, null))

    fun onScrollHandled() = onEvent(TodoViewAction.ScrollSignal(false))

    fun onProjectChanged(project: Project) = update { it.copy(projectID = project.id.toString(), projectName = project.projectName ?: "") }
    fun onActivityUpdate(activity: android.app.Activity, state: TodoState) = update { it.copy(onResume = false, updateSignal = false) }
    fun changePagerId() = update { it.copy(pageChangerAdd = false, pageChangeIDAdd = "") }

    fun saveProject(project: Project) {
        viewModelScope.launch(Dispatchers.IO) { UpdateProjectJob(this@TodoListViewModel, project).run() }
    }

    // Null paths and paths that no longer exist are skipped.
    fun deleteFiles(paths: List<Any?>) {
        for (path in paths) {
            val file = (path as? String)?.let { File(it) }
            if (file != null && file.exists()) file.delete()
        }
    }

    /** The insert form's names: its URL check, the picked video and image, and the repeat toggle. */
    fun isUrl(text: String) = app.util.isUrl(text)
    fun updateVideoUri(uri: String) = onEvent(TodoViewAction.AddTodoVideoUriChange(uri.takeIf { it.isNotEmpty() }?.let(android.net.Uri::parse), uri))
    fun updateImageUri(uri: String) = onEvent(TodoViewAction.AddTodoImageUriChange(uri.takeIf { it.isNotEmpty() }?.let(android.net.Uri::parse), uri))
    fun setRepeat(repeat: Boolean) = update { it.copy(repeat = repeat) }
}
