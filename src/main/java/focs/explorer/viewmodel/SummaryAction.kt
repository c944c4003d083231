package focs.explorer.viewmodel

import android.os.Bundle
import androidx.media3.common.Player

/** What the web and video explorer screens send to [TodoDetailViewModel]. */
sealed class SummaryAction {
    data class IsOpenUrl(val url: String) : SummaryAction()
    data class IsGetWebInfo(val url: String) : SummaryAction()
    data class SaveFocsExplorer(val bundle: Bundle) : SummaryAction()
    data class LoadVideo(val url: String) : SummaryAction()
    data class SetPlayerItem(val player: Player) : SummaryAction()
    data class UpdatePositionAndDuration(val duration: Long, val aspectRatio: Float) : SummaryAction()
    data class ScrollSignal(val signal: Boolean) : SummaryAction()
    data class ShowSummaryWindow(val status: Boolean) : SummaryAction()
    data class SummaryViewChanger(val view: String, val viewType: String) : SummaryAction()
    data class SelectSummaryType(val view: String, val viewType: String) : SummaryAction()
    data class SummaryPage(val extraPrompt: String?) : SummaryAction()
    data class ChangeTodoCreationAIModel(val model: String) : SummaryAction()
    data class ChangeTodoCreationSummaryMode(val mode: String) : SummaryAction()
    class SelectOtoSummaryModeSignal : SummaryAction()
    data class SecureSummary(val status: Boolean) : SummaryAction()
    data class SecureSummaryDialog(val status: Boolean) : SummaryAction()
    data class InsufficientFCoinDialogSignal(val signal: Boolean) : SummaryAction()
    class SubscriptionIntent : SummaryAction()
    data object FCoinMarketIntentClean : SummaryAction()
    data object CheckAndPostNetworkStatus : SummaryAction()
    data object ListenEmailVerification : SummaryAction()
    data class SetScrollDisabled(val disabled: Boolean) : SummaryAction()
    data class SetPanelVisible(val visible: Boolean) : SummaryAction()
    data class UpdateFlag(val flag: Boolean) : SummaryAction()
    data class ToggleFlag(val flag: Boolean) : SummaryAction()
    data object Trigger : SummaryAction()
    class Request : SummaryAction()
    data class SelectOtoSummaryMode(val htmlCode: String) : SummaryAction()
    data class GetWebHTMLCode(val htmlCode: String, val extraPrompt: String?) : SummaryAction()
}
