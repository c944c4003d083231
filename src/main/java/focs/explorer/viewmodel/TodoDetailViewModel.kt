/*
 * Holds the state of the explorer screen for one to-do and turns screen events into changes to
 * that state or into background jobs. init fills the state from the navigation arguments and
 * starts the network and file watchers. reloadContent fetches the user and the rules again. The
 * two onEvent overloads map SummaryAction and WebPageEvent values to state copies, and
 * GetWebHTMLCode starts a summary job. Streamed summary results go through SummaryCollector and
 * saveSummaryAction. Both share the createAICancel flag: once it is set, SaveSummaryAction stops
 * the job, saves a changed summary to the to-do and clears the summary flags, and failures are
 * handled by SummaryErrorHandler.
 */
package focs.explorer.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.datasource.RepositoryHolder
import app.di3.BaseApplication
import app.files.FileManager
import app.network.NetworkMonitor
import app.synovex.SynoVexState
import app.todo7.UpdateTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.web.EmittedSynoVexItem
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import webpage.WebPageEvent

/**
 * The web and video explorer of a to-do: the page or video it shows, the AI summary of the page,
 * and the paywall signals of that summary. The screens send [SummaryAction]s to [onEvent].
 */
class TodoDetailViewModel(
    mApplication: BaseApplication,
    gpt4Result: SynoVexState,
    updateTodoUseCase: UpdateTodoUseCase,
    repositoryHolder: RepositoryHolder,
    networkMonitor: NetworkMonitor,
    fileManager: FileManager,
    savedStateHandle: SavedStateHandle
) : FocsExplorerViewModel(mApplication, gpt4Result, updateTodoUseCase, repositoryHolder, networkMonitor, fileManager) {

    init {
        // Each argument is looked up by key and may be absent; a missing to-do leaves every field
        // taken from its media item at the fallback below.
        val todo = savedStateHandle.get<Todo>("todo")
        val project = savedStateHandle.get<Project>("project")
        val url = savedStateHandle.get<String>("url")
        // The media item's own url wins over the separate "url" argument. Position and duration
        // arrive as strings and are parsed: "12.5" gives 12.5f, while "abc" or null gives 0f or
        // 0L. An empty video url becomes null, and editing stays off until a SummaryPage action.
        uiState.value = state.copy(
            todoSingle = todo,
            todoMediaItemSingle = todo?.todoMediaItem,
            projectSingle = project,
            url = todo?.todoMediaItem?.url ?: url,
            // The to-do list opens the explorer with the viewer to show as the extra "toolsID".
            viewerType = savedStateHandle.get<String>("toolsID") ?: "",
            videoUrl = todo?.todoMediaItem?.videoUrl?.takeIf { it.isNotEmpty() },
            position = todo?.todoMediaItem?.position?.toFloatOrNull() ?: 0f,
            duration = todo?.todoMediaItem?.duration?.toLongOrNull() ?: 0L,
            editable = false
        )
        // The network observer runs on the main dispatcher, and the file manager work runs on IO
        // so it stays off the main thread.
        viewModelScope.launch {
            NetworkStatusObserveCoroutine(this@TodoDetailViewModel)()
        }
        viewModelScope.launch(Dispatchers.IO) {
            FileManagerInvokeCoroutine(this@TodoDetailViewModel)()
        }
    }

    /** The user and the rules (API keys) are read again whenever the device comes online. */
    override fun reloadContent() {
        viewModelScope.launch {
            // Only Success emissions replace the user; Loading and Error are ignored here, unlike
            // the rules flow below.
            repositoryHolder.repository.getUser().collect { result ->
                if (result is Resource.Success) {
                    uiState.value = state.copy(user = result.data)
                    val user = result.data
                    // Limited users and zenith subscribers have their limit checked again.
                    if (user != null && (user.userLimited || user.zenithSubscription)) {
                        // The check runs in a child of the collecting coroutine, so each Success
                        // emission for a limited or zenith user starts its own check.
                        launch(Dispatchers.IO) { CheckUserLimitCoroutine(this@TodoDetailViewModel)() }
                    }
                }
            }
        }
        viewModelScope.launch {
            repositoryHolder.repository.getRules().collect { result ->
                if (result is Resource.Success) {
                    // When the rules data is null, both API keys fall back to empty strings rather
                    // than null.
                    uiState.value = state.copy(
                        rules = result.data,
                        gptAPIKey = result.data?.gptAPIKey ?: "",
                        geminiAPIKey = result.data?.geminiApiKey ?: ""
                    )
                } else if (result is Resource.Error) {
                    uiState.value = state.copy(error = result.message ?: "Error")
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on IO, which is why refreshContent switches back to Main before it writes
            // the state.
            refreshContent()
        }
    }

    /** The page or video shown is the to-do's own, so the content is ready once it is in the state. */
    suspend fun refreshContent() {
        // The write is made on Main because callers, such as reloadContent and the summary
        // handlers, invoke this from IO.
        withContext(Dispatchers.Main) {
            uiState.value = state.copy(isLoading = false)
        }
    }

    /**
     * onAction and handleEvent are plain aliases that forward to onEvent, so all three entry
     * points behave the same.
     */
    fun onAction(event: SummaryAction) = onEvent(event)

    fun handleEvent(event: SummaryAction) = onEvent(event)

    fun onEvent(event: SummaryAction) {
        // Most branches only copy the state. UpdatePositionAndDuration, ListenEmailVerification,
        // SelectOtoSummaryMode and GetWebHTMLCode launch jobs instead, and
        // CheckAndPostNetworkStatus reloads everything.
        when (event) {
            is SummaryAction.IsOpenUrl -> uiState.value = state.copy(url = event.url, isOpenUrl = true, loadUrlErrorSignal = false)
            is SummaryAction.IsGetWebInfo -> uiState.value = state.copy(isViewWeb = true, isLoadingWebPage = false)
            is SummaryAction.SaveFocsExplorer -> uiState.value = state.copy(webViewBundle = event.bundle)
            is SummaryAction.LoadVideo -> uiState.value = state.copy(videoUrl = event.url)
            is SummaryAction.SetPlayerItem -> uiState.value = state.copy(player = event.player)
            is SummaryAction.UpdatePositionAndDuration -> viewModelScope.launch(Dispatchers.IO) {
                // Only the duration and aspect ratio from the event are passed to the job.
                UpdateTodoWebPageJob(this@TodoDetailViewModel, event.duration, event.aspectRatio)()
            }
            is SummaryAction.ScrollSignal -> uiState.value = state.copy(scrollSignal = event.signal)
            is SummaryAction.ShowSummaryWindow -> uiState.value = state.copy(showSummaryWindow = event.status)
            is SummaryAction.SummaryViewChanger -> uiState.value = state.copy(view = event.view, viewType = event.viewType)
            is SummaryAction.SelectSummaryType -> uiState.value = state.copy(view = event.view, viewType = event.viewType)
            is SummaryAction.SummaryPage -> uiState.value = state.copy(extraPrompt = event.extraPrompt, editable = true)
            is SummaryAction.ChangeTodoCreationAIModel -> uiState.value = state.copy(selectAIModel = event.model)
            is SummaryAction.ChangeTodoCreationSummaryMode -> uiState.value = state.copy(selectSummaryMode = event.mode, updateSelectMode = true)
            is SummaryAction.SelectOtoSummaryModeSignal -> uiState.value = state.copy(selectOtoSummaryModeSignal = true)
            is SummaryAction.SecureSummary -> uiState.value = state.copy(secureSummary = event.status)
            is SummaryAction.SecureSummaryDialog -> uiState.value = state.copy(secureSummaryDialog = event.status)
            is SummaryAction.InsufficientFCoinDialogSignal -> uiState.value = state.copy(insufficientFCoinDialogSignal = event.signal)
            is SummaryAction.SubscriptionIntent -> uiState.value = state.copy(intentSubscription = false)
            SummaryAction.FCoinMarketIntentClean -> uiState.value = state.copy(intentFCoinMarket = false)
            // A network check reruns the full reload, the same path taken when the device comes
            // online.
            SummaryAction.CheckAndPostNetworkStatus -> reloadContent()
            SummaryAction.ListenEmailVerification -> viewModelScope.launch(Dispatchers.IO) {
                VerificationListenCoroutine(this@TodoDetailViewModel)()
            }
            is SummaryAction.SetScrollDisabled -> uiState.value = state.copy(scrollSignal = event.disabled)
            is SummaryAction.SetPanelVisible -> uiState.value = state.copy(showSummaryWindow = event.visible)
            is SummaryAction.UpdateFlag -> uiState.value = state.copy(spentActive = event.flag)
            is SummaryAction.ToggleFlag -> uiState.value = state.copy(spentActive = event.flag)
            // Trigger copies the running FCoin count into its UI field. Request resets the running
            // count to 0 but leaves the UI copy as it was, so the screen keeps showing the last
            // total until the next Trigger.
            SummaryAction.Trigger -> uiState.value = state.copy(fCoinSpentUI = state.fCoinSpent)
            is SummaryAction.Request -> uiState.value = state.copy(fCoinSpent = 0)
            is SummaryAction.SelectOtoSummaryMode -> viewModelScope.launch(Dispatchers.Default) {
                // Mode selection from the page HTML runs on the Default dispatcher, as CPU work
                // rather than IO.
                SelectSummaryModeJob(event.htmlCode, this@TodoDetailViewModel).invoke()
            }
            is SummaryAction.GetWebHTMLCode -> {
                // Editing is switched off at once, before the job starts, so the screen locks
                // editing while the summary is produced.
                uiState.value = state.copy(editable = false)
                viewModelScope.launch(Dispatchers.IO) {
                    // Only the two Gemini preview ids take the Gemini job. Any other model,
                    // including "gpt-4.1" and the "gpt-4.1-mini" fallback, goes to
                    // SetWebHtmlCodeJob, and a null extra prompt becomes "".
                    if (state.selectAIModel == GEMINI_2_5_FLASH_PREVIEW_ID || state.selectAIModel == GEMINI_2_5_PRO_PREVIEW_ID) {
                        SetWebHtmlCodeGeminiJob(event.htmlCode, event.extraPrompt ?: "", this@TodoDetailViewModel).invoke()
                    } else {
                        SetWebHtmlCodeJob(event.htmlCode, event.extraPrompt ?: "", this@TodoDetailViewModel).invoke()
                    }
                }
            }
        }
    }

    override suspend fun clearSummaryFlagState() = ClearSummaryFlagState().invoke()

    fun onEvent(event: WebPageEvent) {
        when (event) {
            is WebPageEvent.SummaryViewChanger -> uiState.value = state.copy(view = event.newState, viewType = event.newStarterState)
            // Both result flags are cleared together once the screen has shown the save outcome.
            WebPageEvent.ResultHandled -> uiState.value = state.copy(isSucces = false, isError = false)
            is WebPageEvent.ModelChanger -> uiState.value = state.copy(
                selectAIModel = when (event.model) {
                    "GPT 4.1" -> "gpt-4.1"
                    "Gemini 2.5 Flash" -> GEMINI_2_5_FLASH_PREVIEW_ID
                    "Gemini 2.5 Pro" -> GEMINI_2_5_PRO_PREVIEW_ID
                    else -> "gpt-4.1-mini"
                }
            )
            is WebPageEvent.ModeChanger -> uiState.value = state.copy(selectSummaryMode = event.mode.lowercase(), updateSelectMode = false)
            // The summary is saved by changing the media item object held in the state and then
            // updating the to-do. When the to-do or its media item is null, nothing is saved and
            // no result flag is set.
            WebPageEvent.SaveSummary -> viewModelScope.launch(Dispatchers.IO) {
                val todo = state.todoSingle
                val mediaItem = todo?.todoMediaItem
                if (todo != null && mediaItem != null) {
                    mediaItem.summary = state.summary
                    todo.todoMediaItem = mediaItem
                    val result = updateTodoUseCase.update(todo)
                    withContext(Dispatchers.Main) {
                        // On success the returned data, or "" when it is null, is stored as the
                        // message; on failure the error message falls back to "Error".
                        uiState.value = if (result is Resource.Success) state.copy(isSucces = true, succes = result.data.orEmpty())
                        else state.copy(isError = true, error = result.message ?: "Error")
                    }
                }
            }
            is WebPageEvent.OptionToggled -> uiState.value = state.copy(secureSummary = event.checked)
            is WebPageEvent.AskQuestion -> onEvent(SummaryAction.SummaryPage(event.question))
            // Only leaving plain-text mode is handled; nothing here turns that mode on.
            WebPageEvent.ExitPlainText -> uiState.value = state.copy(isPlainText = false)
        }
    }

    /** Each streamed piece is added to the summary shown before the finished summary is saved. */
    override suspend fun saveSummaryAction(result: Resource<EmittedSynoVexItem>) {
        // A Loading result carrying data is one streamed piece. Example: a summaryText of "Hello"
        // and a piece " world" give "Hello world", and an fCoinSpent of 40 plus a tokenCount of 15
        // gives 55.
        val item = result.data
        if (result is Resource.Loading<*> && item != null) {
            withContext(Dispatchers.Main) {
                uiState.value = state.copy(
                    summaryText = state.summaryText.orEmpty() + item.summary.orEmpty(),
                    probabilityText = state.probabilityText.orEmpty() + item.probability.orEmpty(),
                    fCoinSpent = state.fCoinSpent + item.tokenCount,
                    spentActive = true
                )
            }
        }
        // The end of a finished summary charges its FCoins before the summary job is closed.
        if (result is Resource.Loading<*> && item == null && state.createAICancel) {
            // A data-less Loading marks the end of the stream; when createAICancel is already set,
            // updateUser is called with this view model before the job is closed.
            updateUser(this)
        }
        // This runs for every result, but it acts only when createAICancel is set.
        SaveSummaryAction().invoke(result)
    }

    /**
     * Errors from the summary flow go to the handler, which is given a new SummaryCollector.
     */
    override suspend fun summaryErrorHandler(cause: Throwable) = SummaryErrorHandler().invoke(SummaryCollector(), cause)

    /**
     * Each call returns a new SummaryCollector; the view model passed in is not used.
     */
    override fun TodoCollector(viewModel: FocsExplorerViewModel): FlowCollector<Resource<EmittedSynoVexItem>> = SummaryCollector()

    /** A Loading result that still carries data means more of the summary is on its way. */
    private val Resource.Loading<*>.loading: Boolean get() = data != null

    /**
     * These exact ids are produced by ModelChanger and compared against in GetWebHTMLCode, so the
     * values must match in both places.
     */
    companion object {
        private const val GEMINI_2_5_FLASH_PREVIEW_ID = "gemini-2.5-flash-preview-05-20"
        private const val GEMINI_2_5_PRO_PREVIEW_ID = "gemini-2.5-pro-preview-06-05"
    }

/**
 * Users with none of the apex, zenith or lifetime plans get the subscribe prompt for "zenith", and
 * all others are marked as subscribed; both paths then open the options sheet with a loading
 * title.
 */
internal inner class SubscriptionStateUpdate(private val user: User) {
    internal suspend operator fun invoke() {
       if (!user.apexSubscription && !user.zenithSubscription && !user.lifetime) {
           _uiState.value = _uiState.value.copy(createAICancel = false, showSubscribe = true, subscriptionPlan = "zenith")
       } else {
           _uiState.value = _uiState.value.copy(createAICancel = false, isSubscribed = true)
       }
       // This copy starts from the value written just above, so the subscription fields set by
       // either branch are kept.
       _uiState.value = _uiState.value.copy(sheetType = "options", isFinishing = false, createAICancel = false, loadingTitle = appContext.getString(R.string.custom_tv_loading_options), showLoading = true)
    }
}

/**
 * Ends the summary run and shows an error that contains the given message inside the
 * R.string.error_gpt_result text.
 */
internal inner class SummaryErrorMessage(private val message: String) {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(sheetType = "options", isFinishing = false, createAICancel = false, isLoadingContent = false, showLoading = false, showLoadingError = true, loadingErrorMessage = appContext.getString(R.string.error_gpt_result, message))
    }
}

internal inner class InvalidDateError {
    internal suspend operator fun invoke() {
       // The error message is stored but showLoadingError stays false, which differs from
       // SummaryErrorMessage; the same holds in DateUnavailableError.
       _uiState.value = _uiState.value.copy(sheetType = "options", isFinishing = false, createAICancel = false, isLoadingContent = false, showLoading = false, showLoadingError = false, loadingErrorMessage = appContext.getString(R.string.error_gpt_result, "Invalid date format"))
    }
}

internal inner class DateUnavailableError {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(sheetType = "options", isFinishing = false, createAICancel = false, isLoadingContent = false, showLoading = false, showLoadingError = false, loadingErrorMessage = appContext.getString(R.string.error_gpt_result, "Date is not available"))
    }
}

/**
 * Closes a finished summary run. The result it receives is ignored, and only the createAICancel
 * flag decides whether it acts.
 */
internal inner class SaveSummaryAction {
    internal suspend operator fun invoke(ignored: Resource<*>) {
       if (_uiState.value.createAICancel) {
           // The job is cancelled before saving, so no more pieces are added to summaryText while
           // it is being written.
           summaryJob?.cancel()
           refreshContent()
           // refreshContent has just set isLoading to false on Main, and the summary is saved only
           // while the flag is still false.
           if (!_uiState.value.isLoading) {
               val currentTodoSingle = _uiState.value.todoSingle
               val todoMediaItem = currentTodoSingle?.todoMediaItem
               if (currentTodoSingle != null && todoMediaItem != null) {
                   // The to-do is updated only when the streamed text differs from the saved
                   // summary, which avoids a repeat write.
                   if (todoMediaItem.summary != _uiState.value.summaryText) {
                       todoMediaItem.summary = _uiState.value.summaryText.toString()
                       currentTodoSingle.todoMediaItem = todoMediaItem
                       updateTodoUseCase.update(currentTodoSingle)
                   }
               }
           }
           withContext(Dispatchers.Main) {
               // The summary flags are cleared on Main, the same as other state writes from
               // background work.
               ClearSummaryState().invoke()
           }
           // The reader is reset and the analysis job is cancelled last, after the state has been
           // cleared.
           readTodoUseCase.reset()
           analysisJob?.cancel()
       }
    }

}

/**
 * Unlike SaveSummaryAction, this waits for the summary job to finish instead of cancelling it, and
 * it runs whatever createAICancel holds.
 */
internal inner class SummaryErrorHandler {
    internal suspend operator fun invoke(collector: FlowCollector<Resource<EmittedSynoVexItem>>, cause: Throwable) {
       summaryJob?.join()
       refreshContent()
       if (!_uiState.value.isLoading) {
           val currentTodoSingle = _uiState.value.todoSingle
           val todoMediaItem = currentTodoSingle?.todoMediaItem
           if (currentTodoSingle != null && todoMediaItem != null) {
               if (todoMediaItem.summary != _uiState.value.summaryText) {
                   todoMediaItem.summary = _uiState.value.summaryText.toString()
                   currentTodoSingle.todoMediaItem = todoMediaItem
                   updateTodoUseCase.update(currentTodoSingle)
               }
           }
       }
       withContext(Dispatchers.Main) {
           // ResetSummaryState leaves readModeIndication as it is, while ClearSummaryState also
           // clears it.
           ResetSummaryState().invoke()
       }
       readTodoUseCase.reset()
    }

}

internal inner class ResetSummaryState {
    internal suspend operator fun invoke() {
       _uiState.value = _uiState.value.copy(isFinishing = false, createAICancel = false, isLoadingContent = false, showLoading = false)
    }
}

/**
 * Turns each flow result into flags. Success or error sets createAICancel, which lets
 * SaveSummaryAction close the run, and a data-less Loading marks the run as finishing.
 */
internal inner class SummaryCollector : FlowCollector<Resource<EmittedSynoVexItem>> {
    public override suspend fun emit(value: Resource<EmittedSynoVexItem>) {
       withContext(Dispatchers.Main) {
           val gptFlag = 11
           if (value is Resource.Success<*>) {
               UtilLogger.f("Success Result", tag = UtilLogger.GPT)
               // Both the success and error branches write the same gptFlag value, 11 + 1 = 12.
               _uiState.value = _uiState.value.copy(gptFlag = gptFlag + 1, createAICancel = true)
           } else if (value is Resource.Loading<*>) {
               UtilLogger.f(value.loading.toString(), tag = UtilLogger.GPT)
               // Only a Loading without data, the end of the stream, sets isFinishing; pieces that
               // carry data only log.
               if (!value.loading) {
                   UtilLogger.f("loading", tag = UtilLogger.GPT)
                   _uiState.value = _uiState.value.copy(isFinishing = true)
               }
           } else {
               UtilLogger.f("Error Result", tag = UtilLogger.GPT)
               _uiState.value = _uiState.value.copy(showLoadingError = true, loadingErrorMessage = appContext.getString(R.string.error_gpt_result, "Error Result"))
               // The error is shown for 300 ms before createAICancel is set, which lets the
               // close-out path run.
               delay(300)
               _uiState.value = _uiState.value.copy(gptFlag = gptFlag + 1, createAICancel = true)
           }
       }
    }

}

internal inner class ClearSummaryFlagState {
    internal suspend operator fun invoke() {
       // Only the cancel flag is cleared; the loading and finishing flags are left unchanged.
       _uiState.value = _uiState.value.copy(createAICancel = false)
    }
}

internal inner class ClearSummaryState {
    internal suspend operator fun invoke() {
       // Clears every summary flag, including read mode, which is why SaveSummaryAction calls it
       // after a run is saved.
       _uiState.value = _uiState.value.copy(isFinishing = false, createAICancel = false, readModeIndication = false, isLoadingContent = false, showLoading = false)
    }
}
}
