/*
 * Holds the whole explorer screen state as one immutable value: page or video source, AI summary
 * progress and results, coin spending, subscription prompts and dialog flags. Readers use the
 * aliases and visibility functions below, which only read constructor fields. Updates go through
 * copy or through the positional companion copy, which replaces selected fields by bitmask. Every
 * field has a default, so FocsExplorerState() gives a start state with loading on, view and status
 * "options", the summary window shown and secure summary on.
 */
package focs.explorer.viewmodel

import android.os.Bundle
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import androidx.media3.common.Player
import javax.crypto.SecretKey

/**
 * Only these constructor properties take part in equals, hashCode, toString and copy. Two states
 * are equal exactly when all of them match, and the getters below never affect that comparison.
 */
data class FocsExplorerState(
    val user: User? = null,
    val rules: Rules? = null,
    val todoSingle : Todo? = null,
    val projectSingle : Project? = null,
    val todoMediaItemSingle : TodoMediaItem? = null,

    val loadUrlError : String = "",
    val loadUrlErrorSignal : Boolean = false,
    val url : String? = null,
    val videoUrl : String? = null,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isOpenUrl: Boolean = false,
    val errorMessage: String = "",
    val error: String = "",
    val succes: String = "",
    val date: String = "",
    val view: String = "options",
    val viewType : String = "normal",
    val toolsID: String = "",
    val fileUri : String = "",
    val isSucces: Boolean = false,
    val summaryStatus: Boolean = false,
    val scrollSignal: Boolean = false,
    val showSummaryWindow: Boolean = true,
    val isViewWeb: Boolean = false,
    val editable : Boolean = true,
    val webViewBundle: Bundle? = null,
    val summaryText: String? = null,
    val probabilityText: String? = null,
    val extraPrompt: String? = null,
    val createAILoading: Boolean = false,
    val createAICancel: Boolean = false,
    val createAIError: String = "",
    val selectAIModel: String = "gpt-4.1-mini",
    val selectSummaryMode: String = "essence",
    val selectOtoSummaryModeSignal: Boolean = false,
    val updateSelectMode: Boolean = false,
    val secureSummary : Boolean = true,
    val aiDetectStatus : Boolean = false,
    val secureSummaryDialog : Boolean = false,
    val gptAPIKey : String = "",
    val summaryPageTitle : String = "",
    val geminiAPIKey : String = "",
    val createAIErrorSignal  : Boolean = false,
    val setHTMLStatus : Boolean = false,
    val htmlCode : String? = null,
    val webType : String? = null,
    val player: Player? = null,
    val position: Float = 0f,
    val duration: Long = 0,
    val networkStatus : Boolean = false,
    val verificationCompleted : Boolean = false,

    val fCoinSpent : Int = 0,
    val fCoinSpentUI : Int = 0,
    val spentActive : Boolean = false,
    val intentSubscription : Boolean = false,
    val backSubscriptionStatus : Boolean = true,
    val intentSubscriptionType : String = "zenith",
    val intentTypeSubs : String = "",
    val intentFCoinMarket : Boolean = false,
    val secretKey : SecretKey? = null,
    val insufficientFCoinDialogSignal : Boolean = false,
    val isLoadingWebPage : Boolean = false,
    val isSuccessWebPage : Boolean = false,
    val isErrorWebPage : Boolean = false,
    val isLoadingWebPageSave : Boolean = false,

    val createAILimitSignal : Boolean = false,
    val createAILimitInfo : String = "",
    val tokenRequestSize : Int = 0,
    val completedChunks : Int = 0,
    val paymentMessage : String? = null,
    val paymentStatus : Boolean = false,
    val detailBack : Boolean = false,
    val suggestedPlan : String = "",
    val sumRefresh : Boolean = false,
    val status : String = "options",
    val isGenerating : Boolean = false,
    val isScanningProgress : Boolean = false,
    val showShieldsUp : Boolean = false,
    val statusMessage : String = "",
    val newSummaryButton : Boolean = false,
    val showSubscribe : Boolean = false,
    val subscriptionPlan : String = "zenith",
    val isSubscribed : Boolean = false,
    val sheetType : String = "options",
    val isFinishing : Boolean = false,
    val loadingTitle : String = "",
    val showLoading : Boolean = false,
    val isLoadingContent : Boolean = false,
    val showLoadingError : Boolean = false,
    val loadingErrorMessage : String = "",
    val gptFlag : Int = 0,
    val readModeIndication : Boolean = false,
    val streamedText : String = "",
    val isSummaryDone : Boolean = false,
    val webTitle : String = "",
    val summaryFocsMode : Boolean = false,
    val summarySelectedFocusColumn : String = "essence",
    val summaryOtoMode : Boolean = false,
    val summaryFooterTab : Int = 0,
    val systemBarsUpdate : Boolean = false,
    val isPlainText : Boolean = false,
    /** "webViewer", "videoViewer" or "pdfViewer"; empty lets the opening direction choose. */
    val viewerType : String = "",
    val fcoinAmountForDeductionAfterTimer : Int = 0,
    val fcoinDeductionTimer : Int = 0,
    val fcoinDeductionPending : Boolean = false,
    ) {
    // The aliases below have no backing field. Each reads its constructor field on every access,
    // so the aliases of a copied state always follow the copy.
    val project: Project? get() = projectSingle
    // A null summaryText reads as "", so callers need no null check, but an empty summary and an
    // absent one look the same through this alias.
    val summary: String get() = summaryText.orEmpty()
    val viewState: String get() = view
    val starterState: String get() = viewType
    val isSuccess: Boolean get() = isSucces
    val isModeReset: Boolean get() = updateSelectMode
    val coinCost: Int get() = fCoinSpent
    val subtitle: String? get() = summaryPageTitle
    // Both read position and duration, which stay 0f and 0 until a copy sets them.
    val videoProgress: Float get() = position
    val videoDuration: Long get() = duration

    // Returns the stored media item as is, and null when none has been set.
    fun currentMediaItem(): TodoMediaItem? = todoMediaItemSingle

    /** The summary panel's checkbox: keep the page text within the secure token limit. */
    fun isOptionChecked(): Boolean = secureSummary

    // The info dialog is visible exactly while insufficientFCoinDialogSignal is true; a copy that
    // clears the flag hides it.
    fun isInfoDialogVisible(): Boolean = insufficientFCoinDialogSignal

    // Visibility follows secureSummaryDialog alone, which is false by default.
    fun isDetailDialogVisible(): Boolean = secureSummaryDialog

    // Visibility follows createAILimitSignal alone, which is false by default.
    fun isActionDialogVisible(): Boolean = createAILimitSignal

    // @JvmStatic lets Java call the function below as a static method on FocsExplorerState,
    // without going through Companion.
    companion object {
        /**
         * The copy that the explorer's Java coroutines call: the 57 values by position, then two
         * masks; a cleared bit of mask (positions 0-31) or mask2 (32 on) replaces that field.
         */
        @JvmStatic
        fun `copy$default`(state: FocsExplorerState, vararg args: Any?): FocsExplorerState {
            // args must hold at least 59 entries with an Int at 57 and 58. Otherwise the index or
            // the cast throws before any field is read.
            val mask = args[57] as Int
            // mask2 covers positions 32 and up, shifted down by 32, so position 42 is bit 10 of
            // mask2.
            val mask2 = args[58] as Int
            // Because the infix and binds tighter than ==, this is (shifted mask and 1) == 0, true
            // when the bit is clear. Example with mask = -2, all bits set but bit 0: set(0) gives
            // (-2 and 1) == 0, true, so user is replaced. set(1) shifts to -1, and -1 and 1 is 1,
            // so rules keeps its value.
            fun set(i: Int) = (if (i < 32) mask shr i else mask2 shr (i - 32)) and 1 == 0
            // Only the positions listed below are read. A cleared bit at any other position, and
            // the value there, has no effect, and those fields keep their current values. A null
            // at a non-null position such as 9 or 42 makes its cast throw, while position 20 turns
            // null into an empty string.
            return state.copy(
                user = if (set(0)) args[0] as User? else state.user,
                rules = if (set(1)) args[1] as Rules? else state.rules,
                error = if (set(9)) args[9] as String else state.error,
                errorMessage = if (set(10)) args[10] as String else state.errorMessage,
                summaryStatus = if (set(14)) args[14] as Boolean else state.summaryStatus,
                scrollSignal = if (set(15)) args[15] as Boolean else state.scrollSignal,
                showSummaryWindow = if (set(16)) args[16] as Boolean else state.showSummaryWindow,
                webViewBundle = if (set(19)) args[19] as Bundle? else state.webViewBundle,
                createAIError = if (set(20)) (args[20] as String?).orEmpty() else state.createAIError,
                probabilityText = if (set(21)) args[21] as String? else state.probabilityText,
                summaryText = if (set(22)) args[22] as String? else state.summaryText,
                createAILoading = if (set(24)) args[24] as Boolean else state.createAILoading,
                selectAIModel = if (set(26)) args[26] as String else state.selectAIModel,
                gptAPIKey = if (set(32)) args[32] as String else state.gptAPIKey,
                geminiAPIKey = if (set(34)) args[34] as String else state.geminiAPIKey,
                player = if (set(37)) args[37] as Player? else state.player,
                fCoinSpent = if (set(42)) args[42] as Int else state.fCoinSpent,
                spentActive = if (set(44)) args[44] as Boolean else state.spentActive,
            )
        }
    }
}
