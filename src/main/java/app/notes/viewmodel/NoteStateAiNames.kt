package app.notes.viewmodel

/*
 * The AI note coroutines (CreateNoteGptCoroutine, NoteTitleCreation, checkPayStatus) name the note state's AI
 * fields as below; each name reads and writes the NoteState field that holds it.
 */

internal val NoteState.selectAiModel: String get() = selectAIModel
internal val NoteState.createAiCancel: Boolean get() = createAICancel
internal val NoteState.gptApiKey: String get() = gptAPIKey

/**
 * [createAiLoading] and [gptStreaming] both stand for createAILoading, [noteTokenSpent] and
 * [responseTokenCount] for fCoinSpentUI; the date warning and the subscription limit are the
 * createAILimit fields. checkPayStatus names them isRateLimitReachAlertOn and alertDialogText,
 * the offer of a plan isUserInfoSet and token, the buy-FCoin dialog isNoteCheckAlertOn, loading
 * isMessageSend and the error flag isRateLimitReached.
 */
internal fun NoteState.copy(
    createAiLoading: Boolean = createAILoading,
    isMessageSend: Boolean = createAiLoading,
    gptStreaming: Boolean? = null,
    createAiSuccess: Boolean = createAIStatus,
    createAiCancel: Boolean = createAICancel,
    createAiError: String = createAIError,
    showCreateAiError: Boolean = createAIErrorSignal,
    isRateLimitReached: Boolean = showCreateAiError,
    createNoteError: String = createAiError,
    showSubscriptionDialog: Boolean = intentSubscription,
    isUserInfoSet: Boolean = showSubscriptionDialog,
    subscriptionPlan: String = intentSubscriptionType,
    token: String = subscriptionPlan,
    subscriptionUpgradeError: String = errorMessage,
    neededFCoin: Boolean = insufficientFCoinDialogSignal,
    isNoteCheckAlertOn: Boolean = neededFCoin,
    showDateWarning: Boolean = createAILimitSignal,
    dateLimited: Boolean = showDateWarning,
    isRateLimitReachAlertOn: Boolean = dateLimited,
    dateWarningMessage: String = createAILimitInfo,
    subscriptionLimitError: String = dateWarningMessage,
    alertDialogText: String = subscriptionLimitError,
    fCoinSpent: Int = this.fCoinSpent,
    noteTokenSpent: Int? = null,
    responseTokenCount: Int? = null,
): NoteState = copy(
    createAILoading = isMessageSend && gptStreaming != false,
    createAIStatus = createAiSuccess,
    createAICancel = createAiCancel,
    createAIError = createNoteError,
    createAIErrorSignal = isRateLimitReached,
    intentSubscription = isUserInfoSet,
    intentSubscriptionType = token,
    errorMessage = subscriptionUpgradeError,
    insufficientFCoinDialogSignal = isNoteCheckAlertOn,
    createAILimitSignal = isRateLimitReachAlertOn,
    createAILimitInfo = alertDialogText,
    fCoinSpent = fCoinSpent,
    fCoinSpentUI = noteTokenSpent ?: responseTokenCount ?: fCoinSpentUI,
)
