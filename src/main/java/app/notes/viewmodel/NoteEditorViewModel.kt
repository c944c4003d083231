package app.notes.viewmodel

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datasource.RepositoryHolder
import app.network.NetworkMonitor
import app.notes.remote.NoteTitleGenerator
import app.notes.remote.RemoteCreateNoteUseCase
import app.notes3.SaveNoteUseCase
import app.scheduler.api.DelegatingAdapter
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import notes.NoteRepository
import java.util.LinkedList
import javax.inject.Inject

/**
 * State holder of the notes tab and of the note editor: the note list, the edited note and its
 * text options, the selected project and the flags of the AI note window.
 */
@HiltViewModel
class NoteEditorViewModel @Inject constructor(
    val noteRepository: NoteRepository,
    val saveNoteUseCase: SaveNoteUseCase,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext val appContext: Context,
    /** The signed-in user's account: profile, rules and usage limit. */
    val userRepository: RepositoryHolder,
    /** Writes the titles of AI notes. */
    val imageHelper: NoteTitleGenerator,
    /** The projects a note may belong to. */
    val preferenceStore: DelegatingAdapter,
) : ViewModel() {

    @JvmField
    val fuiState: MutableState<NoteState> = mutableStateOf(
        NoteState(hasFirstAILoadingHappened = true, labelTag = RandomColor(0, 0, 0), noteLabels = emptyList()).copy(isLoading = true)
    )

    @JvmField
    val uiState: MutableState<NoteState> = fuiState

    val _uiState: MutableState<NoteState> get() = fuiState

    /** The streamed parts of the AI note being generated. */
    @JvmField
    val history = LinkedList<Any>()

    /** Serialises the collectors that write the note list and the edited note. */
    val idGenerator = Mutex()

    var editingNote: Note? = null

    /** The pending save of autoSave. */
    @JvmField
    var refreshJob: Job? = null

    /** The running AI note request. */
    @JvmField
    var generationJob: Job? = null

    /** Streams the AI notes. */
    val exportUseCase = RemoteCreateNoteUseCase(noteRepository)

    /** Streams the Gemini notes. */
    val fCoinSession: RemoteCreateNoteUseCase get() = exportUseCase

    val networkStatus = NetworkMonitor(appContext)

    val folderRepository: RepositoryHolder get() = userRepository

    init {
        savedStateHandle.get<Project>("project")?.let { project ->
            update { it.copy(projectSingle = project, editable = project.editable, projectID = project.id.toString()) }
        }
        savedStateHandle.get<Note>("note")?.let { note ->
            editingNote = note
            update { it.copy(noteSingle = note, preview = note.notBody.isNotEmpty()) }
        }
        savedStateHandle.get<String>("intentText")?.let { text -> update { it.copy(intentText = text) } }
        viewModelScope.launch(Dispatchers.IO) { NotesCollector(this@NoteEditorViewModel).collectNotes() }
        // On the main thread, as the other collectors write: the editor builds this view model while it composes,
        // and a write from another thread before that composition is applied would drop the note and shared text set above.
        viewModelScope.launch(Dispatchers.Main) { observeNetworkStatus() }
        viewModelScope.launch(Dispatchers.IO) {
            // The signed-in user, and through it the rules and projects, load once the device is online.
            networkStatus.networkStatus().first { it }
            withContext(Dispatchers.Main) { update { it.copy(networkStatus = true) } }
            ListenAuthLambda(this@NoteEditorViewModel).invokeSuspend()
        }
    }

    private fun update(block: (NoteState) -> NoteState) {
        fuiState.value = block(fuiState.value)
    }

    fun onEvent(event: NoteIntent) {
        when (event) {
            is NoteIntent.CollectTopBarPadding -> update { it.copy(topBarPadding = event.dp) }
            is NoteIntent.CollectTopBarPaddingEdit -> update { it.copy(topBarPaddingEdit = event.dp) }
            is NoteIntent.Insert -> viewModelScope.launch(Dispatchers.IO) { InsertNoteLambda(event.note, this@NoteEditorViewModel).invokeSuspend() }
            is NoteIntent.Update -> viewModelScope.launch(Dispatchers.IO) { noteRepository.upsertNote(event.note) }
            is NoteIntent.UpdateNoteSingleDB -> viewModelScope.launch(Dispatchers.IO) { noteRepository.upsertNote(event.note) }
            is NoteIntent.UpdateNoteSingle -> {
                editingNote = event.note
                update { it.copy(noteSingle = event.note) }
            }
            is NoteIntent.UpdateSingleProject -> update {
                it.copy(projectSingle = event.project, editable = event.project?.editable ?: true)
            }
            is NoteIntent.ChangeBoldOptions -> update { it.copy(singleBold = event.value) }
            is NoteIntent.ChangeItalicOptions -> update { it.copy(singleItalic = event.value) }
            is NoteIntent.ChangeFontSizeOptions -> update { it.copy(singleFontSize = event.value) }
            is NoteIntent.LatestNot -> refreshNotes()
            is NoteIntent.GoUrl -> update { it.copy(goUrl = event.url.ifEmpty { it.goUrl }) }
            is NoteIntent.ShowUrl -> update { it.copy(showUrl = !it.showUrl) }
            // The editor composes the AI note dialog while createAIStatus holds, and shows it while the window is open.
            is NoteIntent.ShowAICreateNoteWindow -> update { it.copy(showAICreateNoteWindow = event.status, createAIStatus = event.status) }
            is NoteIntent.CancelCreateAICreateNote -> update {
                it.copy(createAICancel = event.cancel, createAILoading = false, createAIStatus = false)
            }
            is NoteIntent.SetLoading -> update { it.copy(createAILoading = event.loading) }
            is NoteIntent.SavePrompt -> update { it.copy(aiNoteText = event.prompt) }
            is NoteIntent.ChangeIncludingNoteText -> update { it.copy(includingNoteText = event.status) }
            is NoteIntent.ChangeCreationAIModel -> update { it.copy(selectAIModel = event.model) }
            is NoteIntent.HasFirstAILoadingHappened -> update { it.copy(hasFirstAILoadingHappened = false) }
            is NoteIntent.AITextUpdate -> update { it.copy(aiNoteText = event.text) }
            is NoteIntent.ScrollSignal -> update { it.copy(scrollSignal = false) }
            is NoteIntent.DeleteSignal -> update { it.copy(deleteSignal = event.value) }
            is NoteIntent.RemoteNoteTitleStatus -> update { it.copy(remoteNoteTitleStatus = event.status) }
            is NoteIntent.SubscriptionIntent -> update {
                it.copy(intentSubscription = event.type.isNotEmpty(), intentSubscriptionType = event.type,
                    backSubscriptionStatus = event.back, intentTypeSubs = event.intentType)
            }
            is NoteIntent.FCoinMarketIntentClean -> update {
                it.copy(intentSubscription = false, intentSubscriptionType = "", backSubscriptionStatus = false,
                    intentTypeSubs = "", intentFCoinMarket = false)
            }
            is NoteIntent.GenerateAINote -> generateAiNote(event.prompt, event.body)
            is NoteIntent.ListenEmailVerification -> viewModelScope.launch(Dispatchers.IO) { VerificationPoller(this@NoteEditorViewModel).run() }
            is NoteIntent.CheckAndPostNetworkStatus -> Unit
            is NoteIntent.Preview -> update { it.copy(preview = if (it.editable) event.value else true) }
            is NoteIntent.InsufficientFCoinDialogSignal -> update { it.copy(insufficientFCoinDialogSignal = event.signal) }
            is NoteIntent.UsageLimitSignal -> update { it.copy(createAILimitSignal = false) }
            is NoteIntent.SearchSignal -> update { it.copy(searchSignal = event.signal) }
            is NoteIntent.SearchText -> update { it.copy(searchText = event.searchText) }
            is NoteIntent.DismissProjectSettings -> update { it.copy(isError = false) }
            is NoteIntent.SetRemoteCreateNote -> generateAiNote(event.prompt, event.body)
            is NoteIntent.RemoteCreateNoteTitle -> viewModelScope.launch(Dispatchers.IO) {
                with(NoteTitleCreation(this@NoteEditorViewModel)) { createRemoteNoteTitle(event.prompt) }
            }
            is NoteIntent.AddRecordText -> update { it.copy(aiNoteText = (it.aiNoteText ?: "") + " " + event.prompt) }
        }
    }

    /**
     * Saves the editor's title and body: into the loaded note, or as a new note of the selected
     * project, which takes the project's colour or else the given one.
     */
    fun saveNote(note: Note?, title: String, body: String, color: Color) {
        val state = uiState.value
        val project = state.projectSingle
        val saved = note?.copy(
            notName = title, notBody = body, bold = state.singleBold, italic = state.singleItalic,
            bodyFontSize = state.singleFontSize, timeStamp = System.currentTimeMillis()
        )?.also { it.id = note.id } ?: Note(
            notName = title, notBody = body, cleaned = false, archive = false, pin = false,
            bold = state.singleBold, italic = state.singleItalic, encrypted = state.encrypted,
            colorRandom = project?.colorRandom ?: RandomColor(
                (color.red * 255).toInt(), (color.green * 255).toInt(), (color.blue * 255).toInt()
            ),
            projectID = project?.id?.toString() ?: "", projectName = project?.projectName ?: "",
            timeStamp = System.currentTimeMillis(), titleFontSize = 20, bodyFontSize = state.singleFontSize
        )
        editingNote = saved
        update { it.copy(noteSingle = saved) }
        store(saved)
    }

    /** The row this editor stored its new note in: later saves of that note update it. */
    private var storedNoteId: Int? = null
    private val storeLock = Mutex()

    /**
     * Writes the edited note, one write at a time: a new note is inserted once it holds a title or a
     * body, and later writes update that row. A write that has been asked for ends even when the editor
     * closes (it is asked for on the screen's pause, stop and destroy).
     */
    private fun store(note: Note) {
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
            withContext(NonCancellable) {
                storeLock.withLock {
                    if (note.id == null) note.id = storedNoteId
                    if (note.id != null) noteRepository.upsertNote(note)
                    else if (note.notName.isNotBlank() || note.notBody.isNotBlank()) {
                        InsertNoteLambda(note, this@NoteEditorViewModel).invokeSuspend()
                        // The row id is given by the database.
                        note.id = noteRepository.getAllNotes().first().firstOrNull { it.timeStamp == note.timeStamp }?.id
                        storedNoteId = note.id
                    }
                }
            }
        }
    }

    /** The editor's title or body changed: they go into the edited note, which [autoSave] stores. */
    fun editText(title: String, body: String) {
        val note = uiState.value.noteSingle ?: return
        note.notName = title
        note.notBody = body
        autoSave()
    }

    /**
     * Writes a note with the selected model, GPT ([CreateNoteGptCoroutine]) or Gemini
     * ([createNoteGemini]): each charges the prompt and streams the reply into [history]; the reply
     * becomes the body of the loaded note (or of a new one), saved, and [NoteTitleCreation] then
     * titles it.
     */
    private fun generateAiNote(prompt: String, body: String?) {
        synchronized(history) { history.clear() }
        generationJob = viewModelScope.launch(Dispatchers.IO) {
            if (uiState.value.selectAIModel.startsWith("gemini")) createNoteGemini(body ?: "", prompt)
            else with(CreateNoteGptCoroutine(prompt, body ?: "", this@NoteEditorViewModel)) { execute() }
            val text = synchronized(history) { history.joinToString("") }
            if (text.isEmpty()) return@launch
            withContext(Dispatchers.Main) {
                val note = uiState.value.noteSingle
                saveNote(note, note?.notName ?: "", text, Color.Gray)
                update { it.copy(createAILoading = false) }
            }
            with(NoteTitleCreation(this@NoteEditorViewModel)) { createRemoteNoteTitle(text) }
            // The title is saved into the note, whose change (noteSingle) puts it in the editor's title field.
            withContext(Dispatchers.Main) {
                val note = uiState.value.noteSingle
                val title = uiState.value.aiNoteTitle
                if (note != null && !title.isNullOrEmpty()) saveNote(note, title, note.notBody, Color.Gray)
            }
        }
    }

    /** Puts a generated title on the loaded note and saves it. */
    fun upsertAiNote(title: String) {
        val note = uiState.value.noteSingle ?: return
        note.notName = title
        autoSave()
    }

    /** Whether the prompt may go to the AI: [checkPayStatus], which also raises the dialogs of a refusal. */
    suspend fun isPromptAllowed(prompt: String): Boolean = checkPayStatus(prompt)

    fun onShowUrlClick() = onEvent(NoteIntent.ShowUrl)

    /** The notes header's events: the search bar opens or closes, or its text changes. */
    fun obtainEvent(event: notesvm.NotesEvent) {
        when (event) {
            notesvm.OnToggleSearchState -> onEvent(NoteIntent.SearchSignal(!uiState.value.searchSignal))
            is notesvm.OnNoteSearchValueChanged -> onEvent(NoteIntent.SearchText(event.text))
        }
    }

    /** Puts the text on the system clipboard. */
    fun copyingText(text: String) {
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("note", text))
    }

    fun onSubscriptionStatusNavigate(status: Boolean) = update { it.copy(backSubscriptionStatus = status) }

    /** Opens the subscription screen for the requested plan, then clears the request. */
    fun launchSubscription(activity: Activity) {
        val state = uiState.value
        activity.startActivity(
            Intent().setClassName(activity, "com.veldelix.focs.feature_focs.presentation.billing.subscription.views.SubscriptionActivity")
                .putExtra("intentSubscriptionType", state.intentSubscriptionType)
                .putExtra("back", state.backSubscriptionStatus)
        )
        onEvent(NoteIntent.SubscriptionIntent())
    }

    fun sendError(message: String, type: String) = update { it.copy(errorMessage = "$type: $message") }

    /** Saves the edited note half a second after the first change; calls during the wait add nothing. */
    fun autoSave() {
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            uiState.value.noteSingle?.let { store(it) }
        }
    }

    /** Reloads the edited note from the database, so the editor shows what was last saved. */
    fun refreshNotes() {
        viewModelScope.launch(Dispatchers.IO) {
            val id = editingNote?.id ?: return@launch
            val note = noteRepository.getNoteById(id).first() ?: return@launch
            launch(Dispatchers.Main) { update { it.copy(noteSingle = note) } }
        }
    }
}
