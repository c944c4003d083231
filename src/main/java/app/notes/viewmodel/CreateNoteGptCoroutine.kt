/*
 * Runs one AI note-creation request for the note editor, with every outcome written into the view
 * model's uiState. It turns on loading, counts the tokens of the prompt and the note content with
 * the selected model, then takes one of three paths. A user short of FCoin gets a subscription
 * dialog or a coin flag, plus an out-of-coin error. A limited user gets a date warning. Any other
 * user is charged the token count, and the streamed GPT response is collected. Each emitted item
 * goes to SetRemoteCreateNoteGptAction on the Main dispatcher.
 */
package app.notes.viewmodel

import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Holds the inputs for one run; the view model provides the shared UI state, the use case, the
 * jobs and the app context.
 */
class CreateNoteGptCoroutine(private val prompt: String, private val noteContent: String,private val viewModel: NoteEditorViewModel) {
    /**
     * Declared as a CoroutineScope extension, so the caller needs both this instance and a scope
     * in context to call it.
     */
    suspend fun CoroutineScope.execute(){
        val uiState = this@CreateNoteGptCoroutine.viewModel.uiState
        // Loading is set and earlier success and error flags are cleared before any check, so the
        // UI shows progress while tokens are counted.
        withContext(Dispatchers.Main){
            uiState.value = uiState.value.copy(
                createAiLoading = true,
                createAiSuccess = false,
                showCreateAiError = false
            )
        }
        // The prompt and the note content are counted separately and then summed, e.g. 120 + 380 =
        // 500 tokens charged.
        val tokensOfPrompt =
            Tokenizer.countTokensIn(text = prompt, model = uiState.value.selectAiModel)
        val tokensOfNoteContent =
            Tokenizer.countTokensIn(text = noteContent, model = uiState.value.selectAiModel)
        val tokensOfPromptAndNoteContent = tokensOfPrompt + tokensOfNoteContent
        val noteEditorUser = uiState.value.user
        if (noteEditorUser != null) {
            // Blocked when the balance is below the total, unless the user has zenith and hanging
            // is not true (null counts as not hanging). With 300 coins and 500 tokens, zenith with
            // hanging null passes, while zenith with hanging true is blocked.
            if (noteEditorUser.currentFCoin < tokensOfPromptAndNoteContent && !(noteEditorUser.zenithSubscription && noteEditorUser.hanging!= true)) {
                withContext(Dispatchers.Main){
                    // A user with no apex, zenith or lifetime plan is offered the zenith plan; any
                    // user holding a plan gets neededFCoin instead.
                    if (!noteEditorUser.apexSubscription && !noteEditorUser.zenithSubscription && !noteEditorUser.lifetime) {
                        uiState.value = uiState.value.copy(
                            createAiLoading = false,
                            showSubscriptionDialog = true,
                            subscriptionPlan = "zenith"
                        )
                    } else {
                        uiState.value = uiState.value.copy(
                            createAiLoading = false,
                            neededFCoin = true
                        )
                    }
                    // This runs after either branch above, so both paths also show the out-of-coin
                    // error, and the flags already set are kept by the copy.
                    uiState.value = uiState.value.copy(
                        createAiLoading = false,
                        createAiError = viewModel.appContext.getString(R.string.outOfFCoin),
                        showCreateAiError = true
                    )
                }
                // Without a running generation job the loading flag is reset here instead
                viewModel.generationJob?.cancel() ?: run {
                    uiState.value = uiState.value.copy(createAiLoading = false)
                }
            } else {
                // A limited user with a limit date gets a warning showing that date, and no
                // request is made.
                if (noteEditorUser.userLimited && noteEditorUser.limitDate != null) {
                    try {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                        // Only a '+' offset is split off; it is appended as text after the
                        // formatted date, and with no '+' the whole string is parsed.
                        val compatibleUtcBounds = noteEditorUser.limitDate.indexOf("+")

                        val utc = if (compatibleUtcBounds != -1) noteEditorUser.limitDate.substring(compatibleUtcBounds) else ""
                        val expiredDate = if (compatibleUtcBounds != -1) noteEditorUser.limitDate.substring(0, compatibleUtcBounds) else noteEditorUser.limitDate

                        // SimpleDateFormat.parse throws ParseException on text it cannot read,
                        // which lands in the catch below.
                        val date: Date? = inputFormat.parse(expiredDate)
                        val outputFormat = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())

                        val formattedDate = date?.let { outputFormat.format(it) } + " $utc"
                        withContext(Dispatchers.Main){
                            uiState.value = uiState.value.copy(
                                createAiLoading = false,
                                showDateWarning = true,
                                dateWarningMessage = viewModel.appContext.getString(R.string.dateWarningMessage,formattedDate)
                            )
                        }
                    } catch (e: Exception) {
                        // On a parse failure the message still carries fixed text, and
                        // showDateWarning stays false.
                        e.printStackTrace()
                        withContext(Dispatchers.Main){
                            uiState.value = uiState.value.copy(
                                createAiLoading = false,
                                showDateWarning = false,
                                dateWarningMessage = viewModel.appContext.getString(R.string.dateWarningMessage,"Invalid date format")
                            )
                        }
                    }
                }else if (noteEditorUser.userLimited && noteEditorUser.limitDate == null){
                    withContext(Dispatchers.Main){
                        uiState.value = uiState.value.copy(
                            createAiLoading = false,
                            showDateWarning = false,
                            dateWarningMessage = viewModel.appContext.getString(R.string.dateWarningMessage,"Date is not available")
                        )
                    }
                }else {
                    // Charges the tokens before the request, e.g. 1000 + 500 gives 1500
                    // fCoinSpent, and resets responseTokenCount for the new response.
                    uiState.value = uiState.value.copy(
                        fCoinSpent = uiState.value.fCoinSpent + tokensOfPromptAndNoteContent,
                        responseTokenCount = 0
                    )
                    // Model and API key are read from the state at request time, so later changes
                    // do not affect this stream.
                    viewModel.exportUseCase.createNewNoteGpt(
                        prompt = prompt,
                        noteContent = noteContent,
                        model = uiState.value.selectAiModel,
                        apiKey = uiState.value.gptApiKey
                    )
                        .onEach {
                            // Cancellation is checked only when an item is emitted, so a cancel
                            // request takes effect at the next emission.
                            if (uiState.value.createAiCancel) {
                                // The running refresh is cancelled and a new one started, so the
                                // note list reloads after the partial generation.
                                viewModel.refreshJob?.cancel()
                                viewModel.refreshNotes()
                                withContext(Dispatchers.Main){
                                    // createAiCancel is reset here so the next run does not cancel
                                    // itself on its first item.
                                    uiState.value = uiState.value.copy(
                                        noteTokenSpent = 0,
                                        createAiLoading = false,
                                        gptStreaming = false,
                                        createAiSuccess = false,
                                        createAiCancel = false,
                                        showCreateAiError = false
                                    )
                                }
                                // The use case is marked done and its buffer emptied before the
                                // generation job is cancelled.
                                viewModel.exportUseCase.done = true
                                viewModel.exportUseCase.buffer.clear()
                                viewModel.generationJob?.cancel()
                            }
                        }
                        .catch {
                            // On error, any running refresh is awaited rather than cancelled
                            // before the notes reload. The error is shown.
                            it.printStackTrace()
                            viewModel.refreshJob?.join()
                            viewModel.refreshNotes()
                            withContext(Dispatchers.Main){
                                uiState.value = uiState.value.copy(
                                    noteTokenSpent = 0,
                                    createAiLoading = false,
                                    gptStreaming = false,
                                    createAiSuccess = false,
                                    createAiError = it.localizedMessage ?: it.toString(),
                                    showCreateAiError = true
                                )
                            }
                            // This is the same done and buffer reset as the cancel path, so a
                            // failed stream leaves no partial text behind.
                            viewModel.exportUseCase.done = true
                            viewModel.exportUseCase.buffer.clear()
                        }
                        .collect{json ->
                            withContext(Dispatchers.Main){
                                // Each JSON item is handed to the action with this view model and
                                // a null third argument, on the Main dispatcher.
                                app.notes.viewmodel.SetRemoteCreateNoteGptAction(json, this@CreateNoteGptCoroutine.viewModel, null).invokeSuspend(Unit)
                            }
                        }
                }
            }
        }else {
            // Without a user only loading is cleared; no error or dialog is shown.
            uiState.value = uiState.value.copy(createAiLoading = false)
        }
    }
}
