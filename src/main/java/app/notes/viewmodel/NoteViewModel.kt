/*
 * Drives a note editor screen by keeping all of its UI state in one Compose state holder, which is
 * replaced with copies and never changed in place. The init block fills that state from the saved
 * navigation arguments and a stored theme flag. It then starts coroutines that keep the user, the
 * FCoin credit and the usage rules up to date. onEvent is the single entry point from the UI: most
 * intents copy one field into the state, a few write notes through the repository, and the AI
 * intents stream text from the save-note use case into createAiLoading while a quota helper
 * adjusts credit for each result. Job fields hold the generation, auth and verification
 * coroutines, so they can be cancelled or kept from starting twice.
 */
package app.notes.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive.ArchiveRepositoryHolder
import app.common.Resource
import app.datasource.RepositoryHolder
import app.di.ServiceProvider
import app.di3.BaseApplication
import app.json.NoteImportWriter
import app.notes.remote.NoteStreamSession
import app.notes.update.NoteUseCase
import app.notes3.SaveNoteUseCase
import app.repository2.RepositoryFactory
import app.scheduler.api.DelegatingAdapter
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import composeui.CryptoHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import notes.NoteRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import network.NetworkMonitor
import java.util.LinkedList
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument, including the SavedStateHandle that carries the
 * navigation arguments read in init.
 */
@SuppressLint("Recycle", "UnrememberedMutableState", "DiscouragedApi")
@HiltViewModel
class NoteViewModel @Inject constructor(
    private val noteRepository: NoteRepository,
    private val aicraft: SaveNoteUseCase,
    private val dataStoreManager: NoteUseCase,
    private val notePreference: DelegatingAdapter,
    private val exportUseCase: NoteStreamSession,
    private val importUseCase: NoteImportWriter,
    private val textToSpeechSpeakNoteUseCase: NetworkMonitor,
    private val setReminderUseCase: RepositoryFactory,
    private val pushNotificationUseCase: ServiceProvider,
    private val labelRepository: RepositoryHolder,
    private val projectRepository: ArchiveRepositoryHolder,
    private val encryptionService: CryptoHelper,
    private val preferenceManager: DelegatingAdapter,
    private val folderRepository: RepositoryHolder,
    savedStateHandle: SavedStateHandle,
    @SuppressLint("StaticFieldLeak") private val appContext: BaseApplication
) : ViewModel() {

    /**
     * This is the single source of UI state. Each change assigns a whole new NoteState built with
     * copy, so Compose sees a new value and recomposes. It starts with hasFirstAILoadingHappened
     * true, a RandomColor of three zeros and no labels.
     */
    val state = mutableStateOf(
        NoteState(
            hasFirstAILoadingHappened = true,
            labelTag = RandomColor(0, 0, 0),
            noteLabels = emptyList()
        )
    )

    private val mutex = Mutex()

    val history = LinkedList<Any>()
    /**
     * Holds the note passed in through navigation. It is assigned once in init and later used as
     * the id when re-reading the stored note.
     */
    private val noteArg: Note?
    private var generationJob: Job? = null
    /**
     * Holds the pending autoSave coroutine; while it is active, further autoSave calls return at
     * once.
     */
    private var refreshJob: Job? = null
    /**
     * Holds the collector of the sign-in flow. It is started in init, and ListenEmailVerification
     * starts it again only after it is no longer active.
     */
    private var authJob: Job? = null
    /**
     * Holds the polling loop of startPollingVerificationStatus, so a second
     * ListenEmailVerification does not start another loop while one is active.
     */
    private var verificationJob: Job? = null

    init {
        // Each navigation argument is optional; a missing key yields null, and its block below is
        // then skipped.
        val projectId = savedStateHandle.get<Project>("project")
        noteArg = savedStateHandle.get<Note>("note")
        val noteEncryption = savedStateHandle.get<Boolean>("encrypted")
        val intentCheck: String? = savedStateHandle.get<String>("intentText")
        // Read synchronously from private SharedPreferences; it is false when the key was never
        // written.
        val darkTheme = appContext.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
            .getBoolean("is_dark", false)

        // The loaders and observeSubscription run on the scope's default Main dispatcher.
        authJob = viewModelScope.launch { listenForAuthUpdates() }
        // The three loaders and the auth listener run independently, so their results reach the
        // state in no fixed order.
        viewModelScope.launch { loadFCoinCredit() }
        viewModelScope.launch { loadUsageQuota() }
        viewModelScope.launch { observeSubscription() }

        // A project sets whether the note is editable, and the screen starts in read mode when the
        // project is not editable.
        if (projectId != null) {
            state.value = state.value.copy(
                editable = projectId.editable,
                readModeTemp = !projectId.editable,
                project = projectId
            )
        }

        if (noteEncryption != null) {
            state.value = state.value.copy(
                encrypted = noteEncryption
            )
        }

        // This block can override the project's choice of readModeTemp. A non-empty body opens in
        // read mode, while an empty body sets readModeTemp to false even after a non-editable
        // project set it to true.
        if (noteArg != null) {
            state.value = state.value.copy(
                createAiLoading = noteArg.notBody,
                noteTitle = noteArg.notName,
                readModeTemp = noteArg.notBody.isNotEmpty(),
                note = noteArg
            )
        }

        // Text shared in from outside is stored and forces read mode, whatever the earlier blocks
        // chose.
        if (intentCheck != null) {
            state.value = state.value.copy(
                intentText = intentCheck,
                readModeTemp = true
            )
        }

        // The theme flag is applied last and does not depend on any of the navigation arguments.
        state.value = state.value.copy(
            darkTheme = darkTheme
        )
    }

    /**
     * Runs on the caller's thread. Branches that launch a coroutine return at once, so their state
     * changes land later and can interleave with other events. Intents without a branch fall to
     * the else and are ignored.
     */
    fun onEvent(event: NoteIntent) {
        when (event) {
            is NoteIntent.CollectTopBarPaddingEdit -> {


                state.value = state.value.copy(
                    editTopBarPadding = event.dp
                )


            }

            is NoteIntent.CollectTopBarPadding -> {

                state.value = state.value.copy(
                    readTopBarPadding = event.dp
                )


            }

            is NoteIntent.Insert -> viewModelScope.launch(Dispatchers.Default) {

                // Insert, Update and UpdateNoteSingleDB all call the same upsert off the main
                // thread, and none of them touches the state.
                noteRepository.upsertNote(event.note)

            }

            is NoteIntent.Update -> viewModelScope.launch(Dispatchers.Default) {

                noteRepository.upsertNote(event.note)

            }

            is NoteIntent.UpdateNoteSingleDB -> viewModelScope.launch(Dispatchers.Default) {

                noteRepository.upsertNote(event.note)
            }

            is NoteIntent.UpdateNoteSingle -> {

                // Even plain assignments like this one are launched on the scope's Main
                // dispatcher, so they take effect after onEvent returns, not immediately.
                viewModelScope.launch {

                    state.value = state.value.copy(
                        note = event.note
                    )

                }
            }

            is NoteIntent.UpdateSingleProject -> {

                viewModelScope.launch {

                    state.value = state.value.copy(
                        project = event.project
                    )

                }
            }

            is NoteIntent.ChangeBoldOptions -> {

                viewModelScope.launch {


                    state.value = state.value.copy(
                        isBold = event.value,
                    )

                }
            }

            is NoteIntent.ChangeItalicOptions -> {

                viewModelScope.launch {


                    state.value = state.value.copy(
                        isItalic = event.value
                    )

                }
            }

            is NoteIntent.ChangeFontSizeOptions -> {

                viewModelScope.launch {

                    // The font size value from the event is stored in descriptionWebCont.
                    state.value = state.value.copy(
                        descriptionWebCont = event.value
                    )
                }


            }

            is NoteIntent.LatestNot -> {

                viewModelScope.launch(Dispatchers.Default) {


                    // Without a navigation note this yields null and clears state.note; otherwise
                    // the first emission of the stored note replaces it.
                    val latestNote = noteArg?.let {
                        noteRepository.getNoteById(it.id).first()
                    }
                    state.value = state.value.copy(
                        note = latestNote,
                    )

                }
            }

            is NoteIntent.GoUrl -> {
                viewModelScope.launch {

                    state.value = state.value.copy(
                        enteredUrl = event.url
                    )

                }
            }

            is NoteIntent.ShowAICreateNoteWindow -> {


                viewModelScope.launch {


                    state.value = state.value.copy(
                        showCreateIdeaWindow = event.status
                    )

                }


            }

            is NoteIntent.CancelCreateAICreateNote -> {

                viewModelScope.launch {

                    state.value = state.value.copy(
                        backgroundColor = event.cancel
                    )

                }
            }

            is NoteIntent.SetRemoteCreateNote -> {

                // The previous generation is cancelled first, so only one stream writes
                // createAiLoading at a time and a new request drops the remaining output of the
                // old one.
                generationJob?.cancel()

                // Two specific model names take this path, where each Success result replaces the
                // shown text as it is. Every other model takes the else path, which appends only
                // the new part and formats it as markdown.
                if (state.value.selectAiModel == "gemini-2.5-flash-preview-05-20" || state.value.selectAiModel == "gemini-2.5-pro-preview-06-05") {
                    generationJob = viewModelScope.launch(Dispatchers.Default) {

                        // The request text is the body and the prompt joined by one space, and the
                        // previous note text is not included.
                        val textTableCreate = aicraft.invoke(

                            AiTextEntity(

                                intext = "${event.body} ${event.prompt}",
                                selectedAIModel = state.value.selectAiModel,
                                selectTypeOfContent = TypeOfCreateNoteText.Generate.value,
                                includingPreviousText = false
                            )
                        )
                            .onStart {

                                // Clears the shown text before the first result, so each stream
                                // starts from empty.
                                state.value = state.value.copy(
                                    createAiLoading = ""
                                )

                            }.onCompletion {

                            }.collect { result ->

                                // the following code control the quota limit
                                GeminiLimit.handleGeminiServiceCompletion(
                                    state = state,
                                    onFCoinAdjustment = { amount ->
                                        val newBalance = state.value.fCoinCountCredit + amount
                                        state.value = state.value.copy(fCoinCountCredit = newBalance)
                                        noteRepository.insertOrUpdateFCoinCredit((FCoinCreditCount(1, newBalance)))

                                    },
                                    onObservableUpdate = { limitReached, lockNotification ->
                                        state.value = state.value.copy(
                                            observable = limitReached,
                                            workMakingAIIcomming = lockNotification
                                        )
                                    },
                                    notePreference = notePreference,
                                    requestedModel = state.value.selectAiModel
                                )

                                // the previous code control the quota limit


                                (result as? AiTextResult.Success)?.result?.let { txt ->
                                    state.value = state.value.copy(
                                        createAiLoading = txt
                                    )

                                }

                                (result as? AiTextResult.Failure)?.errorMessage?.let { txtError ->

                                    state.value = state.value.copy(
                                        createAiLoading = txtError
                                    )

                                }

                            }
                    }

                } else {
                    // Streaming path: text1 collects the plain text received so far, across all
                    // results of this one stream.
                    generationJob = viewModelScope.launch(Dispatchers.Default) {
                        val text1 = StringBuilder()

                        val textTableCreate = aicraft.invoke(

                            AiTextEntity(

                                intext = "${event.body} ${event.prompt}",
                                selectedAIModel = state.value.selectAiModel,
                                selectTypeOfContent = TypeOfCreateNoteText.Generate.value,
                                includingPreviousText = false
                            )
                        )
                            .onStart {

                                state.value = state.value.copy(
                                    createAiLoading = ""
                                )

                            }.onCompletion { cause ->
                                // onCompletion also runs on failure and on cancellation, but a
                                // cancelled stream writes nothing. Otherwise the formatted
                                // display is replaced by the plain text1, and setup is reset.
                                if (cause is CancellationException) return@onCompletion
                                // Runs when the stream ends normally or with an error, and the
                                // styled display is then replaced by plain text1. For example,
                                // after the chunks "Hel" and "Hello", the final text is "Hello".
                                state.value = state.value.copy(
                                    setup = false,
                                    createAiLoading = text1.toString()
                                )


                            }.collect { result ->

                                // the following code control the quota limit
                                GeminiLimit.handleGemini2ServiceCompletion(
                                    state = state,
                                    onFCoinAdjustment = { amount ->
                                        val newBalance = state.value.fCoinCountCredit + amount
                                        state.value = state.value.copy(fCoinCountCredit = newBalance)
                                        noteRepository.insertOrUpdateFCoinCredit(
                                            FCoinCreditCount(
                                                1,
                                                newBalance
                                            )
                                        )

                                    },
                                    onObservableUpdate = { limitReached, lockNotification ->
                                        state.value = state.value.copy(
                                            observable = limitReached,
                                            workMakingAIIcomming = lockNotification
                                        )
                                    },
                                    notePreference = notePreference,
                                    requestedModel = state.value.selectAiModel
                                )

                                // the previous code control the quota limit


                                (result as? AiTextResult.Success)?.result?.let { txt ->


                                    val textCreated = txt.removePrefix(text1.toString())

                                    // removePrefix treats each Success result as the full text so
                                    // far. For example, when text1 holds "Hel" and the result is
                                    // "Hello", the new chunk is "lo". A result that does not start
                                    // with text1 is appended whole.
                                    text1.append(textCreated)
                                    var formattedText = ""

                                    // tempText is text1 as it was before this chunk. Only the new
                                    // chunk is parsed as markdown, so earlier chunks stay plain in
                                    // the display, and a null parse result adds nothing.
                                    val tempText =
                                        text1.substring(0, text1.length - textCreated.length)
                                    formattedText = tempText + (textCreated.markdownToStyledTextParser(
                                        resolver = appContext.contentResolver,
                                    )
                                        ?: "")


                                    state.value = state.value.copy(
                                        createAiLoading = formattedText
                                    )

                                }

                                (result as? AiTextResult.Failure)?.errorMessage?.let { txtError ->

                                    state.value = state.value.copy(
                                        createAiLoading = txtError
                                    )

                                }

                            }
                    }
                }


            }


            is NoteIntent.ChangeIncludingNoteText -> {

                // The including-note-text choice is stored in setup, which the streaming path
                // resets to false when its stream completes.
                viewModelScope.launch {

                    state.value = state.value.copy(
                        setup = event.status
                    )

                }
            }

            is NoteIntent.ChangeCreationAIModel -> {

                viewModelScope.launch {

                    state.value = state.value.copy(
                        selectAiModel = event.model
                    )

                }
            }

            is NoteIntent.HasFirstAILoadingHappened -> {

                viewModelScope.launch {

                    // This flag is only ever cleared here; the initial state sets it to true.
                    state.value = state.value.copy(

                        hasFirstAILoadingHappened = false,

                    )


                }
            }

            is NoteIntent.AITextUpdate -> {

                viewModelScope.launch {


                    state.value = state.value.copy(
                        createAiLoading = event.text
                    )
                }


            }

            is NoteIntent.ScrollSignal -> {
                viewModelScope.launch {

                    // Resets the scroll signal to None, whatever the event carries.
                    state.value =
                        state.value.copy(
                            scrollSignalState =
                                ScrollSignalState.None,

                            )


                }

            }

            is NoteIntent.DeleteSignal -> {

                viewModelScope.launch {

                    // The same event value sets both selectedNote and deleteSignal.
                    state.value =
                        state.value.copy(
                            selectedNote = event.value,
                            deleteSignal = event.value
                        )


                }
            }

            is NoteIntent.RemoteNoteTitleStatus -> {

                viewModelScope.launch {
                    state.value = state.value.copy(
                        subscriptionOption = event.status
                    )
                }
            }

            is NoteIntent.RemoteCreateNoteTitle -> {

                viewModelScope.launch(Dispatchers.Default) {
                    // Clears the title and the indicator before the request; either result sets
                    // the indicator back to true.
                    state.value = state.value.copy(
                        loadingAiTextIndicator = false,
                        noteTitle = ""
                    )
                    // Asks for one output with a fixed instruction that requests a plain-text
                    // heading of at most ten words for event.prompt.
                    val textTableCreate = aicraft.invoke(

                        AiTextEntity(

                            outTextLimit = 1,
                            insertedText = "Write a detailed heading for this AI chat message, focusing on its content.\n" +
                                    " Your heading should be 10 words or fewer, returned in plain text. This message is: ${event.prompt}"


                        )
                    )
                        .onStart {

                            state.value = state.value.copy(
                                loadingAiTextIndicator = false
                            )


                        }.onCompletion {

                        }.collect { result ->

                            when (result) {
                                is AiTextResult.Success -> {

                                    // Quotes are stripped first. A result longer than 30
                                    // characters becomes its first 30 characters plus "..." (33
                                    // in total).
                                    val cleanedInput =
                                        result.result
                                            .removePrefix("\"")
                                            .removeSuffix("\"")
                                            .let { if (it.length > 30) it.take(30).plus("...") else it }
                                    // The cleaned title is also appended to textToMove, so titles
                                    // build up there across requests. For example, a 40-character
                                    // result without quotes becomes its first 30 characters plus
                                    // "...".
                                    state.value = state.value.copy(
                                        loadingAiTextIndicator = true,
                                        noteTitle = cleanedInput,
                                        textToMove = state.value.textToMove + cleanedInput
                                    )


                                }

                                is AiTextResult.Failure -> {
                                    state.value = state.value.copy(
                                        loadingAiTextIndicator = true,

                                        )
                                }

                            }


                        }
                }


            }

            is NoteIntent.SubscriptionIntent -> {
                // Handled synchronously, unlike most branches, so the state is already updated
                // when onEvent returns.
                state.value =
                    state.value.copy(
                        iapProductId = event.type,
                        backSignalFreezingTemp = event.back,
                        intentType = event.intentType,
                    )

            }

            is NoteIntent.FCoinMarketIntentClean -> {
                // Resets the three fields that SubscriptionIntent sets back to empty strings and
                // false.
                state.value =
                    state.value.copy(
                        iapProductId = "",
                        backSignalFreezingTemp = false,
                        intentType = "",
                    )

            }

            is NoteIntent.ListenEmailVerification -> {

                // Restarts the auth listener only if it is no longer running, and starts the
                // status polling unless it is already running.
                if (authJob?.isActive != true) authJob = viewModelScope.launch { listenForAuthUpdates() }
                // Polling runs on Dispatchers.Default, and its loop ends by itself once
                // verification is complete.
                if (verificationJob?.isActive != true) verificationJob = viewModelScope.launch(Dispatchers.Default) { startPollingVerificationStatus() }


            }

            is NoteIntent.CheckAndPostNetworkStatus -> {
                viewModelScope.launch {

                    // Asks the network monitor's repository to check and publish connectivity; no
                    // state is changed here.
                    textToSpeechSpeakNoteUseCase.repository.checkAndPostNetworkStatus()
                }


            }

            is NoteIntent.Preview -> {

                // Non-editable content always stays in read mode; only editable content follows
                // event.value.
                if (state.value.editable) {
                    state.value =
                        state.value.copy(
                            readModeTemp = event.value
                        )

                } else {
                    state.value =
                        state.value.copy(
                            readModeTemp = true
                        )

                }

            }

            is NoteIntent.InsufficientFCoinDialogSignal -> {


                state.value =
                    state.value.copy(
                        showInsufficientFCoinDialogSignal = event.signal
                    )

            }

            is NoteIntent.AddRecordText -> {

                // Null text counts as empty, so the result then starts with a space: null plus
                // "hi" gives " hi".
                val updatedText = (state.value.createAiLoading ?: "") + " " + event.prompt
                state.value =
                    state.value.copy(
                        createAiLoading = updatedText
                    )

            }

            is NoteIntent.UsageLimitSignal -> {
                // Clears the observable flag that the quota handler sets when a limit is reached.
                state.value =
                    state.value.copy(
                        observable = false,
                    )

            }

            is NoteIntent.SearchSignal -> {
                state.value =
                    state.value.copy(
                        noteNumberSearch = event.signal,
                    )

            }

            is NoteIntent.SearchText -> {

                state.value =
                    state.value.copy(
                        searchTxtValue = event.searchText,
                    )

            }

            else -> Unit


        }

    }



    // Starts a save on the main thread unless one is still running
    private fun autoSave() {
        // A call made while a save is active is dropped, not queued, so edits made during the wait
        // are saved only by a later call.
        if (refreshJob?.isActive == true) return

        refreshJob = viewModelScope.launch(Dispatchers.Main) {

            // The note is read from the state after the half-second delay, so it is the latest
            // note at that moment, not at the time of the call.
            delay(500)

            state.value.note?.let { noteRepository.upsertNote(it) }
        }

    }




    /**
     * Re-reads the navigation note from the repository and puts its first emission into the state;
     * it does nothing without a navigation note.
     */
    private fun refreshNotes() {

        viewModelScope.launch(Dispatchers.Default) {

            noteArg?.let {
                state.value = state.value.copy(
                    note = noteRepository.getNoteById(it.id).first()
                )
            }
        }


    }



    /** Follows the signed-in user, whose plan and FCoin the AI notes read. */
    private suspend fun listenForAuthUpdates() {
        // Only sign-out is acted on here: false clears the user, while true leaves it to
        // observeSubscription to fill in the user.
        labelRepository.repository.observeSignedIn().collect { signedIn ->
            if (!signedIn) state.value = state.value.copy(user = null)
        }
    }

    /** The FCoin credit stored on this device. */
    private suspend fun loadFCoinCredit() {
        // A one-time read; later changes to the stored credit reach the state only through the
        // quota callbacks in onEvent.
        val credit = noteRepository.getFCoinCredit()
        state.value = state.value.copy(fCoinCountCredit = credit)
    }

    /** The usage rules (limits of the AI notes) of the server. */
    private suspend fun loadUsageQuota() {
        // Collects for as long as the scope lives. Only Success2 results with data replace the
        // rules, and any other Resource state leaves the last rules in place.
        folderRepository.repository.getRules().collect { rules ->
            (rules as? Resource.Success2)?.data?.let { state.value = state.value.copy(rules = it) }
        }
    }

    /** The signed-in user, with the subscription it holds. */
    private suspend fun observeSubscription() {
        // Every emission replaces the user in the state, so this collector and
        // listenForAuthUpdates can both write that field.
        labelRepository.repository.observeCurrentUser().collect { user -> state.value = state.value.copy(user = user) }
    }

    /** Checks the e-mail verification every half second until it is done. */
    private suspend fun startPollingVerificationStatus() {
        // The first check runs at once and then repeats every 500 ms until it returns true. The
        // loop also stops if verificationCompleted is set to true anywhere else.
        while (!state.value.verificationCompleted) {
            val verified = labelRepository.repository.checkEmailVerification()
            state.value = state.value.copy(verificationCompleted = verified)
            if (!verified) delay(500)
        }
    }
}
