package focs.explorer.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.archive.ArchiveRepositoryHolder
import app.datasource.RepositoryHolder
import app.di.ServiceProvider
import app.di3.BaseApplication
import app.files.FileManager
import app.repository2.RepositoryFactory
import app.scheduler.api.DelegatingAdapter
import app.todo7.UpdateTodoUseCase
import app.synovex.SynoVexState
import composeui.CryptoHelper
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jsoup.nodes.Document
import se.NetworkMonitor
import java.util.LinkedList

class TodoDetailViewModel(
    private val updateTodoUseCase: UpdateTodoUseCase,
    private val synoVexState: SynoVexState,
    private val repositoryFactory: RepositoryFactory,
    private val serviceProvider: ServiceProvider,
    private val repositoryHolder: RepositoryHolder,
    private val archiveRepositoryHolder: ArchiveRepositoryHolder,
    private val cryptoHelper: CryptoHelper,
    private val networkMonitor: NetworkMonitor,
    private val delegatingAdapter: DelegatingAdapter,
    private val mediaParser: RepositoryHolder,
    private val fileManager: FileManager,
    savedStateHandle: SavedStateHandle,
    private val appContext: BaseApplication
) : ViewModel() {
    private val history = LinkedList<String>()
    /**
     * Guards showSummary against starting a second summary while this job is active;
     * ensureSummaryRunning overwrites it with the inner IO job, so the guard ends up checking that
     * job.
     */
    private var summaryJob: Job? = null
    /**
     * Shared by requestAnalysis and requestAnalysisStream, so starting either kind of analysis
     * cancels whichever one is still running.
     */
    private var analysisJob: Job? = null

    /**
     * Every change goes through copy, so the whole object is replaced and Compose observers see
     * each update; coroutines on Dispatchers.IO read and write this same property.
     */
    var state by mutableStateOf(FocsExplorerState())

    init {
        // Each key may be absent, and get then yields null; every null below leaves the matching
        // FocsExplorerState default untouched.
        val todo = savedStateHandle.get<Todo>("todo")
        val project = savedStateHandle.get<Project?>("project")
        val toolsId = savedStateHandle.get<String>("toolsID")
        val viewWeb = savedStateHandle.get<Boolean>("viewWeb")

        viewModelScope.launch(Dispatchers.IO) {
            initializeFileManager()
        }
        reloadContent()
        viewModelScope.launch {
            checkOngoingSummary()
        }
        if (toolsId != null) {
            state = state.copy(toolsID = toolsId)
        }
        if (viewWeb != null) {
            // The two flags are set as opposites: viewWeb true gives isUrl true and isVideo false,
            // while viewWeb false gives the reverse.
            state = state.copy(isUrl = viewWeb, isVideo = !viewWeb)
        }
        if (todo != null) {
            // Numeric fields are parsed from strings with a zero fallback, e.g. position "12.5"
            // becomes 12.5F, while "abc" or a missing media item becomes 0F.
            state = state.copy(
                todo = todo,
                todoMediaItem = todo.todoMediaItem,
                position = todo.todoMediaItem?.position?.toFloatOrNull() ?: 0F,
                duration = todo.todoMediaItem?.duration?.toLongOrNull() ?: 0L,
                todoUrl = todo.todoMediaItem?.url,
                todoVid = todo.todoMediaItem?.summary,
                todoType = todo.todoMediaItem?.webType,
                videoUrl = if (todo.todoMediaItem?.videoUrl != "") todo.todoMediaItem?.videoUrl else null
            )
        }
        if (project != null) {
            // Editability comes only from the project, so without a project isEditable keeps its
            // default.
            state = state.copy(project = project, isEditable = project.editable)
        }
        val playerBuilder = ExoPlayer.Builder(appContext)
        playerBuilder.b(G2.d_2(3))
        val playerHome = playerBuilder.build()
        // With playWhenReady set, playback starts on its own once media is prepared, with no
        // separate play call.
        playerHome.playWhenReady = true
        // The player lives in state so the screen and later events use this one instance.
        state = state.copy(mediaItemPlayer = playerHome)
    }

    override fun onCleared() {
        // The player was created in init, so the ViewModel frees it here when it is cleared.
        state.mediaItemPlayer?.release()
        state = state.copy(mediaItemPlayer = state.mediaItemPlayer)
    }

    fun reloadContent() {
        viewModelScope.launch(Dispatchers.IO) {
            refreshContent()
        }
    }

    fun onEvent(event: FilesEvent) {
        when (event) {
            is FilesEvent.OpenUrl -> {
                viewModelScope.launch {
                    openUrl(event.url, event.status)
                }
            }
            is FilesEvent.SaveFocsExplorer -> {
                viewModelScope.launch {
                    updateTodoItem(event.bundle)
                }
            }
            is FilesEvent.SaveFocsExplorerSummary -> {
                viewModelScope.launch {
                    updateSummaryItem()
                }
            }
            is FilesEvent.ChangePrompt -> {
                viewModelScope.launch {
                    changePrompt(event.prompt)
                }
            }
            is FilesEvent.SetPlayerItem -> {
                viewModelScope.launch {
                    setUpPlayer(event.player)
                }
            }
            is FilesEvent.ScrollSignal -> {
                viewModelScope.launch(Dispatchers.IO) {
                    updateVideoPosition(event.position, event.duration)
                }
            }
            is FilesEvent.SetCreateSummaryJob -> {
                // No url or prompt is passed, so both analysis paths receive their null defaults.
                if (state.selectAIModel == GEMINI_2_5_FLASH_PREVIEW_ID || state.selectAIModel == GEMINI_2_5_PRO_PREVIEW_ID) {
                    requestAnalysisStream()
                } else {
                    requestAnalysis()
                }
            }
            is FilesEvent.SummaryChange -> {
                // Same model routing as above, but these launches are not stored in any job field,
                // so cancelling analysisJob does not stop them.
                if (state.selectAIModel == GEMINI_2_5_FLASH_PREVIEW_ID || state.selectAIModel == GEMINI_2_5_PRO_PREVIEW_ID) {
                    viewModelScope.launch(Dispatchers.IO) {
                        createSummaryForGeminiModel(event.url, event.extraPrompt)
                    }
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        createSubmitSummary(event.url, event.extraPrompt)
                    }
                }
            }
            is FilesEvent.CancelCreateSummary -> {
                viewModelScope.launch {
                    cancelOngoingSummary(event.cancel)
                }
            }
            is FilesEvent.ShowSummaryWindow -> {
                viewModelScope.launch {
                    toggleFullSummary(event.status)
                }
            }
            is FilesEvent.IsOpenUrl -> {
                viewModelScope.launch(Dispatchers.IO) {
                    with(event) {
                        clearSnackbarState(url, status)
                    }
                }
            }
            is FilesEvent.ChangeTodoCreationAIModel -> {
                viewModelScope.launch {
                    updateTodoCreationAIModel(event.model)
                }
            }
            is FilesEvent.ChangeTodoCreationSummaryMode -> {
                val contentMode = event.mode
                state = state.copy(
                    selectTodoSummaryMode = contentMode
                )
            }
            is FilesEvent.ChangeAutoSummary -> {
                viewModelScope.launch {
                    changeAutoSummary(event.status)
                }
            }
            is FilesEvent.ShowInfoDialog -> {
                state = state.copy(
                    isInfoDialogLoading = false,
                    isInfoDialogVisible = event.isVisible,
                    infoDialogText = event.text,
                    infoDialogContent = event.content
                )
            }
            is FilesEvent.DismissInfoDialog -> {
                state = state.copy(
                    isInfoDialogLoading = false,
                    isInfoDialogExpanded = false
                )
            }
            is FilesEvent.SecureSummary -> {
                state = state.copy(
                    isSummaryCleared = event.status
                )
            }
            is FilesEvent.SecureSummaryDialog -> {
                state = state.copy(
                    isSummaryDialogCleared = event.status
                )
            }
            is FilesEvent.SetSelection -> {
                state = state.copy(
                    selectionStart = event.start,
                    selectionEnd = event.end
                )
            }
            is FilesEvent.RefreshContent -> {
                // Content reload and summary refresh run as separate IO coroutines, with no
                // ordering between them.
                reloadContent()
                viewModelScope.launch(Dispatchers.IO) {
                    refreshSummary()
                }
            }
            is FilesEvent.ClearSummaryNotice -> {
                state = state.copy(showSummaryNotice = false)
            }
            is FilesEvent.SelectOtoSummaryModeSignal -> {
                viewModelScope.launch {
                    showSummary()
                }
            }
            is FilesEvent.LoadWebPage -> {
                viewModelScope.launch(Dispatchers.IO) {
                    loadWebPage(event.url)
                }
            }
            is FilesEvent.ShowUrlInput -> {
                state = state.copy(
                    showUrlInput = event.status,
                    isUrlInputError = false
                )
            }
            is FilesEvent.ParseWebPage -> {
                viewModelScope.launch(Dispatchers.IO) {
                    parseWebPage(event.url)
                }
            }
            is FilesEvent.ShowFullScreen -> {
                state = state.copy(isFullScreen = event.status)
            }
            is FilesEvent.DownloadWebPage -> {
                viewModelScope.launch(Dispatchers.IO) {
                    downloadWebPage(event.url)
                }
            }
            is FilesEvent.ClearError -> {
                state = state.copy(errorMessage = null)
            }
        }
    }

    // Starts the summary job on the main thread unless one is already running.
    private fun showSummary() {
        // Returns early while a summary job is still active, so repeated signals do not stack
        // summary requests.
        if (summaryJob?.isActive == true) {
            return
        }
        summaryJob = viewModelScope.launch(Dispatchers.Main) {
            ensureSummaryRunning()
        }
    }

    private fun ensureSummaryRunning() {
        // Replaces the Main job launched by showSummary with this IO job, which then becomes the
        // job the active check looks at.
        summaryJob = viewModelScope.launch(Dispatchers.IO) {
            // Requests a summary only when the stored one is marked old or none exists yet;
            // otherwise the job finishes without doing anything.
            if (state.isOldSummary || state.todoVid.isNullOrEmpty()) {
                // Uses the current prompt text as the extra prompt, so a changed prompt is applied
                // to the regenerated summary.
                val userPrompt = state.promptText
                if (state.selectAIModel == GEMINI_2_5_FLASH_PREVIEW_ID || state.selectAIModel == GEMINI_2_5_PRO_PREVIEW_ID) {
                    createSummaryForGeminiModel(url = state.todoUrl, extraPrompt = userPrompt)
                } else {
                    createSubmitSummary(url = state.todoUrl, extraPrompt = userPrompt)
                }
            }
        }
    }

    private fun requestAnalysis(url: String? = null, extraPrompt: String? = null) {
        // Cancelling before relaunching keeps only the newest analysis alive when requests arrive
        // quickly.
        analysisJob?.cancel()
        analysisJob = viewModelScope.launch(Dispatchers.IO) {
            GptSummary(url, extraPrompt)
        }
    }

    private fun requestAnalysisStream(url: String? = null, extraPrompt: String? = null) {
        analysisJob?.cancel()
        analysisJob = viewModelScope.launch(Dispatchers.IO) {
            SynoVexGeminiJob(url, extraPrompt)
        }
    }

    // Picks a selector for the source type and keeps only paragraphs longer than 150 characters.
    private fun extractLongParagraphs(doc: Document, source: String): String {
        // Unknown source names fall back to plain paragraphs, the same as "essence".
        val selector = when (source) {
            "essence" -> "p"
            "vision" -> "p, div[class*='article'], div[class*='content'], div[class*='text'], article, section, span[class*='text']"
            "discover" -> "div[class*='article'], div[class*='content'], div[class*='text'], p"
            else -> "p"
        }
        // jsoup returns every matching element, nested ones included, so with the wider selectors
        // a container and a paragraph inside it can both pass the filter and appear twice.
        val elements = doc.select(selector)
        // Length is measured after trimming both ends, so text of 151 non-space characters is kept
        // and text of exactly 150 is dropped; kept texts are joined with newlines in document
        // order.
        return elements.filter { element ->
            element.text().trim().length > 150
        }.joinToString("\n") { it.text().trimEnd() }
    }

    companion object {
        /**
         * These two IDs are the only model values that the routing checks in onEvent and
         * ensureSummaryRunning send to the Gemini paths.
         */
        private const val GEMINI_2_5_FLASH_PREVIEW_ID = "gemini-2.5-flash-preview-05-20"
        private const val GEMINI_2_5_PRO_PREVIEW_ID = "gemini-2.5-pro-preview-06-05"
    }
}
