/*
 * Drives an AI chat screen through one Compose state object that each handler replaces with an
 * edited copy. On creation it reads the project, chat, encryption flag, files and prompt from the
 * saved state, starts background loaders and seeds the state from the opened chat. User actions
 * arrive as intent objects in onEvent, which edits flags directly or launches coroutines for
 * attachments, titles and replies. A reply request chooses a provider from the selected model name
 * and sends project context plus chat history. setRemoteAIChatResult takes each streamed piece of
 * a reply, charges its tokens and queues its text for a typing processor held in remoteJob.
 */
package ai.chat.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.google.firebase.ai.GenerativeModel
import app.archive.ArchiveRepositoryHolder
import app.ai.chat.decryptFiles
import app.chat2.GetAIChatUseCase
import app.common.jsonToChatList
import composeui.CryptoHelper
import app.datasource.RepositoryHolder
import app.di.ServiceProvider
import app.di3.BaseApplication
import app.files.FileManager
import kotlinx.coroutines.flow.first
import app.network.NetworkMonitor
import app.repository2.RepositoryFactory
import app.usecase.chat.AiChatUseCase
import app.parser.TitleParser
import app.scheduler.api.DelegatingAdapter
import app.thumbnail.ThumbnailHolder
import ai.chat.stream2.GptChatStream
import ai.chat.stream2.StreamStateResetter
import ai.chat.stream2.StreamState
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import ai.chat.viewmodel.AiChatIntent as FilesEvent
import aichat.usecase.AIChatRepository
import app.todo.repository.TodoRepositoryImpl
import notes.NoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale

/**
 * Constructor dependencies are held as properties, and several are exposed again below under
 * further names. The SavedStateHandle is read only in init.
 */
class AIChatsViewModel(
    val chatRepository: DelegatingAdapter,
    val chatRepositoryUseCase: GetAIChatUseCase,
    val settingsRepository: AIChatRepository,
    val userRepository: AiChatUseCase,
    private val authRepositoryHolder: DelegatingAdapter,
    val aiModelProvider: StreamStateResetter,
    private val textGenerationRepository: TitleParser,
    private val eventHandler: NetworkMonitor,
    private val projectRepositoryHolder: RepositoryFactory,
    private val pdfRepositoryHolder: ServiceProvider,
    private val fileRepository: RepositoryHolder,
    private val videoRepository: ArchiveRepositoryHolder,
    private val apiClient: CryptoHelper,
    private val tokenRepository: DelegatingAdapter,
    val imageRepository: RepositoryHolder,
    val fileManager: FileManager,
    savedStateHandle: SavedStateHandle,
    val appContext: BaseApplication,
    val projectTodos: TodoRepositoryImpl,
    val projectNotes: NoteRepository,
) : ViewModel() {

    /**
     * The one source of screen state. Handlers never change it in place but assign a copy made
     * with copy(), so Compose sees each change as a new value. It starts with isLoading true,
     * selectAIModel "gpt-4.1-mini" with the label "GPT 4.1 mini", and
     * regenerateRequestAIChatBodyIndex -1, which is the value RegenerateRequestSignalAll writes
     * back.
     */
    val _uiState = mutableStateOf(
        AIChatState(
            user = null, rules = null, aiChatsListLive = emptyList(), chatListLive = emptyList(), chatSingle = null,
            projectList = emptyList(), isLoading = true, isUpdatingSignal = false, isLoadingImportFile = false,
            isLoadingImportFileAIChat = false, topBarPadding = 0.dp, maxTaskSize = 0, currentTaskSize = 0,
            secretKey = null, uriListAddFilesChats = emptyList(), currentOpenFiles = null, networkStatus = true,
            interstitialAdSignal = false, requestKeyboardAIChatMessageBar = false, isEmpty = false, error = "",
            succes = "", isError = false, errorMessage = "", projectID = "", showUrl = false, goUrl = "",
            editable = true, updateSignal = false, scrollSignal = false, encrypted = false,
            randomColor = RandomColor(0, 0, 0), aiChatSingle = null, selectTextSignal = false,
            selectChatSingle = null, chatIsUser = false, projectSingle = null, createAILoading = false,
            remoteAIChatTitleStatus = false, aiChatTitle = null, createAICancel = false, manuelScrolling = false,
            manuelScrollStatus = false, historyRecallAIChat = false, historyRecallAIChatDiaolog = false,
            addFileElreRex = false, createAIStatus = false, createAIError = "", aiChatSingleCreating = null,
            aiChatSingleCreatingText = "", regenerateRequestAIChatBody = false,
            regenerateRequestAIChatBodyIndex = -1, hasFirstAILoadingHappened = false,
            intentDocumentStart = false, isDocumentReceived = false, selectAIModel = "gpt-4.1-mini",
            selectAIModelChatMessage = "GPT 4.1 mini", gptAPIKey = "", geminiAPIKey = "",
            createAIErrorSignal = false, intentSubscription = false, backSubscriptionStatus = false,
            intentSubscriptionType = "zenith", intentTypeSubs = "", fCoinSpent = 0, fCoinSpentUI = 0,
            spentActive = false, intentFCoinMarket = false, intentJoin = false, verificationCompleted = false,
            insufficientFCoinDialogSignal = false, createAILimitSignal = false, createAILimitInfo = "",
            searchSignal = false, searchText = "",
        )
    )
    /**
     * Both names are the same object as _uiState, so a write through any of the three is seen
     * through the others.
     */
    @JvmField val uiState: MutableState<AIChatState> = _uiState
    @JvmField val uiStateFlow: MutableState<AIChatState> = _uiState
    val uploadProgress = MutableStateFlow(0)
    val attachmentProgress = MutableStateFlow(0)
    /**
     * Text pieces of a streamed reply waiting for processTextQueue. setRemoteAIChatResult appends
     * to it under a lock on the list itself and empties it on an error.
     */
    @JvmField val pendingEvents = LinkedList<String>()
    /**
     * Job of the typing processor. remoteJob below reads and writes this same field, so both names
     * refer to one job.
     */
    @JvmField var remoteAIChatJob: Job? = null
    var remoteJob: Job?
        get() = remoteAIChatJob
        set(value) { remoteAIChatJob = value }
    val mutex = Mutex()
    /**
     * Job of the current reply or image request. setRemoteAIChat cancels it before storing a new
     * one, so a fresh request stops the previous one.
     */
    var remoteChatJob: Job? = null
    private var updateFlag: Boolean = false
    val chatCache = mutableMapOf<Any, Any>()
    /**
     * These getters add names for constructor dependencies. pdfRepository, verificationUseCase and
     * authStateUseCase all return fileRepository, userUseCases and fCoinLimitUseCase both return
     * videoRepository, and the rest map one to one.
     */
    val pdfRepository: RepositoryHolder
        get() = fileRepository
    val verificationUseCase: RepositoryHolder
        get() = fileRepository
    val networkUseCase: NetworkMonitor
        get() = eventHandler
    val authStateUseCase: RepositoryHolder
        get() = fileRepository
    val projectRepository: RepositoryFactory
        get() = projectRepositoryHolder
    val profileRepository: DelegatingAdapter
        get() = authRepositoryHolder
    val userUseCases: ArchiveRepositoryHolder
        get() = videoRepository
    val fCoinLimitUseCase: ArchiveRepositoryHolder
        get() = videoRepository

    /**
     * Read once in init from the SavedStateHandle and fixed afterwards. Each is null when the
     * screen was opened without that argument.
     */
    val aiChat: AIChat?
    private val files: Files?
    private val prompt: String?

    init {
        // project and encrypted stay local to init and only seed the state below.
        val project = savedStateHandle.get<Project>("project")
        aiChat = savedStateHandle.get<AIChat>("aiChat")
        val encrypted = savedStateHandle.get<Boolean>("encrypted")
        files = savedStateHandle.get<Files>("files")
        prompt = savedStateHandle.get<String>("prompt")

        // The loaders run as separate coroutines, so they proceed side by side and finish in no
        // set order. loadChats itself launches a further job, so this launch only starts it.
        viewModelScope.launch(Dispatchers.IO) {
            loadChats()
        }
        // readFlowInit suspends for as long as listenAuth does, and it runs on viewModelScope's
        // main dispatcher.
        viewModelScope.launch {
            readFlowInit()
        }
        viewModelScope.launch(Dispatchers.Main) {
            checkNetwork()
        }
        // fetchChats launches its own IO coroutine, so it needs no wrapper here.
        fetchChats()

        viewModelScope.launch(Dispatchers.IO) {
            fileManagerInvokeCoroutine()
        }

        viewModelScope.launch(Dispatchers.IO) {
            loadProjects()
        }

        viewModelScope.launch(Dispatchers.IO) {
            loadRemoteChats()
        }

        // An opened project decides whether the chat may be edited and becomes projectSingle.
        project?.let {
            _uiState.value = _uiState.value.copy(editable = it.editable, projectSingle = it)
        }

        encrypted?.let {
            _uiState.value = _uiState.value.copy(encrypted = it)
        }

        // An opened chat fills the screen: its JSON messages become chatListLive and its name
        // becomes the title. The label comes from the aiModel of the last parsed message. It falls
        // back to "GPT 4.1 mini" when there are no messages or that field is null. For example, a
        // last message with aiModel "Gemini" gives that label, while selectAIModel takes
        // chat.model.
        aiChat?.let { chat ->
            val chats = chat.chats
            _uiState.value = _uiState.value.copy(
                aiChatSingle = chat,
                chatListLive = if (chats != null) chats.jsonToChatList() else emptyList(),
                aiChatTitle = chat.chatName,
                selectAIModelChatMessage = chat.chats?.let { it.jsonToChatList().lastOrNull()?.aiModel }
                    ?: "GPT 4.1 mini",
                selectAIModel = chat.model
            )
        }

        files?.let {
            _uiState.value = _uiState.value.copy(currentOpenFiles = it)
        }
    }

    /**
     * Collector of stored chats started by loadChats. Keeping it lets the next call cancel it.
     */
    private var chatsJob: Job? = null

    /** (Re)starts collecting the stored chats into aiChatsListLive; an earlier collector is cancelled. */
    fun loadChats() {
        chatsJob?.cancel()
        chatsJob = viewModelScope.launch(Dispatchers.IO) { getAIChats() }
    }

    private suspend fun readFlowInit() {
        listenAuth()

    }

    private suspend fun checkNetwork() {
        observeNetworkStatus()
    }

    private suspend fun loadProjects() {
        getProject()

    }

    private suspend fun loadRemoteChats() {

    }

    /**
     * Each call starts a new IO coroutine without cancelling earlier ones, so calls made close
     * together run in parallel.
     */
    fun fetchChats() {
        viewModelScope.launch(Dispatchers.IO) {
            refreshChats()
        }
    }

    private suspend fun refreshChats() {

    }

    private fun syncChats() {
        viewModelScope.launch(Dispatchers.IO) {
            uploadChats()
        }
    }

    private suspend fun uploadChats() {

    }

    /**
     * Removal goes through onEvent so the filtering rule lives in one place.
     */
    fun removeUri(uri: Uri) = onEvent(FilesEvent.RemoveUriImportFilesAIChats(uri))

    /**
     * Appends by building a new list, since chatListLive is read-only. The launch moves the write
     * onto viewModelScope's main dispatcher whatever thread called it.
     */
    fun addChat(chat: Chat) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(chatListLive = _uiState.value.chatListLive + chat)
        }
    }

    /**
     * Decodes the image at file.path on the IO dispatcher and emits it once.
     * BitmapFactory.decodeFile gives null when the file is not a decodable image, so the holder
     * may carry null.
     */
    fun readFileFlow(
        file: File,
        files: Files
    ): Flow<ThumbnailHolder> = flow {
        emit(
            ThumbnailHolder(BitmapFactory.decodeFile(file.path))
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the current conversation to the selected model. The job cancels any earlier request,
     * checks that a user is present, turns the loading flags on and picks the provider. It then
     * collects attachment bytes and hands each emission, with the built messages, to
     * sendChatRequest.
     */
    fun setRemoteAIChat() {
        remoteChatJob?.cancel()
        remoteChatJob = viewModelScope.launch(Dispatchers.IO) {
            // Without a user no request is made. The state is left loading with createAICancel
            // set, and the job ends.
            if (_uiState.value.user == null) {
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = true,
                        createAICancel = true
                    )
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // Loading goes on before any network work, so the screen shows progress even while
                // attachments are decrypted.
                setLoadingState(true)
            }

            val modelName = _uiState.value.selectAIModel
            // Provider is picked by the model name; unknown names fall back to GPT
            val modelType = when {
                // The first match wins, so a name holding both "gpt" and "gemini" counts as GPT.
                // "dall-e-3" holds none of the earlier words and gives DALLE, while "my-model"
                // falls to the warning and GPT.
                modelName.contains("gpt", ignoreCase = true) -> "GPT"
                modelName.contains("gemini", ignoreCase = true) -> "GEMINI"
                modelName.contains("claude", ignoreCase = true) -> "CLAUDE"
                modelName.contains("deepseek", ignoreCase = true) -> "DEEPSEEK"
                modelName.contains("dall-e", ignoreCase = true) -> "DALLE"
                else -> {
                    Log.w("RemoteCreateAIChatUseCase", "Unknown model: $modelName, defaulting to GPT")
                    "GPT"
                }
            }

            // Image models skip the chat path. The image request becomes the stored remoteChatJob,
            // so a later request or cancel finds it there, and this job returns at once.
            if (modelType == "DALLE") {
                remoteChatJob?.cancel()
                remoteChatJob = viewModelScope.launch(Dispatchers.IO) {
                    createImage()
                }
                return@launch
            }

            val currentList = _uiState.value.chatListLive
            // When isUpdatingSignal is set, the full history is sent and attachments come from the
            // last message that has files. Otherwise only the newest message is sent, and
            // attachments come from that newest message when it has files.
            val selectedQuery = if (_uiState.value.isUpdatingSignal) {
                currentList.lastOrNull { !it.files.isNullOrEmpty() }
            } else {
                currentList.lastOrNull()?.takeIf { !it.files.isNullOrEmpty() }
            }
            // The history must hold at least one message here, since last() throws on an empty
            // list. For [user "Hi", assistant "Hello", user "Sum this"] with isUpdatingSignal
            // false, only user "Sum this" is sent; with it true, all three go.
            val chatHistory =
                if (_uiState.value.isUpdatingSignal) toMessages(currentList) else listOf(
                    toMessages(currentList).last()
                )

            // With no attachments, flowOf emits one empty list, so the request below still runs
            // exactly once. With attachments, every emission of decryptFiles sends its own
            // request.
            val flow: Flow<Any?> = if (selectedQuery != null) {
                // distinct drops repeated equal entries, so one attachment is not read twice. Each
                // entry becomes a File from its filesURI.
                val fileUris = selectedQuery.files?.distinct()?.map { File(it.filesURI) }
                decryptFiles(fileUris, fileManager, appContext)
            } else {
                flowOf(emptyList<Any>())
            }

            // The Gemini model object is built for every request whatever modelType was chosen,
            // and sendChatRequest passes it on together with that type.
            val model = createGeminiModel("gemini-2.5-pro-preview-06-05")
            // projectContext messages come first, so the project context leads the history in
            // every request.
            val requestMessages = projectContext() + chatHistory
            flow.collect { fileByteArrays ->
                sendChatRequest(this, modelType, model, requestMessages, selectedQuery, fileByteArrays)
            }
        }
    }

    /**
     * isUpdatingSignal decides, in setRemoteAIChat, whether the whole history is sent and which
     * message the attachments are taken from.
     */
    fun updateSignal(sign: Boolean) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isUpdatingSignal = sign,
            )
        }
    }

    /**
     * These entry points all forward to onEvent. closeSearch sends two intents, so the search bar
     * hides and its text is cleared.
     */
    fun handleEvent(event: FilesEvent) = onEvent(event)

    fun updateHeaderHeight(height: androidx.compose.ui.unit.Dp) = onEvent(FilesEvent.CollectTopBarPadding(height))

    fun openSearch() = onEvent(FilesEvent.SearchSignal(true))

    fun closeSearch() {
        onEvent(FilesEvent.SearchSignal(false))
        onEvent(FilesEvent.SearchText(""))
    }

    fun onSearchQueryChanged(query: String) = onEvent(FilesEvent.SearchText(query))

    fun onIntent(intent: FilesEvent) = onEvent(intent)

    /**
     * Single dispatcher for screen intents. Plain flag changes are written on the caller's thread
     * right away. Storage, network and file work is launched on viewModelScope, so those results
     * arrive later. Intents that match no branch fall into the empty else and change nothing.
     */
    fun onEvent(event: FilesEvent) {
        when (event) {
            is FilesEvent.CollectTopBarPadding -> {
                _uiState.value = _uiState.value.copy(topBarPadding = event.value)
            }
            is FilesEvent.ChatNameChanged -> _uiState.value = _uiState.value.copy(aiChatEditSignal = event.value)
            is FilesEvent.AddFileElreRex -> {
                _uiState.value = _uiState.value.copy(addFileElreRex = event.value)
            }
            is FilesEvent.Insert -> {
                // The insert runs on the IO dispatcher so it stays off the main thread.
                viewModelScope.launch(Dispatchers.IO) {
                    insertChat(event.aiChat)
                }
            }
            is FilesEvent.RemoteAIChatTitleStatus -> {
                viewModelScope.launch {
                    remoteTitleStatus(event.status)
                }
            }
            is FilesEvent.UpdateSignal -> {
                updateSignal(event.value)
            }
            is FilesEvent.ChangeChatAIModel -> {
                viewModelScope.launch {
                    changeModel(
                        model = event.modelName,
                        modelChatMessageName = event.aiModel
                    )
                }
            }
            is FilesEvent.Update -> {
                viewModelScope.launch(Dispatchers.IO) {
                    updateChat(event.aiChat)
                }
            }
            is FilesEvent.AddChat -> {
               addChat(event.chat)
            }
            is FilesEvent.ScrollSignal -> {
                setScroll(event.signal)
            }
            is FilesEvent.UpdateSingleProject -> {
                viewModelScope.launch {
                    updateProject(event.project)
                }
            }
            is FilesEvent.UpdateAIChatSingle -> {
                viewModelScope.launch {
                    updateSingle(event.aiChat)
                }
            }
            is FilesEvent.UpdateAIChatSingleDB -> {
                viewModelScope.launch(Dispatchers.IO) {
                    updateSingleDb(event.aiChat)
                }
            }
            is FilesEvent.SelectTextSignal -> {
                viewModelScope.launch(block = SelectTextSignal(this, event.value, event.selectChat, null) as suspend CoroutineScope.() -> Unit)
            }
            is FilesEvent.RemoteCreateAIChatTitle -> {
                remoteCreateAIChatTitle(event.prompt)
            }
            is FilesEvent.SetRemoteAIChat -> {
                setRemoteAIChat()
            }
            is FilesEvent.HasFirstAILoadingHappened -> {
                viewModelScope.launch {
                    firstAILoadingReset()
                }
            }
            is FilesEvent.CancelCreateAICreateChat -> {
                viewModelScope.launch {
                    cancelCreate()
                }
            }
            is FilesEvent.UpdateAIChatCreatingSingle -> {
                viewModelScope.launch {
                    creatingSingle(event.chat)
                }
            }
            is FilesEvent.RegenerateAICreateChat -> {
                // invokeOnCompletion fires once the regenerate coroutine ends in any way, and then
                // starts setRemoteAIChat. In the normal case, regenerateCreate has by then stored
                // the chat and raised regenerateRequestAIChatBody.
                viewModelScope.launch {
                    regenerateCreate(event.chat)
                }.invokeOnCompletion {
                    setRemoteAIChat()
                }
            }
            is FilesEvent.NoOp -> {
            }
            is FilesEvent.HistoryRecallElreRex -> {
                _uiState.value = _uiState.value.copy(historyRecallAIChatDiaolog = event.status)
            }
            is FilesEvent.HistoryRecallAIChat -> {
                // This intent always clears historyRecallAIChat; historyRecall(false) is the only
                // call made here.
                viewModelScope.launch {
                    historyRecall(false)
                }
            }
            is FilesEvent.ManuelScrollStatus -> {
                _uiState.value = _uiState.value.copy(
                    manuelScrollStatus = event.value
                )
            }
            is FilesEvent.RegenerateRequestSignal -> {
                viewModelScope.launch {
                    regenerateRequest(event.signal, event.index)
                }
            }
            is FilesEvent.ChangeChatSingle -> {
                viewModelScope.launch {
                    changeChat(event.chat)
                }
            }
            is FilesEvent.GoUrl -> {
                viewModelScope.launch {
                    goUrl(event.url)
                }
            }
            is FilesEvent.ManuelScrolling -> {
                viewModelScope.launch {
                    manualScroll(event.scrolling)
                }
            }
            is FilesEvent.ResetChat -> {
                viewModelScope.launch {
                    resetChat()
                }
            }
            is FilesEvent.SubscriptionIntent -> {
                _uiState.value = _uiState.value.copy(
                    intentSubscription = true,
                    backSubscriptionStatus = event.back,
                    intentSubscriptionType = event.type,
                    intentTypeSubs = event.intentType
                )
            }
            is FilesEvent.SubsFcoinIntentClean -> {
                _uiState.value = uiState.value.copy(
                    intentSubscription = false
                )
            }
            is FilesEvent.RegenerateRequestSignalAll -> {
                _uiState.value = uiState.value.copy(
                    regenerateRequestAIChatBody = true,
                    regenerateRequestAIChatBodyIndex = -1
                )
            }
            is FilesEvent.SearchText -> {
                _uiState.value = uiState.value.copy(
                    searchText = event.value
                )
            }
            is FilesEvent.ListenEmailVerification -> {
                // A fresh fetch is started before listening, and the two run as separate
                // coroutines.
                fetchChats()
                viewModelScope.launch(Dispatchers.IO) {
                    listenEmail()
                }
            }
            is FilesEvent.RefreshNetwork -> {
                viewModelScope.launch {
                    // first() takes only the observer's current value, so this is a one-time
                    // refresh of networkStatus, not a running watch.
                    _uiState.value = _uiState.value.copy(networkStatus = eventHandler.connectivityObserver.observe().first())
                }
            }
            is FilesEvent.InsertImportFilesAIChats -> {
                viewModelScope.launch(Dispatchers.IO) {
                    insertImport(
                        uriList = event.uriList,
                        chat = event.chat,
                        promptString = event.promptString,
                        updateSignal = event.updateSignal,
                        scrollSignal = event.scrollSignal
                    )
                }
            }
            is FilesEvent.GetImportFilesAIChats -> {
                // Adds picked files to the pending attachments under these rules: at most four in
                // all, a pdf or video only up to 10 whole megabytes, only one pdf or video, and no
                // pdf or video beside an image. Rejections show a warning on the main thread. The
                // work runs on IO because resolving types and sizes queries the content resolver.
                viewModelScope.launch(Dispatchers.IO) {
                    val context: Context = appContext
                    val maxFiles = 4
                    val maxSizeMB = 10

                    // Starts from the attachments already pending, so the limits count earlier
                    // picks too.
                    val currentList = _uiState.value.uriListAddFilesChats.toMutableList()

                    // Flags come from the pending list first and are updated as items are
                    // accepted. A uri whose type is unknown sets neither flag.
                    var hasPdfOrVideo = currentList.any { uri ->
                        val type = context.contentResolver.getType(uri)
                        type != null && (type.contains("pdf") || type.contains("video"))
                    }
                    var hasImage = currentList.any { uri ->
                        context.contentResolver.getType(uri)?.contains("image") == true
                    }

                    // Worked case: with one image pending and picks [pdf, image], the pdf meets
                    // hasImage and is skipped with the mixed warning, then the image is added,
                    // giving two. With nothing pending and five images picked, four are added and
                    // the fifth hits the limit.
                    for (uri in event.uriList) {
                        val mimeType = context.contentResolver.getType(uri)
                        // Size is whole megabytes from the descriptor's length with integer
                        // division. A 10.5 MB file counts as 10 and passes the limit, while 15 MB
                        // counts as 15 and is refused.
                        val fileSizeMB = context.contentResolver.openAssetFileDescriptor(uri, "r")
                            ?.use { it.length / (1024 * 1024) }

                        // The count check comes first and breaks the loop, so once four are
                        // pending every later pick is dropped. The type checks below skip only the
                        // current pick.
                        if (currentList.size >= maxFiles) {
                            withContext(Dispatchers.Main) {
                                showFileLimitWarning()
                            }
                            break
                        }

                        // A uri whose type the resolver can't tell meets no type rule and is added
                        // as it is.
                        if (mimeType != null) {
                            // Size is tested before the single-document rule, so an oversized pdf
                            // shows the size warning even when a pdf is already pending. When the
                            // descriptor can't be opened, fileSizeMB is null and the size rule
                            // lets the file through.
                            if ((mimeType.contains("pdf") || mimeType.contains("video")) &&
                                fileSizeMB != null && fileSizeMB > maxSizeMB
                            ) {
                                withContext(Dispatchers.Main) {
                                    showFileSizeWarning()
                                }
                                continue
                            }
                            if (hasPdfOrVideo && (mimeType.contains("pdf") || mimeType.contains("video"))) {
                                withContext(Dispatchers.Main) {
                                    showSingleDocumentWarning()
                                }
                                continue
                            }
                            if ((mimeType.contains("pdf") || mimeType.contains("video")) && hasImage) {
                                withContext(Dispatchers.Main) {
                                    showMixedFilesWarning()
                                }
                                continue
                            }
                            // Flags are raised only after the checks pass, so a rejected file
                            // doesn't block later picks.
                            if (mimeType.contains("pdf") || mimeType.contains("video")) {
                                hasPdfOrVideo = true
                            }
                            if (mimeType.contains("image")) {
                                hasImage = true
                            }
                        }
                        // Accepted files keep the order in which they were picked.
                        currentList.add(uri)
                    }

                    // The result is written once, after the loop, as a new ArrayList on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        _uiState.value = _uiState.value.copy(uriListAddFilesChats = ArrayList(currentList))
                    }
                }
            }
            is FilesEvent.RemoveUriImportFilesAIChats -> {
                // Builds a new list without any entry equal to the given uri, keeping the order. A
                // uri added twice goes entirely, and an absent uri leaves the list as it was.
                val currentList = uiState.value.uriListAddFilesChats
                val filteredList = ArrayList<Uri>()
                for (uri in currentList) {
                    if (uri != event.uri) {
                        filteredList.add(uri)
                    }
                }

                _uiState.value = uiState.value.copy(uriListAddFilesChats = filteredList)
            }
            is FilesEvent.ChangeCurrentOpenFiles -> {
                _uiState.value = uiState.value.copy(currentOpenFiles = event.files)
            }
            is FilesEvent.InterstitialAdSignal -> {
                _uiState.value = uiState.value.copy(
                    interstitialAdSignal = event.signal
                )
            }
            is FilesEvent.InsufficientFCoinDialogSignal -> {
                _uiState.value = uiState.value.copy(
                    insufficientFCoinDialogSignal = event.signal
                )
            }
            is FilesEvent.JoinIntentClean -> {
                _uiState.value = uiState.value.copy(
                    showUrl = false
                )
            }
            is FilesEvent.SearchSignal -> {
                _uiState.value = uiState.value.copy(
                    searchSignal = event.signal
                )
            }
            is FilesEvent.RequestKeyboardAIChatMessageBar -> {
                _uiState.value = uiState.value.copy(
                    requestKeyboardAIChatMessageBar = event.value
                )
            }
            is FilesEvent.InputTextChanged -> {
                _uiState.value = uiState.value.copy(prompt = event.text)
            }
            is FilesEvent.OpenExperimentInfo -> _uiState.value = uiState.value.copy(showInfoPanel = !uiState.value.showInfoPanel)
            is FilesEvent.EventCountReached -> {
                _uiState.value = uiState.value.copy(interstitialAdSignal = false)
            }
            is FilesEvent.DeleteAll -> viewModelScope.launch { deleteProjectChats() }
            is FilesEvent.FCoinMarketOpened -> _uiState.value = uiState.value.copy(intentFCoinMarket = false)
            is FilesEvent.SetMenuExpanded -> _uiState.value = uiState.value.copy(showOptions = event.expanded)
            is FilesEvent.OpenFile -> _uiState.value = uiState.value.copy(currentOpenFiles = event.file)
            is FilesEvent.SubmitEdit -> _uiState.value = uiState.value.copy(editingIndex = if (event.signal) event.index else -1)
            is FilesEvent.ChangeModel -> onEvent(FilesEvent.ChangeChatAIModel(event.modelName, event.aiModel))
            is FilesEvent.ModelPicker -> _uiState.value = uiState.value.copy(showModelPicker = event.show)
            // The files picker of the attach sheet hands its picks on under this name.
            is FilesEvent.SelectUris -> onEvent(FilesEvent.GetImportFilesAIChats(event.uriList.orEmpty()))
            else -> {}
        }
    }

    private fun updateSingle(aiChat: AIChat) {
        _uiState.value = _uiState.value.copy(aiChatSingle = aiChat)
    }

    private suspend fun updateSingleDb(aiChat: AIChat) {
        UpdateAIChatSingleDbCoroutine(aiChat, this).run()
    }

    /**
     * setRemoteAIChat reads selectAIModel at the start of each request, so the change applies to
     * the next reply. storeChat is called after both fields are set.
     */
    private fun changeModel(
        model: String,
        modelChatMessageName: String
    ) {
        _uiState.value = _uiState.value.copy(
            selectAIModel = model,
            selectAIModelChatMessage = modelChatMessageName
        )
        storeChat()
    }

    /**
     * Same effect as manualScroll, but launched, so a call from any thread writes the state on
     * viewModelScope's main dispatcher.
     */
    fun setScroll(sign: Boolean) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                manuelScrolling = sign
            )
        }
    }

    private fun updateProject(project: Project?) {
        _uiState.value = _uiState.value.copy(projectSingle = project)
    }

    private fun selectText(value: Boolean, selectChatSingle: Chat?) {
        _uiState.value = _uiState.value.copy(
            selectTextSignal = value,
            selectChatSingle = selectChatSingle
        )
    }

    /**
     * Asks the model for a chat title when the user can pay for it. The cost is the token count of
     * the system instructions plus the prompt. If the user qualifies, the cost is added to
     * fCoinSpent and the streamed title is collected. Otherwise either the insufficient balance
     * dialog or the usage limit date is shown.
     */
    fun remoteCreateAIChatTitle(prompt: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val context: Context = appContext
            val systemInstructions = context.resources.getString(R.string.chat_title_system_prompt)
            // Both texts are counted with the tokenizer for "gpt-4.1-mini", whatever model the
            // chat uses.
            val systemTokens = Tokenizer.countTokensIn(systemInstructions, "gpt-4.1-mini")
            val promptTokens = Tokenizer.countTokensIn(prompt, "gpt-4.1-mini")
            val totalTokens = systemTokens + promptTokens
            // With no user the method ends before any charge or message.
            val currentUser = _uiState.value.user ?: return@launch

            // && binds tighter than ||, so there are three ways through: balance above the cost
            // without a subscription; a subscription with no limit and hanging false; or balance
            // above the cost with hanging true and no limit. A null hanging matches neither
            // hanging test. Worked case: balance 500, cost 120 and no subscription passes the
            // first. Balance 100, cost 120, subscribed, unlimited and hanging false passes the
            // second regardless of balance.
            if ((currentUser.currentFCoin > totalTokens)
                && (!currentUser.zenithSubscription)
                || (currentUser.zenithSubscription
                        && !currentUser.userLimited
                        && currentUser.hanging == false)
                || (currentUser.currentFCoin > totalTokens
                        && currentUser.hanging == true && !currentUser.userLimited)
            ) {
                // The tokens are added to fCoinSpent before the title request runs, so the count
                // grows even if extractTitle later fails.
                _uiState.value = _uiState.value.copy(
                    fCoinSpent = _uiState.value.fCoinSpent + totalTokens
                )
                // Gathers every raw piece, so extractTitle can look at the whole text so far and
                // not just the newest piece.
                val titleBuffer = StringBuilder()
                flow {
                    // Its own stream state: the reply's stream, running beside it, ends its own read loop only.
                    GptChatStream(
                        StreamState(aiModelProvider.chatState.repository),
                        listOf(Message("system", systemInstructions), Message("user", prompt)),
                        null,
                        emptyList(),
                        _uiState.value.gptAPIKey
                    )
                }
                    .buffer()
                    .onEach { title -> onTitleGenerated(this, title) }
                    .collect { title -> collectTitle(title, titleBuffer) }
                // storeChat runs on the main thread once the title flow has finished.
                withContext(Dispatchers.Main) { storeChat() }
            } else if (!currentUser.userLimited) {
                // A user who isn't limited but fails the checks gets the insufficient balance
                // dialog.
                withContext(Dispatchers.Main) {
                    _uiState.value = _uiState.value.copy(
                        insufficientFCoinDialogSignal = true
                    )
                }
            } else {
                // A limited user is shown when the limit ends. With no date stored, a separate
                // message is shown and nothing is parsed.
                val limitDate = currentUser.limitDate
                if (limitDate == null) {
                    withContext(Dispatchers.Main) {
                        onLimitDateMissing()
                    }
                    return@launch
                }
                try {
                    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                    // Text from the first '+' onward is kept as the zone label and cut off before
                    // parsing. For a date ending in "+03:00", the formatted date is followed by "
                    // +03:00". With no '+', the zone is empty and the result ends in a space.
                    val gmtIndex = limitDate.indexOf("+")
                    val timeZone = if (gmtIndex != -1) limitDate.substring(gmtIndex) else ""
                    val validLimitDate = if (gmtIndex != -1) limitDate.substring(0, gmtIndex) else limitDate
                    val date = df.parse(validLimitDate)
                    // The output shows the day, the full month name in the device locale, the
                    // year, then the hour and minute.
                    val df2 = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                    val output = date?.let { d -> df2.format(d) }
                    val finalResult = "$output $timeZone"
                    withContext(Dispatchers.Main) {
                        onLimitDate(finalResult)
                    }
                } catch (e: Exception) {
                    // Any parse failure, such as a date in another layout, lands here and shows
                    // the invalid date message.
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        onLimitDateError()
                    }
                }
            }
        }
    }

    // Formats the usage limit date and hands it to the UI on the main thread
    suspend fun showLimitDate(limitDate: String?) {
        // Same steps as the limited branch of remoteCreateAIChatTitle, but callable on its own. A
        // null date shows the missing-date message, and a parse failure shows the invalid-date
        // one.
        if (limitDate == null) {
            withContext(Dispatchers.Main) {
                onLimitDateMissing()
            }
            return
        }
        try {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            val gmtIndex = limitDate.indexOf("+")
            val timeZone = if (gmtIndex != -1) limitDate.substring(gmtIndex) else ""
            val validLimitDate = if (gmtIndex != -1) limitDate.substring(0, gmtIndex) else limitDate
            val date = df.parse(validLimitDate)
            val df2 = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
            val output = date?.let { d -> df2.format(d) }
            val finalResult = "$output $timeZone"
            withContext(Dispatchers.Main) {
                onLimitDate(finalResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onLimitDateError()
            }
        }
    }

    private fun onLimitDate(limitDate: String) {
        UserLimitMessageCoroutine(this, limitDate)()
    }

    private fun onLimitDateMissing() {
        DateUnavailableMessageCoroutine(this)()
    }

    private fun onLimitDateError() {
        InvalidDateMessageCoroutine(this)()
    }

    private fun onTitleGenerated(scope: CoroutineScope, title: Any?) {

    }

    // Each streamed piece is fed to the title parser; the title text it finds is appended to
    // aiChatTitle and its tokens to fCoinSpent. An error shows its message in place of the title.
    private suspend fun collectTitle(title: Resource<EmittedAIChatItem>, buffer: StringBuilder) {
        withContext(Dispatchers.Main) {
            when (title) {
                is Resource.Success -> {
                    // A success without data adds nothing.
                    val piece = title.data ?: return@withContext
                    buffer.append(piece.body)
                    // The piece is buffered before extraction. When extractTitle returns null,
                    // nothing is shown and the piece's tokens aren't added.
                    val text = textGenerationRepository.extractTitle(piece.body, buffer) ?: return@withContext
                    _uiState.value = _uiState.value.copy(fCoinSpent = _uiState.value.fCoinSpent + piece.tokenCount)
                    _uiState.value = _uiState.value.copy(aiChatTitle = (_uiState.value.aiChatTitle ?: "") + text)
                }
                is Resource.Error -> _uiState.value = _uiState.value.copy(aiChatTitle = title.message ?: "Error!")
                is Resource.Loading -> {}
            }
        }
    }

    private fun firstAILoadingReset() {
        _uiState.value = _uiState.value.copy(
            hasFirstAILoadingHappened = false
        )
    }

    /**
     * The cancel flag is raised before RemoteAIChatCancel is invoked, and finishReply is launched
     * in a new coroutine after both.
     */
    private fun cancelCreate() {
        _uiState.value = _uiState.value.copy(
            createAICancel = true
        )
        RemoteAIChatCancel(this)()
        viewModelScope.launch { finishReply() }
    }

    private fun creatingSingle(chat: Chat) {
        _uiState.value = _uiState.value.copy(aiChatSingleCreating = chat)
    }

    /**
     * Runs the regenerate continuation first, then records the chat being regenerated and raises
     * regenerateRequestAIChatBody. onEvent starts the new request after this returns.
     */
    private fun regenerateCreate(chat: Chat) {
        RegenerateChatContinuation(chat, this, null).invoke(null, null)
        _uiState.value = _uiState.value.copy(aiChatSingleCreating = chat, regenerateRequestAIChatBody = true)
    }

    private fun changeChat(chat: Chat) {
        _uiState.value = _uiState.value.copy(selectChatSingle = chat)
    }

    private fun goUrl(url: String) {
        // An empty url keeps the previous target, and showUrl is set either way. After goUrl("x"),
        // a call to goUrl("") shows "x" again.
        _uiState.value = _uiState.value.copy(goUrl = url.ifEmpty { _uiState.value.goUrl }, showUrl = true)
    }

    private fun manualScroll(scrolling: Boolean) {
        _uiState.value = _uiState.value.copy(manuelScrolling = scrolling)
    }

    private fun resetChat() {
        // Called from a coroutine that onEvent launched, this starts one more coroutine, so
        // resetChat returns before the restart has run.
        viewModelScope.launch { RemoteAIChatRestart(this@AIChatsViewModel)() }

    }

    private fun historyRecall(status: Boolean) {
        _uiState.value = _uiState.value.copy(
            historyRecallAIChat = status
        )
    }

    private fun regenerateRequest(signal: Boolean, index: Int) {
        _uiState.value = _uiState.value.copy(
            regenerateRequestAIChatBody = signal,
            regenerateRequestAIChatBodyIndex = index
        )
    }

    private fun listenEmail() {

    }

    private fun insertImport(
        uriList: List<Uri>,
        chat: Chat?,
        promptString: String,
        updateSignal: Boolean,
        scrollSignal: Boolean
    ) {

        // Without a chat nothing is inserted and no coroutine starts.
        chat ?: return
        viewModelScope.launch(Dispatchers.IO) {
            InsertImportFiles(chat, this@AIChatsViewModel, promptString, updateSignal, scrollSignal, uriList).invoke(this)
        }
    }

    /**
     * Callers switch to Dispatchers.Main first, since Toast needs a thread with a Looper.
     */
    private fun showFileLimitWarning() {
        Toast.makeText(appContext, appContext.getString(R.string.too_many_files), Toast.LENGTH_SHORT).show()
    }

    private fun showFileSizeWarning() {
        Toast.makeText(appContext, appContext.getString(R.string.file_too_large), Toast.LENGTH_SHORT).show()
    }

    private fun showSingleDocumentWarning() {

    }

    private fun showMixedFilesWarning() {

    }

    private suspend fun insertChat(aiChat: AIChat) {
        InsertAIChatCoroutine(aiChat, this)()
    }

    private suspend fun updateChat(aiChat: AIChat) {
        UpdateAIChatCoroutine(aiChat, this).run()
    }

    private fun remoteTitleStatus(status: Boolean) {
        _uiState.value = _uiState.value.copy(
            createAIStatus = status
        )
    }

    /**
     * Gives one message per chat in the same order, with the role "user" or "assistant" taken from
     * isUser and the body as the text. [user "Hi", bot "Hello"] gives [("user","Hi"),
     * ("assistant","Hello")].
     */
    fun toMessages(tList: List<Chat>): List<Message> {
        return tList.map {
            Message(
                if (it.isUser) "user" else "assistant",
                it.body
            )
        }
    }

    /**
     * coroutineScope waits for any coroutine the image job starts inside it before returning, so
     * the calling remoteChatJob stays active meanwhile.
     */
    private suspend fun createImage() {
        coroutineScope { DallERequestJob(this@AIChatsViewModel).run(this) }

    }

    private suspend fun sendChatRequest(
        scope: CoroutineScope,
        modelType: String,
        model: GenerativeModel,
        chats: List<Message>,
        selectChatSingle: Chat?,
        fileByteArrays: Any?
    ) {
        // Each emission of the attachment flow from setRemoteAIChat arrives here once and becomes
        // one send. With no attachments the value is the empty list from flowOf.
        RemoteChatCollector(modelType, model, this, scope, chats, selectChatSingle).emit(fileByteArrays as List<File>)
    }

    /**
     * One streamed piece of a reply: its tokens are charged, its text queued for the typing
     * processor, which is started when none is running. An error stops the processor, drops the
     * queued text and shows the message.
     */
    fun setRemoteAIChatResult(result: Resource<EmittedAIChatItem>) {
        when (result) {
            is Resource.Success -> {
                // A success without data is ignored, with no charge and no queueing.
                val item = result.data ?: return
                // spentActive is raised with the first charged piece, and this method never lowers
                // it.
                _uiState.value = _uiState.value.copy(fCoinSpent = _uiState.value.fCoinSpent + item.tokenCount, spentActive = true)
                synchronized(pendingEvents) {
                    pendingEvents.add(item.body)
                }
                // Only one processor runs at a time, so pieces arriving while it works just join
                // the queue. The processor runs on the main dispatcher.
                if (remoteJob?.isActive != true) {
                    remoteJob = viewModelScope.launch(Dispatchers.Main) { processTextQueue() }
                }
                // The flag is written only when it is off, which saves a state copy for each later
                // piece.
                if (!_uiState.value.scrollSignal) {
                    _uiState.value = _uiState.value.copy(scrollSignal = true)
                }
            }
            is Resource.Error -> {
                // The processor is cancelled before the queue is cleared. The error text takes the
                // place of the reply being typed, and the loading flags go off.
                remoteJob?.cancel()
                pendingEvents.clear()
                val message = result.message ?: "An unexpected error occurred"
                _uiState.value = _uiState.value.copy(
                    createAILoading = false,
                    isLoading = false,
                    isError = false,
                    errorMessage = message,
                    aiChatSingleCreating = null,
                    aiChatSingleCreatingText = message
                )
            }
            is Resource.Loading -> {}
        }
    }

    /**
     * Both loading flags move together, so the two never disagree after this call.
     */
    fun setLoadingState(loading: Boolean) {
        _uiState.value = _uiState.value.copy(
            createAILoading = loading,
            isLoading = loading
        )
    }
}
