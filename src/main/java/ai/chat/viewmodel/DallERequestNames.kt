package ai.chat.viewmodel

import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import kotlin.jvm.internal.Ref

/**
 * The state copy that DallERequestJob calls, under its names for the fields that the chat's other requests and its screen
 * use: retryUpload is insufficientFCoinDialogSignal, showSignInDialog intentJoin, showSubscriptionDialog and
 * subscriptionType intentSubscription and intentSubscriptionType, showFCoinDialog intentFCoinMarket, uploadError
 * createAIError, showChatLimitInfo and chatLimitInfo createAILimitSignal and createAILimitInfo, scrollToBottom scrollSignal.
 */
internal fun AIChatState.copy(
    isLoading: Boolean = this.isLoading,
    fCoinSpent: Int = this.fCoinSpent,
    pendingFCoin: Int = this.pendingFCoin,
    onNext: Boolean = this.onNext,
    isStreaming: Boolean = this.isStreaming,
    scrollToBottom: Boolean = scrollSignal,
    retryUpload: Boolean = insufficientFCoinDialogSignal,
    showSignInDialog: Boolean = intentJoin,
    showSubscriptionDialog: Boolean = intentSubscription,
    subscriptionType: String = intentSubscriptionType,
    showFCoinDialog: Boolean = intentFCoinMarket,
    uploadError: String = createAIError,
    showChatLimitInfo: Boolean = createAILimitSignal,
    chatLimitInfo: String = createAILimitInfo,
): AIChatState = copy(
    isLoading = isLoading, fCoinSpent = fCoinSpent, pendingFCoin = pendingFCoin, onNext = onNext, isStreaming = isStreaming,
    scrollSignal = scrollToBottom, insufficientFCoinDialogSignal = retryUpload, intentJoin = showSignInDialog,
    intentSubscription = showSubscriptionDialog, intentSubscriptionType = subscriptionType, intentFCoinMarket = showFCoinDialog,
    createAIError = uploadError, createAILimitSignal = showChatLimitInfo, createAILimitInfo = chatLimitInfo,
)

/** One piece of the attached images' description: its tokens are charged and its text added to [imageDescription]. */
fun AIChatsViewModel.setImageDescriptionResult(remoteResults: Resource<EmittedAIChatItem>, imageDescription: Ref.ObjectRef<String>) =
    ImageDescriptionCollector(remoteResults, this, imageDescription).collect()

/** The generated image's result: a URL is fetched into the chat, an error shown (SetRemoteAIChatDallEResult). */
fun AIChatsViewModel.setRemoteAIChatDallEResult(remoteResults: Resource<EmittedAIChatItem>) {
    SetRemoteAIChatDallEResult(this, remoteResults, null).invokeSuspend(Unit)
}
