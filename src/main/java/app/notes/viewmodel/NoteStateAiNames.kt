package app.notes.viewmodel

/*
 * The AI note coroutines (CreateNoteGptCoroutine, createNoteGemini, NoteTitleCreation, checkPayStatus) name the note state's AI
 * fields as below; each name reads and writes the NoteState field that holds it.
 */

internal val NoteState.selectAiModel: String get() = selectAIModel
internal val NoteState.createAiCancel: Boolean get() = createAICancel
internal val NoteState.gptApiKey: String get() = gptAPIKey
internal val NoteState.geminiApiKey: String get() = geminiAPIKey

/**
 * [createAiLoading] and [gptStreaming] both stand for createAILoading, [noteTokenSpent] and
 * [responseTokenCount] for fCoinSpentUI; the date warning and the subscription limit are the
 * createAILimit fields. checkPayStatus names them isRateLimitReachAlertOn and alertDialogText,
 * the offer of a plan isUserInfoSet and token, the buy-FCoin dialog isNoteCheckAlertOn, loading
 * isMessageSend and the error flag isRateLimitReached. createNoteGemini names loading
 * createAiIsLoading and createAiStreaming, success createAiCompleted, the error toast showToast and
 * toastMessage, the limit isOutOfLimit and limitedDate, the plan offer showUpgradeSheetSubscription
 * and upgradeSheetComingFrom, the buy-FCoin dialog showBuyFCoinSheet and the shown tokens
 * receivedTokens and contextCircleBg.
 */
internal fun NoteState.copy(
    createAiLoading: Boolean = createAILoading,
    isMessageSend: Boolean = createAiLoading,
    createAiIsLoading: Boolean = isMessageSend,
    gptStreaming: Boolean? = null,
    createAiStreaming: Boolean? = gptStreaming,
    createAiSuccess: Boolean = createAIStatus,
    createAiCompleted: Boolean = createAiSuccess,
    createAiCancel: Boolean = createAICancel,
    createAiError: String = createAIError,
    showCreateAiError: Boolean = createAIErrorSignal,
    isRateLimitReached: Boolean = showCreateAiError,
    showToast: Boolean = isRateLimitReached,
    createNoteError: String = createAiError,
    toastMessage: String = createNoteError,
    showSubscriptionDialog: Boolean = intentSubscription,
    isUserInfoSet: Boolean = showSubscriptionDialog,
    showUpgradeSheetSubscription: Boolean = isUserInfoSet,
    subscriptionPlan: String = intentSubscriptionType,
    token: String = subscriptionPlan,
    upgradeSheetComingFrom: String = token,
    subscriptionUpgradeError: String = errorMessage,
    neededFCoin: Boolean = insufficientFCoinDialogSignal,
    isNoteCheckAlertOn: Boolean = neededFCoin,
    showBuyFCoinSheet: Boolean = isNoteCheckAlertOn,
    showDateWarning: Boolean = createAILimitSignal,
    dateLimited: Boolean = showDateWarning,
    isRateLimitReachAlertOn: Boolean = dateLimited,
    isOutOfLimit: Boolean = isRateLimitReachAlertOn,
    dateWarningMessage: String = createAILimitInfo,
    subscriptionLimitError: String = dateWarningMessage,
    alertDialogText: String = subscriptionLimitError,
    limitedDate: String = alertDialogText,
    fCoinSpent: Int = this.fCoinSpent,
    noteTokenSpent: Int? = null,
    responseTokenCount: Int? = null,
    receivedTokens: Int? = responseTokenCount,
    contextCircleBg: Int? = receivedTokens,
): NoteState = copy(
    createAILoading = createAiStreaming ?: createAiIsLoading,
    createAIStatus = createAiCompleted,
    createAICancel = createAiCancel,
    createAIError = toastMessage,
    createAIErrorSignal = showToast,
    intentSubscription = showUpgradeSheetSubscription,
    intentSubscriptionType = upgradeSheetComingFrom,
    errorMessage = subscriptionUpgradeError,
    insufficientFCoinDialogSignal = showBuyFCoinSheet,
    createAILimitSignal = isOutOfLimit,
    createAILimitInfo = limitedDate,
    fCoinSpent = fCoinSpent,
    fCoinSpentUI = noteTokenSpent ?: contextCircleBg ?: fCoinSpentUI,
)
