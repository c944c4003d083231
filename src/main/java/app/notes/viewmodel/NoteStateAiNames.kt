package app.notes.viewmodel

/*
 * The AI note coroutines (CreateNoteGptCoroutine, NoteTitleCreation) name the note state's AI
 * fields as below; each name reads and writes the NoteState field that holds it.
 */

internal val NoteState.selectAiModel: String get() = selectAIModel
internal val NoteState.createAiCancel: Boolean get() = createAICancel
internal val NoteState.gptApiKey: String get() = gptAPIKey

/**
 * [createAiLoading] and [gptStreaming] both stand for createAILoading, [noteTokenSpent] and
 * [responseTokenCount] for fCoinSpentUI; the date warning and the subscription limit are the
 * createAILimit fields.
 */
internal fun NoteState.copy(
    createAiLoading: Boolean = createAILoading,
    gptStreaming: Boolean? = null,
    createAiSuccess: Boolean = createAIStatus,
    createAiCancel: Boolean = createAICancel,
    createAiError: String = createAIError,
    showCreateAiError: Boolean = createAIErrorSignal,
    createNoteError: String = createAiError,
    showSubscriptionDialog: Boolean = intentSubscription,
    subscriptionPlan: String = intentSubscriptionType,
    subscriptionUpgradeError: String = errorMessage,
    neededFCoin: Boolean = insufficientFCoinDialogSignal,
    showDateWarning: Boolean = createAILimitSignal,
    dateLimited: Boolean = showDateWarning,
    dateWarningMessage: String = createAILimitInfo,
    subscriptionLimitError: String = dateWarningMessage,
    fCoinSpent: Int = this.fCoinSpent,
    noteTokenSpent: Int? = null,
    responseTokenCount: Int? = null,
): NoteState = copy(
    createAILoading = createAiLoading && gptStreaming != false,
    createAIStatus = createAiSuccess,
    createAICancel = createAiCancel,
    createAIError = createNoteError,
    createAIErrorSignal = showCreateAiError,
    intentSubscription = showSubscriptionDialog,
    intentSubscriptionType = subscriptionPlan,
    errorMessage = subscriptionUpgradeError,
    insufficientFCoinDialogSignal = neededFCoin,
    createAILimitSignal = dateLimited,
    createAILimitInfo = subscriptionLimitError,
    fCoinSpent = fCoinSpent,
    fCoinSpentUI = noteTokenSpent ?: responseTokenCount ?: fCoinSpentUI,
)
