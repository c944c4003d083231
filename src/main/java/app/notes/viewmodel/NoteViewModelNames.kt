package app.notes.viewmodel

import android.content.ContentResolver
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.scheduler.api.DelegatingAdapter
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project

/*
 * NoteViewModel names the note state's fields as below; each name reads and writes the NoteState
 * field that holds it: readModeTemp is preview, note and project the loaded note and project,
 * createAiLoading the AI note text, noteTitle the AI title, observable the usage limit.
 */

/** The state NoteViewModel starts from: nothing loaded, the GPT model chosen. */
fun NoteState(hasFirstAILoadingHappened: Boolean, labelTag: RandomColor, noteLabels: List<Project>): NoteState =
    NoteState(
        user = null, rules = null, notesListLive = emptyList(), projectList = noteLabels,
        isLoading = false, isEmpty = false, isDarkTheme = false, deleteSignal = false,
        networkStatus = false, remoteNoteTitleStatus = false, topBarPadding = 0.dp,
        topBarPaddingEdit = 0.dp, aiNoteTitle = "", showUrl = false, goUrl = "", error = "",
        succes = "", isError = false, errorMessage = "", projectID = "", singleBold = false,
        singleItalic = false, singleFontSize = 16, createAIStatus = false,
        showAICreateNoteWindow = false, intentText = null, aiNoteText = "",
        createAILoading = false, createAILimitSignal = false, createAILimitInfo = "",
        intentPromptReadyStatus = false, scrollSignal = false,
        hasFirstAILoadingHappened = hasFirstAILoadingHappened, createAICancel = false,
        createAIError = "", selectAIModel = "gpt-4.1-mini", gptAPIKey = "", geminiAPIKey = "",
        createAIErrorSignal = false, includingNoteText = false, editable = true, preview = false,
        encrypted = false, randomColor = labelTag, noteSingle = null, projectSingle = null,
        verificationCompleted = false, fCoinSpent = 0, fCoinSpentUI = 0, spentActive = false,
        intentSubscription = false, backSubscriptionStatus = false, intentSubscriptionType = "",
        intentTypeSubs = "", intentFCoinMarket = false, insufficientFCoinDialogSignal = false,
        searchSignal = false, searchText = ""
    )

internal val NoteState.note: Note? get() = noteSingle
internal val NoteState.createAiLoading: String? get() = aiNoteText

/** Whether the notes list is asked to scroll. */
sealed interface ScrollSignalState {
    data object None : ScrollSignalState
}

internal fun NoteState.copy(
    readModeTemp: Boolean = preview,
    project: Project? = projectSingle,
    note: Note? = noteSingle,
    editable: Boolean = this.editable,
    createAiLoading: String? = aiNoteText,
    noteTitle: String? = aiNoteTitle,
    intentText: String? = this.intentText,
    darkTheme: Boolean = isDarkTheme,
    editTopBarPadding: Dp = topBarPaddingEdit,
    readTopBarPadding: Dp = topBarPadding,
    isBold: Boolean = singleBold,
    isItalic: Boolean = singleItalic,
    descriptionWebCont: Int = singleFontSize,
    enteredUrl: String = goUrl,
    showCreateIdeaWindow: Boolean = showAICreateNoteWindow,
    backgroundColor: Boolean = createAICancel,
    setup: Boolean = includingNoteText,
    selectAiModel: String = selectAIModel,
    observable: Boolean = createAILimitSignal,
    workMakingAIIcomming: Boolean = this.workMakingAIIcomming,
    scrollSignalState: ScrollSignalState? = null,
    selectedNote: Boolean = this.selectedNote,
    deleteSignal: Boolean = this.deleteSignal,
    subscriptionOption: Boolean = remoteNoteTitleStatus,
    loadingAiTextIndicator: Boolean = intentPromptReadyStatus,
    textToMove: String = this.textToMove,
    iapProductId: String = intentSubscriptionType,
    backSignalFreezingTemp: Boolean = backSubscriptionStatus,
    intentType: String = intentTypeSubs,
    showInsufficientFCoinDialogSignal: Boolean = insufficientFCoinDialogSignal,
    noteNumberSearch: Boolean = searchSignal,
    searchTxtValue: String = searchText,
): NoteState = copy(
    preview = readModeTemp, projectSingle = project, noteSingle = note, editable = editable,
    aiNoteText = createAiLoading, aiNoteTitle = noteTitle, intentText = intentText,
    isDarkTheme = darkTheme, topBarPaddingEdit = editTopBarPadding, topBarPadding = readTopBarPadding,
    singleBold = isBold, singleItalic = isItalic, singleFontSize = descriptionWebCont,
    goUrl = enteredUrl, showAICreateNoteWindow = showCreateIdeaWindow, createAICancel = backgroundColor,
    includingNoteText = setup, selectAIModel = selectAiModel, createAILimitSignal = observable,
    workMakingAIIcomming = workMakingAIIcomming,
    scrollSignal = if (scrollSignalState == null) scrollSignal else scrollSignalState != ScrollSignalState.None,
    selectedNote = selectedNote, deleteSignal = deleteSignal, remoteNoteTitleStatus = subscriptionOption,
    intentPromptReadyStatus = loadingAiTextIndicator, textToMove = textToMove,
    intentSubscriptionType = iapProductId, backSubscriptionStatus = backSignalFreezingTemp,
    intentTypeSubs = intentType, insufficientFCoinDialogSignal = showInsufficientFCoinDialogSignal,
    searchSignal = noteNumberSearch, searchText = searchTxtValue,
)

/** What kind of text an AI request writes. */
enum class TypeOfCreateNoteText(val value: String) {
    Generate("generate"),
}

/**
 * An AI text request: [intext] (or [insertedText]) is the prompt, sent to [selectedAIModel].
 * [outTextLimit] caps the reply in lines where it is above zero.
 */
data class AiTextEntity(
    val intext: String = "",
    val selectedAIModel: String = "gpt-4.1-mini",
    val selectTypeOfContent: String = TypeOfCreateNoteText.Generate.value,
    val includingPreviousText: Boolean = false,
    val outTextLimit: Int = 0,
    val insertedText: String = "",
)

/** One step of an AI reply: the text so far, or the error that ended it. */
sealed class AiTextResult {
    data class Success(val result: String) : AiTextResult()
    data class Failure(val errorMessage: String) : AiTextResult()
}

/** The FCoin credit row NoteViewModel keeps: one row, [id] 1. */
data class FCoinCreditCount(val id: Int, val count: Int)

/**
 * The FCoin quota of an AI note: each reply step that arrives costs one FCoin of the credit; with
 * no credit left the usage limit is raised and nothing is charged.
 */
object GeminiLimit {
    suspend fun handleGeminiServiceCompletion(
        state: MutableState<NoteState>,
        onFCoinAdjustment: suspend (Int) -> Unit,
        onObservableUpdate: (Boolean, Boolean) -> Unit,
        notePreference: DelegatingAdapter,
        requestedModel: String,
    ) {
        if (state.value.fCoinCountCredit <= 0) onObservableUpdate(true, true) else onFCoinAdjustment(-1)
    }

    suspend fun handleGemini2ServiceCompletion(
        state: MutableState<NoteState>,
        onFCoinAdjustment: suspend (Int) -> Unit,
        onObservableUpdate: (Boolean, Boolean) -> Unit,
        notePreference: DelegatingAdapter,
        requestedModel: String,
    ) = handleGeminiServiceCompletion(state, onFCoinAdjustment, onObservableUpdate, notePreference, requestedModel)
}

private val MARKDOWN_MARKS = Regex("""\*\*|__|`|^#{1,6}\s*""", RegexOption.MULTILINE)

/** The text of a markdown fragment as it shows, its emphasis, code and heading marks taken out. */
fun String.markdownToStyledTextParser(resolver: ContentResolver): String? = replace(MARKDOWN_MARKS, "")
