package focs.explorer.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.datasource.RepositoryHolder
import app.di3.BaseApplication
import app.files.FileManager
import app.network.NetworkMonitor
import app.synovex.SynoVexState
import app.todo7.UpdateTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.web.EmittedSynoVexItem
import java.util.LinkedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.jsoup.nodes.Document
import com.veldelix.focs.feature_focs.data.remote.gpt.api.Tokenizer
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the reload, flag-clearing, saving, error and collector hooks that gptSummary
 * calls; the constructor dependencies stay readable as public properties.
 */
abstract class FocsExplorerViewModel(
    val mApplication: BaseApplication,
    val gpt4Result: SynoVexState,
    val updateTodoUseCase: UpdateTodoUseCase,
    val repositoryHolder: RepositoryHolder,
    val networkMonitor: NetworkMonitor,
    val fileManager: FileManager
) : ViewModel() {
    /** The explorer's one state, read by the screens as a Compose State. */
    @JvmField val uiState = mutableStateOf(FocsExplorerState())
    /**
     * This alias and uiState name the same state holder, so a write through either is seen by
     * every reader.
     */
    val _uiState get() = uiState
    /**
     * A snapshot that does not change when uiState is later replaced.
     */
    val state: FocsExplorerState get() = uiState.value
    val appContext get() = mApplication
    /** The summary stream's parser state, reset after each finished summary. */
    val readTodoUseCase get() = gpt4Result
    /**
     * Each of these six getters returns the same repositoryHolder instance.
     */
    val mediaParser get() = repositoryHolder
    val deleteMediaUseCase get() = repositoryHolder
    val saveTodoUseCase get() = repositoryHolder
    val settingsStore get() = repositoryHolder
    val fcoinUseCases get() = repositoryHolder
    val userUseCases get() = repositoryHolder
    /** Streamed summary pieces waiting to be typed into the state. */
    @JvmField val history = LinkedList<String>()
    @JvmField var summaryJob: Job? = null
    /**
     * Set only by onSummaryAdded, which checks isActive so that just one typing run exists.
     */
    var typingJob: Job? = null
    var analysisJob: Job? = null

    /** A newer request replaces any analysis still running; both kinds share [analysisJob]. */
    fun requestAnalysis(summary: String, extraPrompt: String?) {
        // Cancelling first keeps two runs from writing summary state at once.
        analysisJob?.cancel()
        // Setting aiDetectStatus to true makes gptSummary pick the URL title prompt, and webTitle
        // becomes the summary title. Zeroing fCoinSpent restarts the cost that calculateFcoinLimit
        // reads.
        uiState.value = uiState.value.copy(summaryPageTitle = uiState.value.webTitle, aiDetectStatus = true, fCoinSpent = 0, spentActive = false)
        // gptSummary itself switches to Main for the messages and token counts it writes.
        analysisJob = viewModelScope.launch(Dispatchers.IO) {
            gptSummary(summary, extraPrompt)
        }
    }

    /**
     * Takes the same path as requestAnalysis, with no other behaviour.
     */
    fun requestAnalysisStream(summary: String, extraPrompt: String?) = requestAnalysis(summary, extraPrompt)

    /** Keeps the paragraphs longer than 150 characters that the summary mode's selector finds. */
    fun extractLongParagraphs(doc: Document, source: String): String {
        // The "vision" selector also matches containers, so when a div and a paragraph inside it
        // both pass the length check, both texts appear.
        val selector = when (source) {
            "vision" -> "p, div[class*='article'], div[class*='content'], div[class*='text'], article, section, span[class*='text']"
            "discover" -> "div[class*='article'], div[class*='content'], div[class*='text'], p"
            else -> "p"
        }
        // The length check uses the trimmed text, but only trailing whitespace is removed from
        // what is joined; with no match the result is an empty string.
        return doc.select(selector).filter { it.text().trim().length > 150 }.joinToString("\n") { it.text().trimEnd() }
    }

    /** The FCoins a finished summary costs: its tokens, a tenth of them on the GPT 4.1 mini model. */
    fun calculateFcoinLimit(): Int {
        val spent = uiState.value.fCoinSpent
        // toInt truncates, so 1234 spent gives 123 on gpt-4.1-mini and 1234 on any other model.
        return if (uiState.value.selectAIModel == "gpt-4.1-mini") (spent * 0.1).toInt() else spent
    }

    companion object {
        /** Types the queued summary pieces into the state, unless a run is already draining the queue. */
        @JvmStatic
        fun onSummaryAdded(viewModel: FocsExplorerViewModel) {
            if (viewModel.typingJob?.isActive == true) return
            // viewModelScope runs on the main dispatcher and cancels this job together with the
            // view model.
            viewModel.typingJob = viewModel.viewModelScope.launch { ProcessTextQueueCoroutine(viewModel)() }
        }
    }

    abstract fun reloadContent()
    abstract suspend fun clearSummaryFlagState()
    abstract suspend fun saveSummaryAction(result: Resource<EmittedSynoVexItem>)
    abstract suspend fun summaryErrorHandler(cause: Throwable)
    /**
     * gptSummary passes itself here, and the returned collector receives every result that gets
     * past catch.
     */
    abstract fun TodoCollector(viewModel: FocsExplorerViewModel): FlowCollector<Resource<EmittedSynoVexItem>>

    /**
     * Ends either right after one check writes its message, or only after the summary stream
     * finishes.
     */
    suspend fun gptSummary(summaryContent: String, bottomString: String?) {
        val context = mApplication
        // When aiDetectStatus is false, the PDF title prompt is used instead; both prompts take
        // summaryPageTitle.
        val titlePrompt = if (uiState.value.aiDetectStatus)  {
            context.resources.getString(R.string.request_title_url_response, uiState.value.summaryPageTitle)
        } else {
            context.getString(R.string.request_title_pdf_response, uiState.value.summaryPageTitle)
        }
        val titleToken = Tokenizer.countTokensIn(text = titlePrompt, model = uiState.value.selectAIModel)
        // The bottom text is only appended when present
        val fullContent = if (bottomString != null) summaryContent.plus(bottomString) else summaryContent
        val contentToken = Tokenizer.countTokensIn(text = fullContent,
            model = uiState.value.selectAIModel)
        // This is the cost compared with the balance; for example, 40 title tokens plus 960
        // content tokens gives 1000.
        val sumToken = titleToken.plus(contentToken)
        val currentUser = uiState.value.user
        // Without a loaded user no request is sent, and the subclass clears its summary flags on
        // Main.
        if (currentUser == null) {
            withContext(Dispatchers.Main) {
                clearSummaryFlagState()
            }
        } else {
            // A run is blocked only when the coins fall short and the user lacks zenith or is
            // hanging. With 500 coins against 1000 tokens, a user without zenith is blocked, while
            // a zenith user who is not hanging goes on. Comparing hanging with true treats null as
            // not hanging.
            if (currentUser.currentFCoin < sumToken && (!currentUser.zenithSubscription ||
                currentUser.hanging == true)) {
                withContext(Dispatchers.Main) {
                    userStatusUpdate(currentUser)
                }
                // cancel returns Unit, so the elvis branch runs only when analysisJob is null, as
                // in a direct gptSummary call. Otherwise cancelling ends the run, usually the job
                // executing this code.
                analysisJob?.cancel() ?: withContext(Dispatchers.Main) {
                    clearSummaryFlagState()
                }
            } else {
                // Limited users get their limit expiry date as an error message, and no request is
                // sent.
                if ((currentUser.userLimited)) {
                    val expDate = currentUser.limitDate
                    if (expDate != null){
                        try {
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
                            // Text from the first "+" is kept as the offset, such as "+02:00", and
                            // the rest is parsed with the pattern above. Without a "+", the offset
                            // is empty and the message ends with a space.
                            val offsetString = expDate.indexOf("+")
                            val offset = if (offsetString != -1) expDate.substring(offsetString) else ""
                            val remoteDate = if (offsetString != -1) expDate.substring(0, offsetString) else expDate
                            val date = dateFormat.parse(remoteDate)


                            val outputDate = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault())
                            val finalDate = if (date != null) outputDate.format(date) else null

                            val expirationDate = "$finalDate $offset"
                            withContext(Dispatchers.Main) {
                                showErrorMessage(expirationDate)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            withContext(Dispatchers.Main) {
                                showInvalidDateError()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            showDateUnavailable()
                        }
                    }
                }
                else {
                    // Stores the full token count and restarts the chunk counter on Main before
                    // the first streamed result arrives.
                    withContext(Dispatchers.Main) { _uiState.value = _uiState.value.copy(
                        tokenRequestSize = sumToken,
                        completedChunks = 0
                    ) }
                    // The request settings are read once, so the whole stream uses the values
                    // present now.
                    val selectAIModel = uiState.value.selectAIModel
                    val aiDetected = uiState.value.aiDetectStatus
                    val pageTitle = uiState.value.summaryPageTitle
                    val apiKey = uiState.value.gptAPIKey

                    gpt4Result.gpt4Summary(
                        htmlPrompt = summaryContent,
                        bottom = bottomString,
                        model = selectAIModel,
                        aiDetectedStatus = aiDetected,
                        pageTitle = pageTitle,
                        context = context,
                        apiKey = apiKey
                    ).onEach { result ->
                        saveSummaryAction(result)
                    }.catch { throwable ->
                        summaryErrorHandler(throwable)
                    }.collect(
                        TodoCollector(this)
                    )
                }
            }
        }
    }

    /**
     * Users with no apex, zenith or lifetime plan are sent back with zenith suggested; other users
     * get a summary refresh flag.
     */
    private fun userStatusUpdate(user: User) {
        if (!user.apexSubscription && !user.zenithSubscription && !user.lifetime) {
            _uiState.value = _uiState.value.copy(
                paymentMessage = null,
                detailBack = true,
                suggestedPlan = "zenith"
            )
        } else {
            _uiState.value = _uiState.value.copy(
                paymentMessage = null,
                sumRefresh = true
            )
        }

        // This later copy replaces the paymentMessage cleared above with the upgrade text and
        // returns the screen to its options status.
        val eventMessage = mApplication.getString(R.string.upgrade_required)
        _uiState.value = _uiState.value.copy(
            status = "options",
            isGenerating = false,
            paymentMessage = eventMessage,
            paymentStatus = true
        )
    }

    /**
     * Of the three message paths, only this one sets showShieldsUp to true; the expiry text is
     * formatted into the shared error string.
     */
    private fun showErrorMessage(message: String) {
        val eventMessage = mApplication.getString(R.string.something_went_wrong, message)
        _uiState.value = _uiState.value.copy(
            status = "options",
            isGenerating = false,
            paymentMessage = null,
            isScanningProgress = false,
            paymentStatus = false,
            showShieldsUp = true,
            statusMessage = eventMessage
        )
    }

    private fun showInvalidDateError() {
        // The fixed English text goes into the same localised error string as the expiry message.
        val message = "Invalid date format"
        val eventMessage = mApplication.getString(R.string.something_went_wrong, message)
        _uiState.value = _uiState.value.copy(
            status = "options",
            isGenerating = false,
            paymentMessage = null,
            isScanningProgress = false,
            paymentStatus = false,
            showShieldsUp = false,
            statusMessage = eventMessage
        )
    }

    private fun showDateUnavailable() {
        val message = "Date is not available"
        val eventMessage = mApplication.getString(R.string.something_went_wrong, message)
        _uiState.value = _uiState.value.copy(
            status = "options",
            isGenerating = false,
            paymentMessage = null,
            isScanningProgress = false,
            paymentStatus = false,
            showShieldsUp = false,
            statusMessage = eventMessage
        )
    }

    /**
     * Unlike the message paths, this leaves status and statusMessage unchanged, and it also hides
     * the new-summary button.
     */
    private fun clearStatusMessage() {
        _uiState.value = _uiState.value.copy(
            isGenerating = false,
            paymentMessage = null,
            newSummaryButton = false,
            isScanningProgress = false,
            paymentStatus = false
        )
    }
}
